/*
 * Load callback that writes the outcome of an AdMob interstitial load into the shared static
 * Clock_SplashScreenActivity.admobInterstitial slot: the loaded ad, or null.
 */
package app.ads;

import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


/**
 * Refills admobInterstitial. A failure leaves it null, so the next showInterstitial loads again.
 */
public final class AdmobInterstitialReloadListener extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Clock_SplashScreenActivity.admobInterstitial = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The cast assumes the SDK hands back an InterstitialAd; each success replaces whatever ad
        // the slot held.
        Clock_SplashScreenActivity.admobInterstitial = (InterstitialAd) obj;
    }
}
