/*
 * Shows a two-column grid of the digital dial images, plus either an in-house banner image that
 * opens a link or a network banner ad, depending on AdConfig. The window is fullscreen and the
 * screen is kept on while this activity is open. Grid taps go to a PositionSelectedListener and
 * the back arrow to a WallpapersListBackClickListener, and each of them is given this activity.
 */
package com.solvafen.liveclock.smart.watch.Clock_newdigital;

import android.content.ActivityNotFoundException;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvafen.liveclock.smart.watch.R;
import com.google.android.gms.ads.AdView;

import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;

import prefs.PreferenceHelper;

import app.clock.listener.ClockResources;
import app.clock.listener.ImageAdapter;
import app.clock.listener.PositionSelectedListener;
import app.clock.listener.WallpapersListBackClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;


public final class Clock_DigitalClockWallpapersListActivity extends AppCompatActivity {
    public static final int selectedIndex = 0;
    public PreferenceHelper mySharedPreferens;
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
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.backButton = this.findViewById(R.id.backBtn);
        this.clockRecycler = this.findViewById(R.id.clockrecycler);
        adLabel = findViewById(R.id.ad5);
        nativeBannerImage = findViewById(R.id.native_banner_atme_container);
        // With the in-house ad on, its label and image are shown and no network ad loads;
        // otherwise both are hidden and one of two banner kinds loads.
        if (AdConfig.enabled) {
            adLabel.setVisibility(View.VISIBLE);
            nativeBannerImage.setVisibility(View.VISIBLE);
        } else {
            adLabel.setVisibility(View.GONE);
            nativeBannerImage.setVisibility(View.GONE);

            // MAX banner loading is left entirely to MaxAdHelper; the else branch builds an AdMob
            // banner inline.
            if (AdConfig.useMaxBanner) {
                MaxAdHelper.loadBanner(this);
            } else {
                adContainer = findViewById(R.id.native_banner_ad_container);


                adView = new AdView(this);
                adView.setAdUnitId(AdConfig.bannerAdUnitId);
                adContainer.removeAllViews();
                adContainer.addView(adView);

                // During onCreate the container has not been measured yet, so its width reads 0
                // and the window width is used instead. Example: 1080 px at density 2.75 gives 392
                // dp for the adaptive banner size.
                Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
                float adWidth = adContainer.getWidth();
                int adWidthInDp;
                if (adWidth == 0) {
                    // Fallback if not laid out yet
                    adWidthInDp = (int) (bounds.width() / getResources().getDisplayMetrics().density);
                } else {
                    adWidthInDp = (int) (adWidth / getResources().getDisplayMetrics().density);
                }

                AdSize adSize = AdSize.forWidth(this, adWidthInDp);
                adView.setAdSize(adSize);

                Bundle extras = new Bundle();
                // The collapsible extra asks AdMob for a banner that is anchored to the bottom
                // edge.
                extras.putString("collapsible", "bottom");
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addExtras(extras);
                AdRequest adRequest = new AdRequest(requestBuilder);
                adView.loadAd(adRequest);
            }

        }

        // Registered in every case but acts only when the custom ad is on. An empty linkUrl
        // opens nothing. The tab is pinned to the Chrome package.
        nativeBannerImage.setOnClickListener(v -> {
            if (AdConfig.enabled) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                if (!AdConfig.linkUrl.isEmpty()) {
                    try {
                        customTabsIntent.launchUrl(this, Uri.parse(AdConfig.linkUrl));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                Log.d("===Qreka", "onResponse: " + AdConfig.linkUrl);
            }
        });

        this.backButton.setOnClickListener(new WallpapersListBackClickListener(this));
        // Two columns; a fixed size lets RecyclerView skip measuring itself again when adapter
        // items change.
        this.clockRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        this.clockRecycler.setHasFixedSize(true);
        // The adapter shows the same digitalImages list that the wallpaper service indexes with
        // the stored dial number.
        ImageAdapter adapter = new ImageAdapter(ClockResources.digitalImages, this, new PositionSelectedListener(this));
        this.clockRecycler.setAdapter(adapter);
    }
}
