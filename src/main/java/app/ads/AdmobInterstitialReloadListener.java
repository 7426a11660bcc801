package app.ads;

import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;

import y4.LoadAdError;

/**
 * Refills admobInterstitial. A failure leaves it null, so the next showInterstitial loads again.
 */
public final class AdmobInterstitialReloadListener extends h5.b_2 {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Clock_SplashScreenActivity.admobInterstitial = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        Clock_SplashScreenActivity.admobInterstitial = (h5.a_2) obj;
    }
}
