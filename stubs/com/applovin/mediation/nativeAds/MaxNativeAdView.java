// Stand-in for AppLovin MAX's native ad view: a plain FrameLayout holding the binder's layout, whose title, body,
// advertiser, icon and call-to-action views the loader fills.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    final TextView titleView;
    final TextView bodyView;
    final TextView advertiserView;
    final ImageView iconView;
    final Button callToActionButton;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        titleView = findViewById(binder.titleTextViewId);
        bodyView = findViewById(binder.bodyTextViewId);
        advertiserView = findViewById(binder.advertiserTextViewId);
        iconView = findViewById(binder.iconImageViewId);
        // The binder's media and options view ids are never looked up here, so no media is shown.
        callToActionButton = findViewById(binder.callToActionButtonId);
    }
}
