/*
 * Puts a native ad loaded from the fallback unit into the activity's fl_adplaceholder, with the
 * same steps MainNativeAdListener uses for the primary unit.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.solvafen.liveclock.smart.watch.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import e6.hx;
import com.google.android.gms.ads.nativead.NativeAd;

public final class FallbackNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;

    public FallbackNativeAdListener(Activity activity) {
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

        // Destroying the previous shared ad before overwriting the static field keeps only one
        // native ad alive across both listeners.
        if (AdHelper.nativeAd != null) {
            AdHelper.nativeAd.destroy();
        }
        AdHelper.nativeAd = nativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        // This cast requires the delivered ad to be an hx.
        AdHelper.populateNativeAdView((hx) nativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
