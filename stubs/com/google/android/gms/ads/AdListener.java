// Stand-in for the Google Mobile Ads SDK's ad listener: hears a native ad loader's loads and failures.
package com.google.android.gms.ads;

/**
 * Only two callbacks here; the SDK's also has onAdClicked, onAdClosed, onAdOpened and
 * onAdImpression.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
