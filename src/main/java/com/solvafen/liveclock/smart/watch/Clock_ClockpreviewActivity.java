/*
 * Shows a full-screen preview of the clock face with ad and navigation controls around it.
 * onCreate loads the clock settings from the default shared preferences into fields, draws a
 * ClockRenderer once, then starts a handler loop that redraws it every second from those same
 * fields. onSharedPreferenceChanged rewrites the fields when settings change, so an edit shows up
 * at the next tick without rebuilding the view. The back, settings and live wallpaper actions each
 * branch on AdConfig.enabled: one path opens AdConfig.linkUrl in a custom tab, the other runs the
 * action from MaxAdHelper's interstitial callback.
 */
package com.solvafen.liveclock.smart.watch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Date;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import androidx.browser.customtabs.CustomTabsIntent;
import app.clock.ClockRenderer;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class Clock_ClockpreviewActivity extends Activity
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public AdView adView;
    public ClockRenderer customRendering;
    /**
     * Display toggles loaded from the "date", "day", "sec", "bat", "shadow" and "24h" keys and
     * passed to every ClockRenderer.update call.
     */
    public boolean showDate, showDay;
    public boolean showSeconds;
    public boolean shadow;
    public boolean use24Hour;
    public int screenWidth, screenHeight;
    public RelativeLayout clockContainer;
    public SharedPreferences prefs;
    public boolean battery;
    public int size;
    public int colorClock, colorBg;
    public int form;
    public String pos, font;
    public RelativeLayout adContainer;
    public TextView adLabel;

    /**
     * Reads the sticky ACTION_BATTERY_CHANGED broadcast by registering a null receiver, so no
     * receiver is kept, then scales level by scale to a percent; for example level 150 with scale
     * 200 gives 75.
     */
    public final int getBatteryPercent() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = this.registerReceiver(null, ifilter);

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // 50 is the fallback returned when either extra is missing and comes back as -1.
        int batteryPct = 50;
        if (level != -1 && scale != -1) {
            // The float division keeps the fraction until the final cast, which truncates: 37 of
            // 40 gives 92.5, returned as 92.
            batteryPct = (int) (((float) level / (float) scale) * 100.0f);
        }
        return batteryPct;
    }

    @Override
    public final void onBackPressed() {
        // With AdConfig.enabled the screen closes first and the link then opens in a custom tab
        // bound to a fixed browser package; an empty link skips the launch, and a missing handler
        // is swallowed, so back still just closes the screen.
        if (AdConfig.enabled) {
            finish();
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
        } else {
            // Otherwise finishing is moved into MaxAdHelper.showCallback, assigned before
            // maybeShowInterstitial so the helper finds it in place; this screen closes only when
            // onFinished is invoked.
            MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
                @Override
                public void onFinished() {
                    finish();
                }
            };
            MaxAdHelper.maybeShowInterstitial(Clock_ClockpreviewActivity.this);
        }
    }

    public ImageView adImage;
    public Handler handler;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clockpreview);
        // Hides the status bar and keeps the display awake while this screen is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adLabel = findViewById(R.id.ad5);
        adImage = findViewById(R.id.native_banner_atme_container);
        // In link mode the ad label and image are shown and no banner is requested; otherwise they
        // are hidden and a banner loads either through MaxAdHelper or as an adaptive AdView built
        // here.
        if (AdConfig.enabled) {
            adLabel.setVisibility(View.VISIBLE);
            adImage.setVisibility(View.VISIBLE);
        } else {
            adLabel.setVisibility(View.GONE);
            adImage.setVisibility(View.GONE);
            if (AdConfig.useMaxBanner) {
                MaxAdHelper.loadBanner(this);
            } else {
                adContainer = findViewById(R.id.native_banner_ad_container);
                adView = new AdView(this);
                adView.setAdUnitId(AdConfig.bannerAdUnitId);
                adContainer.removeAllViews();
                adContainer.addView(adView);

                Rect bounds = this.getWindowManager().getCurrentWindowMetrics().getBounds();
                // During onCreate the container has not been laid out yet, so its width is
                // normally 0 and the window width is used instead; dividing by density gives dp
                // for the adaptive size, e.g. 1080 px at density 2.75 gives 392 dp.
                float adWidthPixels = adContainer.getWidth();
                if (adWidthPixels == 0) adWidthPixels = bounds.width();
                int adWidth = (int) (adWidthPixels / getResources().getDisplayMetrics().density);
                AdSize adSize = AdSize.forWidth(this, adWidth);
                adView.setAdSize(adSize);

                Bundle extras = new Bundle();
                // Passes the collapsible-banner network extra with the bottom anchor to the ad
                // request.
                extras.putString("collapsible", "bottom");
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addExtras(extras);
                AdRequest adRequest = new AdRequest(builder);
                adView.loadAd(adRequest);
            }
        }
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only in link mode, opening AdConfig.linkUrl like onBackPressed but without
                // closing the screen.
                if (AdConfig.enabled) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    if (!AdConfig.linkUrl.isEmpty()) {
                        try {
                            customTabsIntent.launchUrl(Clock_ClockpreviewActivity.this, Uri.parse(AdConfig.linkUrl));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                    Log.d("===Qreka", "onResponse: " + AdConfig.linkUrl);
                }
            }
        });
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit();
        // Registering before the reads below means no edit made after them is missed; the listener
        // is removed in onDestroy.
        prefs.registerOnSharedPreferenceChangeListener(this);
        showDate = prefs.getBoolean("date", true);
        showDay = prefs.getBoolean("day", true);
        showSeconds = prefs.getBoolean("sec", true);
        battery = prefs.getBoolean("bat", true);
        shadow = prefs.getBoolean("shadow", false);
        use24Hour = prefs.getBoolean("24h", false);
        size = prefs.getInt("size", 9);
        pos = prefs.getString("pos", "2");
        colorClock = prefs.getInt("clockcolor", 0xFFFFFFFF);
        colorBg = prefs.getInt("bgcolor", 0);
        form = prefs.getInt("form", 0);
        font = prefs.getString("font", "1");

        clockContainer = (RelativeLayout) findViewById(R.id.rls);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        customRendering = new ClockRenderer(this.getApplicationContext());
        // size is a step from 0 upward; the renderer gets screenWidth * (size + 1) / 11, so the
        // default 9 gives 10/11 of the width, 981 px on a 1080 px screen.
        float uiScale = (float) (size + 1) / 11f;
        // pos chooses the clock's vertical center: "1" half a screen width from the top, "3" half
        // a width from the bottom, any other value the middle; on 1080 x 2340 that is 540, 1800 or
        // 1170.
        int y = screenHeight / 2;
        if (pos.equals("1")) y = screenWidth / 2;
        else if (pos.equals("3")) {
            y = screenHeight - screenWidth / 2;
        }
        // Draws the first frame at once so the clock is visible before the first one-second tick.
        customRendering.update(screenWidth / 2, y, (int) (screenWidth * uiScale), new Date(),
                showDate, showDay, colorClock, colorBg, use24Hour, shadow, getBatteryPercent(),
                showSeconds, battery, form, font);
        clockContainer.addView(customRendering);
        customRendering.invalidate();

        // Redraws the clock once a second
        handler = new android.os.Handler();
        // The Thread object serves only as a Runnable posted to a handler made on the main thread;
        // it is never started, so run executes on the UI thread and super.run does nothing because
        // no target was given.
        handler.postDelayed(new Thread() {
            @Override
            public void run() {
                super.run();
                if (getApplicationContext() != null) {
                    // As run is already on the main thread, runOnUiThread executes this block
                    // immediately.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Recomputes scale and position from the fields every tick, so size or
                            // pos edits received by onSharedPreferenceChanged move and resize the
                            // clock within a second.
                            float uiScale = (float) (size + 1) / 11f;
                            int y = screenHeight / 2;
                            if (pos.equals("1")) y = screenWidth / 2;
                            else if (pos.equals("3")) {
                                y = screenHeight - screenWidth / 2;
                            }
                            // The battery percent is sampled again on each tick from the sticky
                            // broadcast.
                            customRendering.update(screenWidth / 2, y, (int) (screenWidth * uiScale),
                                    new Date(), showDate, showDay, colorClock, colorBg, use24Hour,
                                    shadow, getBatteryPercent(), showSeconds, battery,
                                    form, font);
                            customRendering.invalidate();
                        }
                    });
                }
                // Reposting itself keeps the loop running every 1000 ms until onDestroy clears the
                // handler's queue; the delay counts from this point, so each run's own time adds
                // to the interval.
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        ((ImageView) findViewById(R.id.setting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In link mode the settings screen starts and then the link is launched as well
                // when non-empty.
                if (AdConfig.enabled) {
                    Intent intent = new Intent(Clock_ClockpreviewActivity.this.getApplicationContext(), SettingsActivity.class);
                    Clock_ClockpreviewActivity.this.startActivity(intent);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    if (!AdConfig.linkUrl.isEmpty()) {
                        try {
                            customTabsIntent.launchUrl(Clock_ClockpreviewActivity.this, Uri.parse(AdConfig.linkUrl));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                } else {
                    // Otherwise SettingsActivity is started only from the interstitial callback's
                    // onFinished.
                    MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
                        @Override
                        public void onFinished() {
                            Intent intent = new Intent(Clock_ClockpreviewActivity.this.getApplicationContext(), SettingsActivity.class);
                            Clock_ClockpreviewActivity.this.startActivity(intent);
                        }
                    };
                    MaxAdHelper.maybeShowInterstitial( Clock_ClockpreviewActivity.this);
                }
            }
        });


        ((ImageView) findViewById(R.id.setliv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdConfig.enabled) {
                    try {
                        // Opens the system live wallpaper picker preset to
                        // Clock_ClockWallpaperService; in link mode any failure falls back to
                        // opening the link, in the other mode a failure is ignored.
                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Clock_ClockpreviewActivity.this.getApplicationContext(), Clock_ClockWallpaperService.class));
                        startActivity(intent);
                    } catch (Exception e) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        if (!AdConfig.linkUrl.isEmpty()) {
                            try {
                                customTabsIntent.launchUrl(Clock_ClockpreviewActivity.this, Uri.parse(AdConfig.linkUrl));
                            } catch (ActivityNotFoundException ignored) {
                            }
                        }
                    }
                } else {
                    MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
                        @Override
                        public void onFinished() {
                            try {
                                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Clock_ClockpreviewActivity.this.getApplicationContext(), Clock_ClockWallpaperService.class));
                                startActivity(intent);
                            } catch (Exception e) {

                            }
                        }
                    };
                    MaxAdHelper.maybeShowInterstitial(Clock_ClockpreviewActivity.this );
                }
            }
        });

    }

    /**
     * These lifecycle hooks only pass through, so the redraw loop keeps running while paused or
     * stopped and ends only in onDestroy.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Ends the redraw loop and the preference callbacks with the screen.
        handler.removeCallbacksAndMessages(null);
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Each key updates only its own field and unknown keys are ignored; nothing is redrawn
        // here, the loop picks up the new value on its next tick, and both run on the main thread.
        if ("shadow".equals(key)) {
            shadow = sharedPreferences.getBoolean("shadow", false);
        }
        if ("24h".equals(key)) {
            use24Hour = sharedPreferences.getBoolean("24h", false);
        }
        if ("date".equals(key)) {
            showDate = sharedPreferences.getBoolean("date", true);
        }
        if ("day".equals(key)) {
            showDay = sharedPreferences.getBoolean("day", true);
        }
        if ("sec".equals(key)) {
            showSeconds = sharedPreferences.getBoolean("sec", true);
        }
        if ("bat".equals(key)) {
            battery = sharedPreferences.getBoolean("bat", true);
        }
        if ("clockcolor".equals(key)) {
            colorClock = sharedPreferences.getInt("clockcolor", 0xFFFFFFFF);
        }
        if ("bgcolor".equals(key)) {
            colorBg = sharedPreferences.getInt("bgcolor", 0xFF000000);
        }
        if ("font".equals(key)) {
            font = sharedPreferences.getString("font", "1");
        }
        if ("size".equals(key)) {
            size = sharedPreferences.getInt("size", 9);
        }
        if ("form".equals(key)) {
            form = sharedPreferences.getInt("form", 0);
        }
        if ("pos".equals(key)) {
            pos = sharedPreferences.getString("pos", "2");
        }
    }
}
