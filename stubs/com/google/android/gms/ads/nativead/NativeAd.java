// Stand-in for the Google Mobile Ads SDK's native ad and its loaded listener.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public boolean destroyed;

    /** Releases the ad. */
    public void destroy() {
        // In this stub destroy only sets this flag and frees nothing.
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
