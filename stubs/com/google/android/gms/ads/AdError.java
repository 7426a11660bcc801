// Stand-in for the Google Mobile Ads SDK's ad error: the message of a failed load or show.
package com.google.android.gms.ads;

/**
 * Carries only a message here; the SDK's error also has a code and a domain.
 */
public class AdError {
    final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
