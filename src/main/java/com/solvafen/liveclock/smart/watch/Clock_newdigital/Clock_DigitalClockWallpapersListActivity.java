package com.solvafen.liveclock.smart.watch.Clock_newdigital;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvafen.liveclock.smart.watch.R;
import com.google.android.gms.ads.AdView;

import r.j_2;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;

import v4.PreferenceHelper;

import app.clock.listener.ClockResources;
import app.clock.listener.ImageAdapter;
import app.clock.listener.PositionSelectedListener;
import app.clock.listener.WallpapersListClickListener;

import y4.f;

/**
 * Screen listing the digital dial images in a grid, with a banner area above it.
 */
public final class Clock_DigitalClockWallpapersListActivity extends g.g_2 {
    public static final int initialPosition = 0;
    public PreferenceHelper preferences;
    public ImageView backButton;
    public RecyclerView clockRecycler;
    public ImageView nativeBannerImage;

    public RelativeLayout adContainer;
    public TextView adLabel;
    public com.google.android.gms.ads.AdView adView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

       finish();
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                R.layout.activity_digital_clock_wallpapers_list);
        // Full screen (FLAG_FULLSCREEN) and keep the screen on (FLAG_KEEP_SCREEN_ON).
        this.getWindow().setFlags(1024, 1024);
        this.getWindow().addFlags(128);
        this.backButton = this.findViewById(R.id.backBtn);
        this.clockRecycler = this.findViewById(R.id.clockrecycler);
        adLabel = findViewById(R.id.ad5);
        nativeBannerImage = findViewById(R.id.native_banner_atme_container);
        // When the custom ad is on, the in-app image and label are shown and no network banner is
        // loaded. Otherwise the banner comes from MAX or from an AdView.
        if (AdConfig.customAdEnabled) {
            adLabel.setVisibility(View.VISIBLE);
            nativeBannerImage.setVisibility(View.VISIBLE);
        } else {
            adLabel.setVisibility(View.GONE);
            nativeBannerImage.setVisibility(View.GONE);

            if (AdConfig.useMaxBanner) {
                MaxAdHelper.loadBanner(this);
            } else {
                adContainer = findViewById(R.id.native_banner_ad_container);


                adView = new AdView(this);
                adView.setAdUnitId(AdConfig.bannerAdUnitId);
                adContainer.removeAllViews();
                adContainer.addView(adView);

                // The container has width 0 during onCreate, before layout. Example: a 1080 px
                // window at density 2.75 gives 392 dp.
                Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
                float adWidth = adContainer.getWidth();
                int adWidthInDp;
                if (adWidth == 0) {
                    // Fallback if not laid out yet
                    adWidthInDp = (int) (bounds.width() / getResources().getDisplayMetrics().density);
                } else {
                    adWidthInDp = (int) (adWidth / getResources().getDisplayMetrics().density);
                }

                y4.g_2 adSize = y4.g_2.a(this, adWidthInDp);
                adView.setAdSize(adSize);

                Bundle extras = new Bundle();
                // Asks for a collapsible banner anchored at the bottom.
                extras.putString("collapsible", "bottom");
                f.a_2 requestBuilder = new f.a_2();
                requestBuilder.a(extras);
                f adRequest = new f(requestBuilder);
                adView.b(adRequest);
            }

        }

        // Registered in every case but acts only when the custom ad is on. An empty customAdUrl
        // opens nothing. The tab is pinned to the Chrome package.
        nativeBannerImage.setOnClickListener(v -> {
            if (AdConfig.customAdEnabled) {
                j_2.a_2 builder = new j_2.a_2();
                builder.b(d0.a_2.b(getApplicationContext(), R.color.black));
                j_2 customTabsIntent = builder.a();
                customTabsIntent.a.setPackage("com.android.chrome");
                if (!AdConfig.customAdUrl.isEmpty())
                    customTabsIntent.a(this, Uri.parse(AdConfig.customAdUrl));
                Log.d("===Qreka", "onResponse: " + AdConfig.customAdUrl);
            }
        });

        this.backButton.setOnClickListener(new WallpapersListClickListener(this));
        this.clockRecycler.setLayoutManager(new GridLayoutManager());
        this.clockRecycler.setHasFixedSize(true);
        ImageAdapter adapter = new ImageAdapter(ClockResources.digitalImages, this, new PositionSelectedListener(this));
        this.clockRecycler.setAdapter(adapter);
    }
}
