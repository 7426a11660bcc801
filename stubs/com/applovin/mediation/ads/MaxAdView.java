// Stand-in for AppLovin MAX's banner view: a plain FrameLayout; loadAd succeeds for a non-empty unit id and fails
// with "No fill" for an empty one, told on the main looper to the listener set by then; destroy releases it.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    final String adUnitId;
    MaxAdViewAdListener listener;
    public boolean destroyed;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError("No fill"));
            } else {
                listener.onAdLoaded(new MaxAd(adUnitId));
            }
        });
    }

    /**
     * Only sets this flag, so later loads still report; there is also no auto-refresh to stop,
     * unlike the SDK's banner.
     */
    public void destroy() {
        destroyed = true;
    }
}
