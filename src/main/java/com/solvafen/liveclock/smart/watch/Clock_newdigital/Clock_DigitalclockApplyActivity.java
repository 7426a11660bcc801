/*
 * Previews one chosen digital dial with the current time and offers apply, customize, preview and
 * back actions, plus the same in-house or network banner as the list screen. The dial index comes
 * in the "pos" extra and picks an image from ClockResources.digitalImages. Static helpers take the
 * activity and write font preferences with synchronous commits before they start the next screen:
 * either the system live wallpaper chooser aimed at the wallpaper service, or the customize
 * screen. The header, footer, preview button and preview back image are held in static fields set
 * in onCreate, so showPreviewControls works only after an onCreate has run, and it acts on the
 * views of the most recent instance.
 */
package com.solvafen.liveclock.smart.watch.Clock_newdigital;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.solvafen.liveclock.smart.watch.R;
import com.google.android.gms.ads.AdView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;

import prefs.PreferenceHelper;

import app.clock.listener.ApplyActionClickListener;
import app.clock.listener.ApplyCloseClickListener;
import app.clock.listener.ApplyPreviewBackClickListener;
import app.clock.listener.ApplyCustomizeClickListener;
import app.clock.listener.ApplyPreviewClickListener;
import app.clock.listener.ClockResources;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;


public final class Clock_DigitalclockApplyActivity extends AppCompatActivity {
    public static LinearLayout footerLayout;
    public ImageView backButton;
    public ImageView applyButton;
    public ImageView customizeButton;
    public ImageView dialerImage;
    public TextView clockText;
    public static RelativeLayout headerLayout;
    /**
     * Index taken from the "pos" extra and passed on as "dialerpos" to the customize screen.
     */
    public int dialerPosition;
    public static ImageView previewBackImage;


    public RelativeLayout adContainer;
    public TextView adLabel;
    public com.google.android.gms.ads.AdView adView;

    public ImageView nativeBannerImage;

    public static AppCompatButton previewButton;
    public PreferenceHelper preferences;
    /**
     * Sets fsize to 100, which the wallpaper engine turns into a text size of 160. The commit
     * finishes before the chooser opens, so the engine's next per-frame read sees the new value.
     * The extra pre-selects this app's wallpaper service in the system chooser.
     */
    public static final void launchWallpaperPicker(Clock_DigitalclockApplyActivity activity) {

        activity.preferences = new PreferenceHelper(activity);
        activity.preferences.editor.putInt("fsize", 100);
        activity.preferences.editor.commit();
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, Clock_DigitalClockLiveWallpaperService.class));
        activity.startActivity(intent);
    }



    /**
     * Resets the colour to 3, the font to the first entry and the size to 50, committing after
     * each put. It then opens the customize screen with the dial index and finishes this one, so
     * back from there does not return here.
     */
    public static final void applyDefaultsAndCustomize(Clock_DigitalclockApplyActivity activity) {
        activity.preferences = new PreferenceHelper(activity);

        activity.preferences.editor.putInt("fcolor", 3);
        activity.preferences.editor.commit();
        activity.preferences.editor.putInt("fstyle", 0);
        activity.preferences.editor.commit();
        activity.preferences.editor.putInt("fsize", 50);
        activity.preferences.editor.commit();

        Intent intent = new Intent(activity.getApplicationContext(), Clock_DigitalClockCustomizeActivity.class);
        intent.putExtra("dialerpos", activity.dialerPosition);
        activity.startActivity(intent);
        activity.finish();
    }


    @SuppressLint("WrongConstant")
    public static final void showPreviewControls(Clock_DigitalclockApplyActivity activity) {
        headerLayout.setVisibility(View.VISIBLE);
        footerLayout.setVisibility(View.VISIBLE);
        previewButton.setVisibility(View.VISIBLE);
        previewBackImage.setVisibility(View.GONE);
    }


    @Override
    public final void onBackPressed() {
        // With the in-house ad on, the screen closes and a non-empty link opens in a Chrome custom
        // tab; if Chrome is missing, the error is ignored and no tab opens.
        if (AdConfig.enabled) {
            super.onBackPressed();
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
            // In this branch the screen stays open until MaxAdHelper calls onFinished on this
            // static callback, so the callback must be set before maybeShowInterstitial runs.
            MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
                @Override
                public void onFinished() {
                    finish();
                }
            };
            MaxAdHelper.maybeShowInterstitial(this);
        }


    }

    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digitalclock_apply);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        adLabel = findViewById(R.id.ad5);
        nativeBannerImage = findViewById(R.id.native_banner_atme_container);
        // Same ad branching as the list screen: the in-house label and image, a MAX banner, or an
        // inline AdMob adaptive banner.
        if (AdConfig.enabled) {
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

                // Calculate actual ad width based on container
                Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
                float adWidth = adContainer.getWidth();
                int adWidthInDp;

                if (adWidth == 0) {
                    // Fallback if not laid out yet
                    adWidthInDp = (int) (bounds.width() / getResources().getDisplayMetrics().density);
                } else {
                    adWidthInDp = (int) (adWidth / getResources().getDisplayMetrics().density);
                }

                // Example: a window 1080 px wide at density 3 gives a 360 dp adaptive banner.
                AdSize adSize = AdSize.forWidth(this, adWidthInDp);
                adView.setAdSize(adSize);

                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");

                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addExtras(extras);
                AdRequest adRequest = new AdRequest(requestBuilder);

                adView.loadAd(adRequest);
            }
        }
        // Same tap handling as the list screen: it acts only with the in-house ad on, and it opens
        // only a non-empty link.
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


        backButton = findViewById(R.id.backBtn);
        applyButton = findViewById(R.id.btn_apply);
        customizeButton = findViewById(R.id.btn_customize);
        previewButton = findViewById(R.id.btn_preview);
        footerLayout = findViewById(R.id.footer);
        dialerImage = findViewById(R.id.imageView_dialer);
        clockText = findViewById(R.id.txtclock);
        previewBackImage = findViewById(R.id.img_preview_back);
        headerLayout = (RelativeLayout) findViewById(R.id.myheader);
        // A missing extra gives 0, which selects the first dial.
        dialerPosition = getIntent().getIntExtra("pos", 0);
        dialerImage.setImageResource(ClockResources.digitalImages.get(dialerPosition));
        // The time text is set once here and does not update while the screen is open; "xx" stays
        // if formatting fails.
        String string = "xx";
        long currentTimeMillis = System.currentTimeMillis();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());
            string = simpleDateFormat.format( new Date(currentTimeMillis));
        } catch (Exception ignored) {

        }
        clockText.setText(string);
        // Each listener is given this activity, the same kind of argument the static helpers above
        // take.
        backButton.setOnClickListener(new ApplyCloseClickListener(this));
        applyButton.setOnClickListener(new ApplyActionClickListener(this));
        customizeButton.setOnClickListener(new ApplyCustomizeClickListener(this));
        previewButton.setOnClickListener(new ApplyPreviewClickListener(this));
        previewBackImage.setOnClickListener(new ApplyPreviewBackClickListener(this));


    }
}
