// Stand-in for the Google Mobile Ads SDK's full-screen content callback (interstitial and app-open ads).
package y4;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
