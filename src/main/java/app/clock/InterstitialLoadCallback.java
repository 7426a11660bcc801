package app.clock;

import android.util.Log;

import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;

public final class InterstitialLoadCallback extends h5.b_2 {
    public final Clock_SplashScreenActivity activity;

    public InterstitialLoadCallback(Clock_SplashScreenActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public final void onAdFailedToLoad(y4.LoadAdError error) {
        // A failed load is only logged; nothing here retries it.
        Log.e("onAdFailedToLoad", "onAdFailedToLoad.");
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The cast assumes the loaded object is an h5.a_2; anything else throws
        // ClassCastException.
        h5.a_2 ad = (h5.a_2) obj;
        Log.e("onAdLoaded", "onAdLoaded");
    }
}
