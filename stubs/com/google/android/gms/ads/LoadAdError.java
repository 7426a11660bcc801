// Stand-in for the Google Mobile Ads SDK's load error; getMessage (from AdError) gives the message.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
