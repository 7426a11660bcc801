/*
 * Lets the user customize a digital clock preview. The dialer image comes from the "dialerpos"
 * intent extra, and the font, text colour and size are picked in one of four bottom panels.
 * onCreate binds every view and hands each one a listener object built with this activity.
 * applyFont, applyTextColor, showPanel, hidePanels and the static toggle helpers change the
 * preview and store the choices in public fields (dialerPosition, fontIndex, colorIndex,
 * textSize). Four booleans record which panel is open, and each toggle that opens a panel clears
 * the other three. AdConfig.enabled chooses between a clickable in-app image that opens
 * AdConfig.linkUrl in a custom tab and a MaxAdHelper or AdMob banner, and back navigation follows
 * the same split.
 */
package com.solvafen.liveclock.smart.watch.Clock_newdigital;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvafen.liveclock.smart.watch.R;
import com.google.android.gms.ads.AdView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;

import app.clock.listener.ClockResources;
import app.clock.listener.ClockStyle0ClickListener;
import app.clock.listener.ClockStyle1ClickListener;
import app.clock.listener.ClockStyle2ClickListener;
import app.clock.listener.FontPanelClickListener;
import app.clock.listener.ClockStyle4ClickListener;
import app.clock.listener.ClockStyle5ClickListener;
import app.clock.listener.ClockStyle6ClickListener;
import app.clock.listener.ClockStyle7ClickListener;
import app.clock.listener.ClockStyle8ClickListener;
import app.clock.listener.DialerSelectListener;
import app.clock.listener.CloseActivityClickListener;
import app.clock.listener.CustomizeOption10ClickListener;
import app.clock.listener.DialerPanelClickListener;
import app.clock.listener.CustomizeOption1ClickListener;
import app.clock.listener.CustomizeOption2ClickListener;
import app.clock.listener.CustomizeOption3ClickListener;
import app.clock.listener.CustomizeOption4ClickListener;
import app.clock.listener.CustomizeOption5ClickListener;
import app.clock.listener.CustomizeOption6ClickListener;
import app.clock.listener.CustomizeOption7ClickListener;
import app.clock.listener.CustomizeOption8ClickListener;
import app.clock.listener.CustomizeOption9ClickListener;
import app.clock.listener.SaveDialogClickListener;
import app.clock.listener.DismissDialogClickListener;
import app.clock.listener.DialerImageAdapter;
import app.clock.listener.SizePanelClickListener;
import app.clock.listener.HidePanelsClickListener;
import app.clock.listener.SaveSettingsClickListener;
import app.clock.listener.TextSizeSeekListener;
import app.clock.listener.ColorPanelClickListener;

import androidx.browser.customtabs.CustomTabsIntent;

import prefs.PreferenceHelper;

import tabs.CustomTabsHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;


@SuppressLint("WrongConstant")
public final class Clock_DigitalClockCustomizeActivity extends AppCompatActivity {

    public ImageView backButton;
    public ImageView applyButton;

    public RelativeLayout setDialerButton;
    public RelativeLayout setSizeButton;
    public RelativeLayout setColorButton;
    public RelativeLayout setFontButton;
    public RelativeLayout mainLayout;
    public RelativeLayout dialerPanel;
    public RelativeLayout sizePanel;
    public RelativeLayout colorPanel;
    public RelativeLayout fontPanel;
    public RelativeLayout colorOption1;

    public RelativeLayout colorOption2;
    public RelativeLayout colorOption3;
    public RelativeLayout colorOption4;
    public RelativeLayout colorOption5;
    public RelativeLayout colorOption6;

    public RelativeLayout colorOption7;
    public RelativeLayout colorOption8;
    public RelativeLayout colorOption9;
    public RelativeLayout colorOption10;

    /**
     * Shows the ClockResources.digitalImages entry chosen by dialerPosition.
     */
    public ImageView dialerPreview;
    public RecyclerView dialerList;

    /**
     * Read from the "dialerpos" extra (default 0) and used unchanged to look up the dialer image.
     */
    public int dialerPosition;
    /**
     * In applyTextColor, values 1 to 10 select mycolor1 to mycolor10. The default 0, or any other
     * value, is stored but leaves the text colour unchanged.
     */
    public int colorIndex;
    /**
     * Open-panel flags. Each toggle helper that opens its panel sets its own flag and clears the
     * other three, while the close path clears only its own.
     */
    public boolean dialerPanelOpen;
    public boolean colorPanelOpen;
    public boolean sizePanelOpen;
    public boolean fontPanelOpen;
    /**
     * Created only when AdConfig.enabled and AdConfig.useMaxBanner are both false; otherwise it
     * stays null.
     */
    public AdView bannerAd;
    public TextView adLabel;
    public TextView clockPreview;
    public PreferenceHelper mySharedPreferens;

    /**
     * Looked up only on the same AdMob banner path as bannerAd.
     */
    public RelativeLayout adContainer;
    public ImageView nativeAdContainer;

    public static final int NO_SELECTION = 0x0;

    public RelativeLayout fontOption1;
    public RelativeLayout fontOption2;
    public RelativeLayout fontOption3;
    public RelativeLayout fontOption4;
    public RelativeLayout fontOption5;
    public RelativeLayout fontOption6;
    public RelativeLayout fontOption7;
    public RelativeLayout fontOption8;

    /**
     * Index into ClockResources.featuredFonts, recorded by applyFont only after the typeface has
     * been applied.
     */
    public int fontIndex;

    /**
     * Starting text size before the seek bar changes anything.
     */
    public int textSize = 20;
    public SeekBar sizeSeekBar;

    @Override
    public final void onBackPressed() {
        // With the custom ad on, the default back handling runs first and the custom tab follows
        // it. Otherwise finishing waits for the interstitial step.
        if (AdConfig.enabled) {
            super.onBackPressed();
            finish();
            CustomTabsIntent customTabIntent = CustomTabsHelper.build(this,R.color.black, new CustomTabsIntent.Builder());
            // The custom tab is pinned to the Chrome package. An empty linkUrl means the
            // activity only finishes.
            customTabIntent.intent.setPackage("com.android.chrome");
            if (!AdConfig.linkUrl.isEmpty()) {
                try {
                    // If no activity handles the pinned package, the exception is swallowed and no
                    // page opens, while the activity is already finishing.
                    customTabIntent.launchUrl(this, Uri.parse(AdConfig.linkUrl));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        } else {
            // finish runs only from this callback's onFinished. The static showCallback is
            // replaced on every back press and assigned before maybeShowInterstitial runs.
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
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_clock_customize);
        // Full screen, with the display kept awake while this screen is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Initialize Views
        adLabel = (TextView) findViewById(R.id.ad5);
        nativeAdContainer = (ImageView) findViewById(R.id.native_banner_atme_container);

        // When AdConfig.enabled is true, the in-app label and image are shown. Otherwise they are
        // hidden and a network banner is loaded instead.
        if (AdConfig.enabled) {
            adLabel.setVisibility(View.VISIBLE);
            nativeAdContainer.setVisibility(View.VISIBLE);
        } else {
            adLabel.setVisibility(View.GONE);
            nativeAdContainer.setVisibility(View.GONE);
            if (AdConfig.useMaxBanner) {
                MaxAdHelper.loadBanner(this);
            } else {
                adContainer = (RelativeLayout)  findViewById(R.id.native_banner_ad_container);
                bannerAd = new AdView(this);
                bannerAd.setAdUnitId(AdConfig.bannerAdUnitId);
                // Clearing the container first leaves the new AdView as its only child.
                adContainer.removeAllViews();
                adContainer.addView(bannerAd);

                WindowMetrics display = getWindowManager().getCurrentWindowMetrics();
                Rect bounds = display.getBounds();
                // In onCreate the container has not been laid out yet, so its width is usually 0
                // and the window bounds width is used. For example, 1080 px at density 2.75 gives
                // 1080 / 2.75 = 392.7, which is cast to 392 dp.
                float widthPixels = adContainer.getWidth();
                if (widthPixels == 0) {
                    widthPixels = bounds.width();
                }
                float density = getResources().getDisplayMetrics().density;
                int adWidth = (int) (widthPixels / density);
                AdSize adSize = AdSize.forWidth(this, adWidth);
                bannerAd.setAdSize(adSize);
                // Ask for a collapsible banner anchored at the bottom
                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");
                AdRequest.Builder adBuilder = new AdRequest.Builder();
                adBuilder.addExtras(extras);
                AdRequest adRequest = new AdRequest(adBuilder);
                bannerAd.loadAd(adRequest);
            }
        }

        // The listener is attached on both ad paths. When ads come from the network, the image is
        // GONE and the body is also gated on AdConfig.enabled, so a click does nothing.
        nativeAdContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdConfig.enabled) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabIntent = CustomTabsHelper.build(Clock_DigitalClockCustomizeActivity.this, R.color.black, builder);
                    customTabIntent.intent.setPackage("com.android.chrome");
                    if (!AdConfig.linkUrl.isEmpty()) {
                        try {
                            customTabIntent.launchUrl(Clock_DigitalClockCustomizeActivity.this, Uri.parse(AdConfig.linkUrl));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                    Log.d("===Qreka", "onResponse: " + AdConfig.linkUrl);
                }
            }
        });

        backButton = (ImageView) findViewById(R.id.backBtn);
        applyButton = (ImageView) findViewById(R.id.btn_apply);

        setColorButton = (RelativeLayout) findViewById(R.id.btn_set_color);
        setDialerButton = (RelativeLayout) findViewById(R.id.btn_set_dialer);
        setFontButton = (RelativeLayout) findViewById(R.id.btn_set_font);
        setSizeButton = (RelativeLayout) findViewById(R.id.btn_set_size);

        colorOption1 = (RelativeLayout) findViewById(R.id.color1);
        colorOption2 = (RelativeLayout) findViewById(R.id.color2);
        colorOption3 = (RelativeLayout) findViewById(R.id.color3);
        colorOption4 = (RelativeLayout) findViewById(R.id.color4);
        colorOption5 = (RelativeLayout) findViewById(R.id.color5);
        colorOption6 = (RelativeLayout) findViewById(R.id.color6);
        colorOption7 = (RelativeLayout) findViewById(R.id.color7);
        colorOption8 = (RelativeLayout) findViewById(R.id.color8);
        colorOption9 = (RelativeLayout) findViewById(R.id.color9);
        colorOption10 = (RelativeLayout) findViewById(R.id.color10);
        colorPanel = (RelativeLayout) findViewById(R.id.colorlay);
        dialerPanel = (RelativeLayout) findViewById(R.id.dialerslay);

        fontOption1 = (RelativeLayout) findViewById(R.id.f1);
        fontOption2 = (RelativeLayout) findViewById(R.id.f2);
        fontOption3 = (RelativeLayout) findViewById(R.id.f3);
        fontOption4 = (RelativeLayout) findViewById(R.id.f4);
        fontOption5 = (RelativeLayout) findViewById(R.id.f5);
        fontOption6 = (RelativeLayout) findViewById(R.id.f6);
        fontOption7 = (RelativeLayout) findViewById(R.id.f7);
        fontOption8 = (RelativeLayout) findViewById(R.id.f8);

        fontPanel = (RelativeLayout) findViewById(R.id.fontlay);

        dialerPreview = (ImageView) findViewById(R.id.imageView_dialer);
        mainLayout = (RelativeLayout) findViewById(R.id.mainlay);
        dialerList = (RecyclerView) findViewById(R.id.my_recycler_view);
        sizeSeekBar = (SeekBar) findViewById(R.id.seek_bar_widget);
        sizePanel = (RelativeLayout) findViewById(R.id.seeklay);

        clockPreview = (TextView) findViewById(R.id.txtclock);

        // Load dialer position from intent
        Intent intent = getIntent();
        // There is no bounds check; the value is used as it arrives.
        dialerPosition = intent.getIntExtra("dialerpos", 0);

        // Set the correct dialer image
        dialerPreview.setImageResource(ClockResources.digitalImages.get(dialerPosition));

        // Set up the clock preview
        long timestamp = System.currentTimeMillis();
        String timeText;
        try {
            // "hh:mm" is a 12-hour clock without AM/PM, so 14:05 shows as "02:05". java.sql.Date
            // extends java.util.Date, so format accepts it. The preview is a snapshot taken once
            // in onCreate.
            timeText = new SimpleDateFormat("hh:mm", Locale.getDefault()).format(new Date(timestamp));
        } catch (Exception e) {
            timeText = "xx";
        }
        clockPreview.setText(timeText);

        // A tap on the background goes to HidePanelsClickListener.
        mainLayout.setOnClickListener(new HidePanelsClickListener(this));
        // The back arrow gets CloseActivityClickListener, not onBackPressed, so it does not go
        // through the ad branches there.
        backButton.setOnClickListener(new CloseActivityClickListener(this));

        setDialerButton.setOnClickListener(new DialerPanelClickListener(this));
        setSizeButton.setOnClickListener(new SizePanelClickListener(this));
        setColorButton.setOnClickListener(new ColorPanelClickListener(this));
        // Style 3 is the font button's FontPanelClickListener, so the font options below jump
        // from ClockStyle2 to ClockStyle4.
        setFontButton.setOnClickListener(new FontPanelClickListener(this));

        fontOption1.setOnClickListener(new ClockStyle0ClickListener(this));
        fontOption2.setOnClickListener(new ClockStyle1ClickListener(this));
        fontOption3.setOnClickListener(new ClockStyle2ClickListener(this));
        fontOption4.setOnClickListener(new ClockStyle4ClickListener(this));
        fontOption5.setOnClickListener(new ClockStyle5ClickListener(this));
        fontOption6.setOnClickListener(new ClockStyle6ClickListener(this));
        fontOption7.setOnClickListener(new ClockStyle7ClickListener(this));
        fontOption8.setOnClickListener(new ClockStyle8ClickListener(this));
        // TextSizeSeekListener receives seek bar changes for the size panel.
        sizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));

        // Color options listeners
        colorOption1.setOnClickListener(new CustomizeOption1ClickListener(this));
        // Option, listener and applyTextColor case numbers all run from 1 to 10 in step, so adding
        // a colour means extending all three.
        colorOption2.setOnClickListener(new CustomizeOption2ClickListener(this));
        colorOption3.setOnClickListener(new CustomizeOption3ClickListener(this));
        colorOption4.setOnClickListener(new CustomizeOption4ClickListener(this));
        colorOption5.setOnClickListener(new CustomizeOption5ClickListener(this));
        colorOption6.setOnClickListener(new CustomizeOption6ClickListener(this));
        colorOption7.setOnClickListener(new CustomizeOption7ClickListener(this));
        colorOption8.setOnClickListener(new CustomizeOption8ClickListener(this));
        colorOption9.setOnClickListener(new CustomizeOption9ClickListener(this));
        colorOption10.setOnClickListener(new CustomizeOption10ClickListener(this));

        // Apply opens the save dialog through SaveDialogClickListener.
        applyButton.setOnClickListener(new SaveDialogClickListener(this));
    }

    /**
     * Loads the typeface from the asset path stored at featuredFonts[fontIndex].
     * Typeface.createFromAsset throws if that asset is missing, in which case neither the preview
     * nor fontIndex changes.
     */
    public final void applyFont(int fontIndex) {
        Typeface fontTypeface = Typeface.createFromAsset(getAssets(), ClockResources.featuredFonts.get(fontIndex));
        clockPreview.setTypeface(fontTypeface);
        this.fontIndex = fontIndex;
    }

    /**
     * Panel 1 is the dialer, 2 the size, 3 the colour and 4 the font. The chosen button gets
     * btn_bg1 and the others btn_bg_2. Any other value, such as the 5 from showSaveDialog, hides
     * every panel and marks all buttons btn_bg_2. The open-panel flags are left alone.
     */
    public final void showPanel(int panelIndex) {
        if (panelIndex == 0x1) {
            setDialerButton.setBackgroundResource(R.drawable.btn_bg1);
            setSizeButton.setBackgroundResource(R.drawable.btn_bg_2);
            setColorButton.setBackgroundResource(R.drawable.btn_bg_2);
            setFontButton.setBackgroundResource(R.drawable.btn_bg_2);

            dialerPanel.setVisibility(View.VISIBLE);
            sizePanel.setVisibility(View.GONE);
            colorPanel.setVisibility(View.GONE);
            fontPanel.setVisibility(View.GONE);
        } else if (panelIndex == 0x2) {
            setDialerButton.setBackgroundResource(R.drawable.btn_bg_2);
            setSizeButton.setBackgroundResource(R.drawable.btn_bg1);
            setColorButton.setBackgroundResource(R.drawable.btn_bg_2);
            setFontButton.setBackgroundResource(R.drawable.btn_bg_2);

            dialerPanel.setVisibility(View.GONE);
            colorPanel.setVisibility(View.GONE);
            sizePanel.setVisibility(View.VISIBLE);
            fontPanel.setVisibility(View.GONE);
        } else if (panelIndex == 0x3) {
            setDialerButton.setBackgroundResource(R.drawable.btn_bg_2);
            setSizeButton.setBackgroundResource(R.drawable.btn_bg_2);
            setColorButton.setBackgroundResource(R.drawable.btn_bg1);
            setFontButton.setBackgroundResource(R.drawable.btn_bg_2);

            dialerPanel.setVisibility(View.GONE);
            colorPanel.setVisibility(View.VISIBLE);
            sizePanel.setVisibility(View.GONE);
            fontPanel.setVisibility(View.GONE);
        } else if (panelIndex == 0x4) {
            setDialerButton.setBackgroundResource(R.drawable.btn_bg_2);
            setSizeButton.setBackgroundResource(R.drawable.btn_bg_2);
            setColorButton.setBackgroundResource(R.drawable.btn_bg_2);
            setFontButton.setBackgroundResource(R.drawable.btn_bg1);

            dialerPanel.setVisibility(View.GONE);
            colorPanel.setVisibility(View.GONE);
            sizePanel.setVisibility(View.GONE);
            fontPanel.setVisibility(View.VISIBLE);
        } else {
            setDialerButton.setBackgroundResource(R.drawable.btn_bg_2);
            setSizeButton.setBackgroundResource(R.drawable.btn_bg_2);
            setColorButton.setBackgroundResource(R.drawable.btn_bg_2);
            setFontButton.setBackgroundResource(R.drawable.btn_bg_2);

            dialerPanel.setVisibility(View.GONE);
            colorPanel.setVisibility(View.GONE);
            sizePanel.setVisibility(View.GONE);
            fontPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Hides all four panels and gives every button btn_bg2, which is a different drawable from the
     * btn_bg_2 used by showPanel. The open-panel flags are not touched.
     */
    public final void hidePanels() {
        setDialerButton.setBackgroundResource(R.drawable.btn_bg2);
        setSizeButton.setBackgroundResource(R.drawable.btn_bg2);
        setColorButton.setBackgroundResource(R.drawable.btn_bg2);
        setFontButton.setBackgroundResource(R.drawable.btn_bg2);

        dialerPanel.setVisibility(View.GONE);
        sizePanel.setVisibility(View.GONE);
        colorPanel.setVisibility(View.GONE);
        fontPanel.setVisibility(View.GONE);
    }

    @SuppressLint("NewApi")
    public final void applyTextColor(int colorIndex) {
        this.colorIndex = colorIndex;
        switch (colorIndex) {
            case 1: clockPreview.setTextColor(getColor(R.color.mycolor1)); break;
            case 2: clockPreview.setTextColor(getColor(R.color.mycolor2)); break;
            case 3: clockPreview.setTextColor(getColor(R.color.mycolor3)); break;
            case 4: clockPreview.setTextColor(getColor(R.color.mycolor4)); break;
            case 5: clockPreview.setTextColor(getColor(R.color.mycolor5)); break;
            case 6: clockPreview.setTextColor(getColor(R.color.mycolor6)); break;
            case 7: clockPreview.setTextColor(getColor(R.color.mycolor7)); break;
            case 8: clockPreview.setTextColor(getColor(R.color.mycolor8)); break;
            case 9: clockPreview.setTextColor(getColor(R.color.mycolor9)); break;
            case 10: clockPreview.setTextColor(getColor(R.color.mycolor10)); break;
        }
    }

    /**
     * Second call closes: if dialerPanelOpen is already true, all panels are hidden and only that
     * flag is cleared.
     */
    public static final void toggleDialerPanel(Clock_DigitalClockCustomizeActivity digitalClockCustomizeActivity) {
        if (digitalClockCustomizeActivity.dialerPanelOpen) {
            digitalClockCustomizeActivity.hidePanels();
            digitalClockCustomizeActivity.dialerPanelOpen = false;
            return;
        }

        digitalClockCustomizeActivity.showPanel(1);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false means items are not reversed.
        // A new layout manager and a new DialerImageAdapter are built on every opening.
        LinearLayoutManager layoutManager = new LinearLayoutManager(digitalClockCustomizeActivity, 0, false);
        digitalClockCustomizeActivity.dialerList.setLayoutManager(layoutManager);

        // The adapter gets the same ClockResources.digitalImages used for the preview, plus a
        // DialerSelectListener bound to this activity.
        DialerImageAdapter adapter = new DialerImageAdapter(ClockResources.digitalImages, digitalClockCustomizeActivity, new DialerSelectListener(digitalClockCustomizeActivity));
        digitalClockCustomizeActivity.dialerList.setAdapter(adapter);

        digitalClockCustomizeActivity.dialerPanelOpen = true;
        digitalClockCustomizeActivity.colorPanelOpen = false;
        digitalClockCustomizeActivity.sizePanelOpen = false;
        digitalClockCustomizeActivity.fontPanelOpen = false;

        return;
    }

    public static final void showSaveDialog(Clock_DigitalClockCustomizeActivity digitalClockCustomizeActivity) {
        // Hides every panel but keeps the open-panel flags. For example, with the colour panel
        // open, opening this dialog and then calling toggleColorPanel takes the close path, so a
        // second call is needed to show the panel again.
        digitalClockCustomizeActivity.showPanel(5);

        // A new PreferenceHelper is created each time the dialog opens and kept in
        // mySharedPreferens.
        digitalClockCustomizeActivity.mySharedPreferens = new
                PreferenceHelper(digitalClockCustomizeActivity);

        final Dialog customDialog = new Dialog(digitalClockCustomizeActivity);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.savedialog);

        ImageView rejectDialogButton = (ImageView) customDialog.findViewById(R.id.discard);
        ((ImageView) customDialog.findViewById(R.id.save)).setOnClickListener(new
                SaveSettingsClickListener(digitalClockCustomizeActivity, customDialog));
        // Discard receives only the dialog, while save also receives this activity.
        rejectDialogButton.setOnClickListener(new DismissDialogClickListener(customDialog));
        customDialog.show();

        // The window size and transparent background are applied after show(). They resize the
        // window to wrap its content and drop the default window background.
        Window customDialogWindow = customDialog.getWindow();
        customDialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        customDialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * The else has no braces, so only showPanel(2) belongs to it. The flag updates below run only
     * on the open path, because the close path returns first.
     */
    public static final void toggleSizePanel(Clock_DigitalClockCustomizeActivity digitalClockCustomizeActivity) {
        if (digitalClockCustomizeActivity.sizePanelOpen) {
            digitalClockCustomizeActivity.hidePanels();
            digitalClockCustomizeActivity.sizePanelOpen = false;
            return;
        } else

            digitalClockCustomizeActivity.showPanel(2);
        digitalClockCustomizeActivity.sizePanelOpen = true;
        digitalClockCustomizeActivity.colorPanelOpen = false;
        digitalClockCustomizeActivity.dialerPanelOpen = false;
        digitalClockCustomizeActivity.fontPanelOpen = false;
        return;

    }

    /**
     * Same structure as toggleSizePanel, for panel 3 and colorPanelOpen.
     */
    public static final void toggleColorPanel(Clock_DigitalClockCustomizeActivity digitalClockCustomizeActivity) {
        if (digitalClockCustomizeActivity.colorPanelOpen) {
            digitalClockCustomizeActivity.hidePanels();
            digitalClockCustomizeActivity.colorPanelOpen = false;
            return;
        } else

            digitalClockCustomizeActivity.showPanel(3);
        digitalClockCustomizeActivity.colorPanelOpen = true;
        digitalClockCustomizeActivity.sizePanelOpen = false;
        digitalClockCustomizeActivity.dialerPanelOpen = false;
        digitalClockCustomizeActivity.fontPanelOpen = false;
        return;
    }

    /**
     * Same structure as toggleSizePanel, for panel 4 and fontPanelOpen.
     */
    public static final void toggleFontPanel(Clock_DigitalClockCustomizeActivity digitalClockCustomizeActivity) {
        if (digitalClockCustomizeActivity.fontPanelOpen) {
            digitalClockCustomizeActivity.hidePanels();
            digitalClockCustomizeActivity.fontPanelOpen = false;
            return;
        } else

            digitalClockCustomizeActivity.showPanel(4);
        digitalClockCustomizeActivity.fontPanelOpen = true;
        digitalClockCustomizeActivity.colorPanelOpen = false;
        digitalClockCustomizeActivity.sizePanelOpen = false;
        digitalClockCustomizeActivity.dialerPanelOpen = false;
        return;

    }
}
