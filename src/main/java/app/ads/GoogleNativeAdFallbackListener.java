/*
 * Reacts to a failed primary native load by starting one request for the fallback native unit,
 * with the same muted-video options. A fallback ad that loads goes to FallbackNativeAdListener. A
 * second failure reaches NoOpNativeAdListener, which only logs, so the AdMob chain stops after two
 * attempts.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import e5.k2_2;
import e5.l2_2;
import e5.s3_2;

import e6.pn;
import e6.s30;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;


public final class GoogleNativeAdFallbackListener extends AdListener {

    public final Activity activity;

    public GoogleNativeAdFallbackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("Native Google", "Fail to load");

        // The activity captured at construction is the context for the new loader. If it has been
        // destroyed by the time the ad arrives, FallbackNativeAdListener discards the ad.
        final AdLoader.Builder builder =
                new AdLoader.Builder(activity, AdConfig.admobFallbackNativeId);

        builder.forNativeAd(
                new FallbackNativeAdListener(activity));

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            builder.b.Z2(new pn(4, false, -1, false, 1,
                    new s3_2(videoOptions), false, 0, 0, false,
                    0));
        } catch (RemoteException e) {
            s30.h("Failed to specify native ad options", e);
        }

        // Using a listener that only logs on failure stops the fallback from starting any further
        // requests.
        builder.withAdListener(new NoOpNativeAdListener(activity));
        final AdLoader adLoader = builder.build();

        k2_2 requestBuilder = new k2_2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

        (adLoader).loadAd(new l2_2(requestBuilder));
    }

    /**
     * Nothing more happens here on success, because MainNativeAdListener places the ad itself.
     */
    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }
}
