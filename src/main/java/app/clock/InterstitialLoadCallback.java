/*
 * Receives the result of a Google Mobile Ads interstitial load for the splash screen; both success
 * and failure only write a log line.
 */
package app.clock;

import android.util.Log;

import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Clock_SplashScreenActivity activity;

    public InterstitialLoadCallback(Clock_SplashScreenActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Only a fixed message is logged, and the LoadAdError details are not recorded.
        Log.e("onAdFailedToLoad", "onAdFailedToLoad.");
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The cast assumes the loaded object is an InterstitialAd; anything else throws
        // ClassCastException.
        InterstitialAd ad = (InterstitialAd) obj;
        // The ad is cast but not kept anywhere, so nothing later can show it.
        Log.e("onAdLoaded", "onAdLoaded");
    }
}
