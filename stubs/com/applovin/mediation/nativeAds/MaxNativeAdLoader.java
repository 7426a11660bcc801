// Stand-in for AppLovin MAX's native ad loader: loadAd fills the given view with plain text assets and reports
// the ad for a non-empty unit id, or fails with "No fill" for an empty one, on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    final String adUnitId;
    RevenueListener revenueListener;
    MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(RevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError("No fill"));
                return;
            }
            view.titleView.setText("Stand-in ad");
            view.bodyView.setText("Served for " + adUnitId);
            view.advertiserView.setText("Stand-in advertiser");
            view.iconView.setImageDrawable(new ColorDrawable(Color.GRAY));
            view.callToActionButton.setText("Install");
            listener.onNativeAdLoaded(view, new MaxAd(adUnitId));
        });
    }

    public void destroy(MaxAd ad) {
        // Only flags the ad, while the SDK's destroy also releases the ad's views and resources.
        ad.destroyed = true;
    }

    /** Told of an ad's revenue; the stand-in's ads earn none. */
    public interface RevenueListener {
        void onAdRevenuePaid(MaxAd ad);
    }
}
