/*
 * Same load callback as for the first AdMob interstitial, but its result goes to the separate
 * Clock_SplashScreenActivity.secondAdmobInterstitial slot, so the two ad units fill independently.
 */
package app.ads;

import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


/**
 * Refills secondAdmobInterstitial. A failure leaves it null, so a later showInterstitial starts a
 * new load.
 */
public final class SecondAdmobInterstitialReloadListener extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Clock_SplashScreenActivity.secondAdmobInterstitial = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // A successful load overwrites any ad already stored there.
        Clock_SplashScreenActivity.secondAdmobInterstitial = (InterstitialAd) obj;
    }
}
