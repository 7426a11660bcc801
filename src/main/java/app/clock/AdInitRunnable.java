/*
 * Starts ad loading and then leaves the splash screen. When AdConfig.applovinEnabled is set, it
 * initializes the AppLovin SDK with MAX mediation. Inside the SDK callback it loads an
 * interstitial and publishes it through the static Clock_SplashScreenActivity.maxInterstitialAd.
 * Whether or not that branch runs, it then asks the application's adManager to show an app-open
 * ad. When that ad flow finishes, it opens Clock_MainActivity and finishes the splash.
 */
package app.clock;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.solvafen.liveclock.smart.watch.Clock_AdManage.Clock_AppOpenSubApp;
import com.solvafen.liveclock.smart.watch.Clock_MainActivity;
import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;

import app.ads.AdConfig;

public final class AdInitRunnable implements Runnable {
    /**
     * Only the activity field is used, for context, preferences and navigation.
     */
    public final SplashResponseListener loaderCallback;
    public final Application application;

    /**
     * application must be a Clock_AppOpenSubApp, since run casts it; any other Application throws
     * ClassCastException.
     */
    public AdInitRunnable(SplashResponseListener responseListener, Application application) {
        this.loaderCallback = responseListener;
        this.application = application;
    }

    @Override
    public final void run() {
        if (AdConfig.applovinEnabled) {
            AppLovinSdk.getInstance(this.loaderCallback.activity).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this.loaderCallback.activity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                    Log.e("AppLovin", "onSdkInitialized");
                    // The contains check keeps the built-in AdConfig.maxInterstitialAdUnitId
                    // unless the stored config sent an "applovin_int" value, which
                    // SplashResponseListener saves as a string.
                    if (loaderCallback.activity.preferences.contains("applovin_int")) {
                        AdConfig.maxInterstitialAdUnitId = loaderCallback.activity.preferences.getString("applovin_int", "");
                    }
                    MaxInterstitialAd interstitialAd = new MaxInterstitialAd(AdConfig.maxInterstitialAdUnitId, loaderCallback.activity);
                    interstitialAd.setListener(new MaxAdListener() {
                        @Override
                        public final void onAdLoaded(MaxAd maxAd) {
                            Log.e("AppLovin", "onAdLoaded");
                            // Only a successful load publishes the ad to the static field; a
                            // failed load sets it to null, so the splash never reads an ad from an
                            // earlier load.
                            Clock_SplashScreenActivity.maxInterstitialAd = interstitialAd;
                        }

                        @Override
                        public final void onAdLoadFailed(String str, MaxError maxError) {
                            Log.e("AppLovin", "onAdLoadFailed");
                            Clock_SplashScreenActivity.maxInterstitialAd = null;
                        }

                        @Override
                        public final void onAdDisplayed(MaxAd maxAd) {
                            Log.e("AppLovin", "onAdDisplayed");
                        }

                        @Override
                        public final void onAdHidden(MaxAd maxAd) {
                            Log.e("AppLovin", "onAdHidden");
                        }

                        @Override
                        public final void onAdClicked(MaxAd maxAd) {
                        }

                        @Override
                        public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                            Log.e("AppLovin", "onAdDisplayFailed");
                        }
                    });
                    interstitialAd.loadAd();
                }
            });
        }
        ((Clock_AppOpenSubApp) this.application).adManager.showAdIfAvailable(this.loaderCallback.activity, new Clock_AppOpenSubApp.AdCompletionListener() {
            @Override
            public final void onFinished() {
                Intent intent = new Intent(loaderCallback.activity, Clock_MainActivity.class);
                intent.putExtra("MEDIA_TYPE", "video");
                loaderCallback.activity.startActivity(intent);
                // finish removes the splash so Back from the main screen does not return to it.
                loaderCallback.activity.finish();
            }
        });
    }
}
