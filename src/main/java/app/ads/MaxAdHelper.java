/*
 * Drives MAX native, banner and interstitial ads for an activity and falls back to the AdMob code
 * in AdHelper. A failed MAX native load calls AdHelper.loadNativeAd, which fills the same
 * placeholder. maybeShowInterstitial tries to show an ad only on every interstitialInterval-th
 * call. When MAX is enabled it prefers a cached MAX interstitial; otherwise it goes through
 * AdHelper.showInterstitial, with AdHelper's callback forwarding to showCallback. Each branch
 * reaches showCallback, either at once or from an ad callback.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;
import com.solvafen.liveclock.smart.watch.R;

public final class MaxAdHelper {

    /**
     * Counts calls to maybeShowInterstitial, starting at 1. It is incremented after every call,
     * whether or not an ad was shown.
     */
    public static Integer showCounter = 1;
    /**
     * Holds the loader from the latest loadMaxNativeAd call; its load callback also uses it to
     * destroy the previously stored nativeAd.
     */
    public static MaxNativeAdLoader nativeAdLoader;
    public static MaxAd nativeAd;

    public interface ShowCallback {
        void onFinished();
    }
    /**
     * Must be set before maybeShowInterstitial, which calls it when no ad is due or after a shown
     * ad is dismissed or fails to show.
     */
    public static ShowCallback showCallback;

    /**
     * Each call stores a new loader in the static field, then requests one ad rendered into
     * ad_layout through the binder built below.
     */
    public static void loadMaxNativeAd (Activity activity) {
        nativeAdLoader = new MaxNativeAdLoader(AdConfig.maxNativeAdUnitId, activity );
        nativeAdLoader.setRevenueListener(ad -> { });
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded( final MaxNativeAdView maxNativeAdView, final MaxAd ad )
            {
                // Destroy any previously loaded native ad.
                if ( nativeAd != null )
                {
                    nativeAdLoader.destroy( nativeAd );
                }

                // Save ad for cleanup.
                nativeAd = ad;
                ViewGroup nativeAdContainer = activity.findViewById(R.id.fl_adplaceholder);
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView( maxNativeAdView );
            }

            @Override
            public void onNativeAdLoadFailed( final String adUnitId, final MaxError error ) {
                // On failure the AdMob native chain takes over, and it writes into the same
                // fl_adplaceholder container.
                AdHelper.loadNativeAd(activity);
            }
            @Override
            public void onNativeAdClicked( final MaxAd ad ) {}
        } );

        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.ad_layout)
                .setTitleTextViewId( R.id.title_text_view )
                .setBodyTextViewId( R.id.body_text_view )
                .setAdvertiserTextViewId( R.id.advertiser_textView )
                .setIconImageViewId( R.id.icon_image_view )
                .setMediaContentViewGroupId( R.id.media_view_container )
                .setOptionsContentViewGroupId( R.id.ad_options_view )
                .setCallToActionButtonId( R.id.cta_button )
                .build();
        nativeAdLoader.loadAd(new MaxNativeAdView( binder, activity ));

    }

    /**
     * Creates a full-width banner whose height comes from the banner_height dimension. The banner
     * is added to native_banner_ad_container only in onAdLoaded, and a failed load destroys the
     * view.
     */
    public static void loadBanner(Activity activity) {
        MaxAdView adView = new MaxAdView( AdConfig.maxBannerAdUnitId, activity );
        int heightPx = activity.getResources().getDimensionPixelSize( R.dimen.banner_height );

        adView.setLayoutParams(new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx));

        adView.loadAd();

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                ViewGroup bannerContainer = activity.findViewById(R.id.native_banner_ad_container);
                bannerContainer.removeAllViews();
                bannerContainer.addView( adView );
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                adView.destroy();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        });
    }

    /**
     * Example with interstitialInterval 3: calls with counter 1 and 2 go straight to showCallback,
     * the call with counter 3 tries to show an ad, and counter 6 is the next try.
     * interstitialInterval must not be 0, or the modulo throws ArithmeticException. showCallback
     * must be set beforehand, because every branch calls it.
     */
    public static void maybeShowInterstitial (Activity activity) {
        if (showCounter % AdConfig.interstitialInterval == 0) {
            if (AdConfig.applovinEnabled) {


                MaxInterstitialAd applovinAd = Clock_SplashScreenActivity.maxInterstitialAd;
                // With no cached MAX ad, a load starts whose success fills the static slot for a
                // later call, and this call falls back to AdHelper.
                if (applovinAd == null) {
                    MaxInterstitialAd newApplovinAd = new MaxInterstitialAd(AdConfig.maxInterstitialAdUnitId, activity);
                    newApplovinAd.setListener(new MaxAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            // The listener stores the ad object it was created for, not the MaxAd
                            // passed in.
                            Clock_SplashScreenActivity.maxInterstitialAd = newApplovinAd;
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {

                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {

                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            Clock_SplashScreenActivity.maxInterstitialAd = null;
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                        }
                    });
                    newApplovinAd.loadAd();
                    // AdHelper reports through its own static callback, so that callback is
                    // replaced with one that forwards to showCallback.
                    AdHelper.interstitialCallback = new AdHelper.InterstitialCallback() {
                        @Override
                        public void onFinished() {
                            showCallback.onFinished();
                        }
                    };
                    AdHelper.showInterstitial(activity);
                } else {
                    // Replacing the listener on the cached ad makes its hidden and display-failure
                    // events end this show.
                    applovinAd.setListener(new MaxAdListener() {
                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            // Once the ad is hidden, a fresh ad is created and loaded for the next
                            // show, and its events go to MaxInterstitialReloadListener.
                            MaxInterstitialAd newInterstitialAd = new MaxInterstitialAd(AdConfig.maxInterstitialAdUnitId, activity);
                            newInterstitialAd.setListener(new MaxInterstitialReloadListener(newInterstitialAd));
                            newInterstitialAd.loadAd();
                            showCallback.onFinished();
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }

                        @Override
                        public void onAdLoaded(MaxAd ad) {

                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {

                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            // A failed display ends the show without starting a reload.
                            showCallback.onFinished();
                        }
                    });

                    Clock_SplashScreenActivity.maxInterstitialAd.showAd();
                }
            } else {
                AdHelper.interstitialCallback = new AdHelper.InterstitialCallback() {
                    @Override
                    public void onFinished() {
                        showCallback.onFinished();
                    }
                };

                AdHelper.showInterstitial(activity);
            }
        } else {
            showCallback.onFinished();
        }
        // Runs right after whichever branch ran, even when that branch's callback fires later.
        showCounter++;
    }


}
