/*
 * Puts a native ad loaded from the primary unit into the activity's fl_adplaceholder, replacing
 * and destroying the previously shared AdHelper.nativeAd.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.solvafen.liveclock.smart.watch.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import e6.hx;
import com.google.android.gms.ads.nativead.NativeAd;

public final class MainNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;

    public MainNativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // A load that completes after the activity has been destroyed is destroyed too and never
        // shown.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }

        // The previous ad may have come from either native listener, since both store into the
        // same static field.
        if (AdHelper.nativeAd != null) {
            AdHelper.nativeAd.destroy();
        }
        AdHelper.nativeAd = nativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        AdHelper.populateNativeAdView((hx) nativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
