package app.ads;

import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;

import y4.LoadAdError;

/**
 * Refills secondAdmobInterstitial. A failure leaves it null, so a later showInterstitial starts a
 * new load.
 */
public final class SecondAdmobInterstitialReloadListener extends h5.b_2 {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Clock_SplashScreenActivity.secondAdmobInterstitial = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        Clock_SplashScreenActivity.secondAdmobInterstitial = (h5.a_2) obj;
    }
}
