// Stand-in for the Google Mobile Ads SDK's banner view: a plain FrameLayout as tall as its ad size; loadAd
// succeeds for a non-empty unit id (loaded becomes true on the main looper) and fails for an empty one.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;


public class AdView extends FrameLayout {
    String adUnitId = "";
    AdSize adSize;
    public boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequest request) {
        // Nothing is checked here, while the SDK throws if the size or unit id is unset before
        // loadAd.
        new Handler(Looper.getMainLooper()).post(() -> loaded = !adUnitId.isEmpty());
    }
}
