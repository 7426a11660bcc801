// Stand-in for the Google Mobile Ads SDK's native ad loader (and its Builder): a load for a non-empty unit id
// delivers a native ad with plain text assets, an empty id fails with "No fill"; callbacks come on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    final String adUnitId;
    final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    final AdListener adListener;
    final e6.pn options;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
        // Kept but never applied: the loaded ad ignores these options here.
        this.options = builder.b.options;
    }

    /** Loads one native ad for the request. */
    public void loadAd(e5.l2_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                // Throws NullPointerException on the main looper if withAdListener was never
                // called, which the SDK allows.
                adListener.onAdFailedToLoad(new LoadAdError("No fill"));
                return;
            }
            nativeAdListener.onNativeAdLoaded(new e6.hx("Stand-in ad", "Served for " + adUnitId, "Install",
                    new e6.hx.Icon(new ColorDrawable(Color.GRAY)), "Free", 4.5, "Google Play",
                    "Stand-in advertiser", new ColorDrawable(Color.LTGRAY)));
            adListener.onAdLoaded();
        });
    }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        AdListener adListener;
        /** Takes the native ad options. */
        public final Options b = new Options();

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Sets the listener that receives the loaded native ad. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /** Sets the listener that hears failures. */
        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    public static class Options {
        e6.pn options;

        public void Z2(e6.pn options) throws RemoteException {
            this.options = options;
        }
    }
}
