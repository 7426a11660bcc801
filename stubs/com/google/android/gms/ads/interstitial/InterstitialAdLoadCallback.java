// Stand-in for the Google Mobile Ads SDK's interstitial load callback: gets the loaded InterstitialAd or the error.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    /**
     * In this stub it takes an Object, while the real callback receives an InterstitialAd.
     */
    public abstract void onAdLoaded(Object ad);
}
