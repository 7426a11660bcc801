// Stand-in for the Google Mobile Ads SDK's full-screen content callback (interstitial and app-open ads).
package com.google.android.gms.ads;

/**
 * The SDK's callback also has onAdClicked and onAdImpression.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
