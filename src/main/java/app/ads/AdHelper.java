/*
 * Shows cached interstitials, fills native ad views and starts the native ad chain for activities.
 * showInterstitial shows the interstitial cached in the first static slot of
 * Clock_SplashScreenActivity if present, otherwise the second, and starts loads for empty slots.
 * Each branch reaches interstitialCallback, either at once or from the shown ad's dismiss or
 * show-failure callback. loadNativeAd sends a successful native ad through MainNativeAdListener
 * into populateNativeAdView, and a failed one to GoogleNativeAdFallbackListener. All state here is
 * static, so every activity that calls in shares the toggle, the callback and the current native
 * ad.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;
import com.solvafen.liveclock.smart.watch.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import e5.k2_2;
import e5.l2_2;
import e5.s3_2;

import e6.hx;
import e6.pn;
import e6.s30;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;


public final class AdHelper {

    public interface InterstitialCallback {
        void onFinished();
    }
    /**
     * Must be set before showInterstitial, which calls it after a dismissal or a failed show, or
     * when neither cached interstitial exists.
     */
    public static InterstitialCallback interstitialCallback;
    /**
     * Flips between 0 and 1 on each showInterstitial call to choose which branch picks the ad unit
     * ids. Because it is static, the alternation runs across all callers and activities.
     */
    public static int loadToggle;

    /**
     * The native ad now shown in the placeholder. Both native listeners destroy the previous value
     * before overwriting it, so only the latest ad is kept alive.
     */
    public static NativeAd nativeAd;


    /**
     * Registers each asset view of the inflated layout by id, then fills it from ad. The headline
     * and media are set whether or not they are present, while each optional asset whose getter
     * returns null is hidden. Hidden body, button, price, store, rating and advertiser views use
     * INVISIBLE and keep their layout space, but a missing icon uses GONE and collapses. The
     * layout must contain every listed id with a view of the matching type, or the casts below
     * fail.
     */
    public static void populateNativeAdView(hx ad, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.e());
        adView.getMediaView().setMediaContent(ad.h());

        if (ad.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.c());
        }

        if (ad.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.d());
        }

        // Unlike the body check above, the icon check reads the field c and draws c.b rather than
        // calling c().
        if (ad.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.l() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.l());
        }

        if (ad.m() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.m());
        }

        if (ad.j() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.j().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Handing the ad to the view comes last, after every asset view has been assigned and
        // filled.
        adView.setNativeAd(ad);
    }

    /**
     * Example with both slots empty: loads start for both unit ids and the callback fires right
     * away, so nothing is shown on this call. A later call finds the slots filled, because the
     * load callbacks run asynchronously. When the first slot holds an ad, that ad is shown and the
     * second slot is not examined.
     */
    public static void showInterstitial (Activity activity) {

        InterstitialAd fAdmobAd;
        InterstitialAd sAdmobAd;
        String firstAdUnitId;
        String secondAdUnitId;

        // Every other call only uses the ad unit ids when loadAdmobEveryTime is set.
        if (loadToggle == 0) {
            firstAdUnitId = AdConfig.admobInterstitialId;
            secondAdUnitId = AdConfig.admobSecondInterstitialId;
            loadToggle = 1;
        } else {
            String fAd = "";
            String sAd = "";
            if (AdConfig.loadAdmobEveryTime) {
                fAd = AdConfig.admobInterstitialId;
                sAd = AdConfig.admobSecondInterstitialId;
            }
            firstAdUnitId = fAd;
            secondAdUnitId = sAd;
            loadToggle = 0;
        }

        fAdmobAd = Clock_SplashScreenActivity.admobInterstitial;
        if (fAdmobAd == null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            // On success the load callback stores the ad in the shared static slot for a later
            // call. On failure it leaves the slot null, so the next call tries the load again.
            InterstitialAd.load(activity, firstAdUnitId, new AdRequest(builder), new InterstitialAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    Clock_SplashScreenActivity.admobInterstitial = null;
                }

                @Override
                public final void onAdLoaded(Object obj) {
                    Clock_SplashScreenActivity.admobInterstitial = (InterstitialAd) obj;
                }
            });
            // The second slot is consulted only when the first one was empty.
            sAdmobAd = Clock_SplashScreenActivity.secondAdmobInterstitial;
            if (sAdmobAd == null) {
                AdRequest.Builder builder2 = new AdRequest.Builder();
                InterstitialAd.load(activity, secondAdUnitId, new AdRequest(builder2), new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError i) {
                        Clock_SplashScreenActivity.secondAdmobInterstitial = null;
                    }

                    @Override
                    public final void onAdLoaded(Object i) {
                        Clock_SplashScreenActivity.secondAdmobInterstitial = (InterstitialAd) i;
                    }
                });
                // Neither slot held an ad, so the caller continues at once instead of waiting for
                // either load.
                interstitialCallback.onFinished();
            } else {
                // The full-screen callback is attached before show, so that both dismissal and
                // show failure reach interstitialCallback. Only dismissal starts a reload.
                sAdmobAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        AdRequest.Builder builder = new AdRequest.Builder();
                        // SecondAdmobInterstitialReloadListener writes secondAdmobInterstitial,
                        // refilling the slot just shown.
                        InterstitialAd.load(activity, secondAdUnitId, new AdRequest(builder), new SecondAdmobInterstitialReloadListener());
                        interstitialCallback.onFinished();
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialCallback.onFinished();
                    }
                });
                Clock_SplashScreenActivity.secondAdmobInterstitial.show(activity);
            }

        }
        else {
            fAdmobAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    // AdmobInterstitialReloadListener writes admobInterstitial, refilling the
                    // slot just shown.
                    InterstitialAd.load(activity, firstAdUnitId, new AdRequest(builder), new AdmobInterstitialReloadListener());
                    interstitialCallback.onFinished();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    interstitialCallback.onFinished();
                }
            });
            Clock_SplashScreenActivity.admobInterstitial.show(activity);
        }

    }


    /**
     * Builds a loader for the primary native unit with video starting muted. MainNativeAdListener
     * handles success and GoogleNativeAdFallbackListener handles failure. It then starts a single
     * request, and the result arrives later through those listeners rather than as a return value.
     */
    public static void loadNativeAd(Activity activity) {

        final AdLoader.Builder builder =
                new AdLoader.Builder(activity, AdConfig.admobNativeId);

        builder.forNativeAd(
                new MainNativeAdListener(activity));

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            builder.b.Z2(new pn(4, false, -1, false, 1,
                    new s3_2(videoOptions), false, 0, 0, false,
                    0));
        } catch (RemoteException e) {
            // A RemoteException from setting the options is only logged, and the load below still
            // runs.
            s30.h("Failed to specify native ad options", e);
        }

        builder.withAdListener(new GoogleNativeAdFallbackListener(activity));
        final AdLoader adLoader = builder.build();

        k2_2 requestBuilder = new k2_2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

        (adLoader).loadAd(new l2_2(requestBuilder));
    }



}
