/*
 * Listens to one MaxInterstitialAd's events. It publishes that ad to the static
 * Clock_SplashScreenActivity.maxInterstitialAd slot once it has loaded, and empties the slot when
 * loading fails. Display, hide, click and display-failure events change nothing.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;

/**
 * Used for interstitials reloaded after dismissal; only load success and failure change state.
 */
public final class MaxInterstitialReloadListener implements MaxAdListener {

    /**
     * The ad this listener was registered for; it is what gets published on a successful load,
     * regardless of the MaxAd argument.
     */
    public final MaxInterstitialAd interstitial;

    public MaxInterstitialReloadListener(MaxInterstitialAd interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // Stored only after loading, so maybeShowInterstitial never finds an unloaded ad in the
        // slot.
        Clock_SplashScreenActivity.maxInterstitialAd = interstitial;
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {

    }

    /**
     * This listener leaves the slot unchanged after a hide, so it still holds this same instance.
     */
    @Override
    public final void onAdHidden(MaxAd ad) {

    }

    @Override
    public final void onAdClicked(MaxAd ad) {

    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // A cleared slot makes the next due turn start a new load and use AdMob meanwhile.
        Clock_SplashScreenActivity.maxInterstitialAd = null;
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
