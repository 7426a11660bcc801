/*
 * Settings screen whose controls in onCreate each read a key from the default SharedPreferences,
 * show the stored value or a default, and commit every change through the shared editor. The keys
 * are "size" (0 to 10), the booleans "24h", "sec", "bat", "date", "day" and "shadow", "font" ("1"
 * to "10"), "form" (an index into dateFormats), and the colors "bgcolor" and "clockcolor".
 * AdConfig flags choose between an in-house promo link and a loaded banner, and also decide how
 * back navigation leaves. The options menu opens the system live-wallpaper chooser.
 */
package com.solvafen.liveclock.smart.watch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.AdView;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class SettingsActivity extends Activity {
    /**
     * Only the chosen index is stored under "form", so reordering or inserting entries changes
     * which pattern an already stored index points to; for example, index 3 is "dd-MM-yyyy".
     */
    public static CharSequence[] dateFormats = {"d MMM yyyy", "MMM d yyyy", "yyyy MMM d", "dd-MM-yyyy", "yyyy-MM-dd", "dd-yyyy-MM", "d-MMM-yyyy", "MMM-d-yyyy", "yyyy-MMM-d", "dd:MM:yyyy", "yyyy:MM:dd", "dd:yyyy:MM"};
    /**
     * Kept as a field because the item listener is created before the dialog exists and must
     * dismiss it. It is reassigned each time the date-format dialog opens.
     */
    public AlertDialog dateFormatDialog;
    /**
     * One editor, taken once from prefs, is shared by every setting control. Each put is committed
     * at once, so no pending change carries over from one listener to another.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    /**
     * Assigned only when the in-code banner path runs; otherwise these stay null.
     */
    public RelativeLayout adContainer;
    public AdView adView;
    public TextView adLabel;
    public ImageView adImage;

    @Override
    public void onBackPressed() {
        // When AdConfig.enabled is true, the activity is finished through super.onBackPressed and
        // finish, and then AdConfig.linkUrl opens in a custom tab with a black toolbar. Otherwise,
        // leaving the screen is handed to MaxAdHelper.
        if (AdConfig.enabled) {
            super.onBackPressed();
            finish();
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            CustomTabsIntent customTabIntent = builder.build();
            String packageName = "com.android.chrome";
            // setPackage pins the tab intent to that single browser package. If that package is
            // missing, launchUrl throws ActivityNotFoundException, which is swallowed below, so
            // nothing opens and no other browser is tried.
            customTabIntent.intent.setPackage(packageName);
            // An empty link skips the launch entirely.
            if (!AdConfig.linkUrl.isEmpty()) {
                try {
                    customTabIntent.launchUrl(this, Uri.parse(AdConfig.linkUrl));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        } else {
            // The static callback must be set before maybeShowInterstitial so the finish is in place
            // when the ad flow reports it is done.
            MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
                @Override
                public void onFinished() {
                    finish();
                }
            };
            // finish is not called here; the activity stays open until the helper calls
            // showCallback.onFinished.
            MaxAdHelper.maybeShowInterstitial(this);
        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar and keeps the display awake while this screen is in the foreground.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.main);
        adLabel = findViewById(R.id.ad5);
        adImage = findViewById(R.id.native_banner_atme_container);
        // When AdConfig.enabled is true, the in-house promo label and image are shown, and tapping
        // the image opens AdConfig.linkUrl. When it is false, both are set to GONE and a banner is
        // loaded instead: by MaxAdHelper.loadBanner if AdConfig.useMaxBanner is set, otherwise by
        // the AdView built below.
        if (AdConfig.enabled) {
            adLabel.setVisibility(View.VISIBLE);
            adImage.setVisibility(View.VISIBLE);
        } else {
            adLabel.setVisibility(View.GONE);
            adImage.setVisibility(View.GONE);
            if (AdConfig.useMaxBanner) {
                MaxAdHelper.loadBanner(this);
            } else {

                adContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
                adView = new AdView(this);
                adView.setAdUnitId(AdConfig.bannerAdUnitId);
                // Empties the container first so it holds exactly this one banner.
                adContainer.removeAllViews();
                adContainer.addView(adView);

                Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
                // falls back to the window width while the container has not been laid out yet
                float containerWidth = adContainer.getWidth();
                // AdSize.forWidth takes a width in dp, so the pixel width is divided by the screen
                // density. For example, during onCreate the container reports 0, so a 1080 px
                // window at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast truncates
                // to 392 dp.
                AdSize adSize = AdSize.forWidth(this,
                        (int) ((containerWidth == 0.0F ? bounds.width() : containerWidth) / getResources().getDisplayMetrics().density));
                adView.setAdSize(adSize);
                Bundle extras = new Bundle();
                // Sent with the request as a network extra that asks for a banner collapsing
                // toward the bottom edge.
                extras.putString("collapsible", "bottom");
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addExtras(extras);
                AdRequest adRequest = new AdRequest(builder);
                adView.loadAd(adRequest);
            }
        }
        // The listener is attached in both branches, but its body acts only while AdConfig.enabled
        // is true; otherwise the image is GONE. It repeats the custom-tab launch from
        // onBackPressed without finishing the activity, and it logs the link on every tap, even
        // when the link is empty.
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdConfig.enabled) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                    CustomTabsIntent customTabIntent = builder.build();
                    String packageName = "com.android.chrome";
                    customTabIntent.intent.setPackage(packageName);
                    if (!AdConfig.linkUrl.isEmpty()) {
                        try {
                            customTabIntent.launchUrl(SettingsActivity.this, Uri.parse(AdConfig.linkUrl));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                    Log.d("===Qreka", "onResponse: " + AdConfig.linkUrl);
                }
            }
        });

        // Sends the on-screen back button through onBackPressed, so it follows the same ad and
        // finish path as the system back key.
        ImageView btnBack = findViewById(R.id.privacy_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // prefs and editor are set only here. Every listener below reads these fields when it
        // fires, and commit writes synchronously before returning.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        SeekBar seekbar = (SeekBar) findViewById(R.id.sizeseek);
        // The size slider runs from 0 to 10 in steps of 1, with 9 used when "size" has never been
        // stored. setProgress runs before the listener is attached, so showing the stored value
        // does not write it back.
        seekbar.setMax(10);
        seekbar.setKeyProgressIncrement(1);
        int size = prefs.getInt("size", 9);
        seekbar.setProgress(size);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Writes on every progress step, including each step of a drag and each key press,
                // because fromUser is not checked. Releasing the thumb adds nothing.
                editor.putInt("size", progress);
                editor.commit();
            }
        });
        SwitchCompat switch24h = findViewById(R.id.format);
        // As with the slider, the stored value is applied before the listener exists, so only user
        // toggles write. Both branches store the same value as checked, so "24h" always mirrors
        // the switch.
        switch24h.setChecked(prefs.getBoolean("24h", false));
        switch24h.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    editor.putBoolean("24h", true);
                    editor.commit();
                } else {
                    editor.putBoolean("24h", false);
                    editor.commit();
                }
            }
        });
        SwitchCompat showseconds = (SwitchCompat) findViewById(R.id.show_sec);
        // The seconds, battery, date and day switches default to on when their key is absent; the
        // 24-hour and shadow switches default to off.
        showseconds.setChecked(prefs.getBoolean("sec", true));
        showseconds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    editor.putBoolean("sec", true);
                    editor.commit();
                } else {
                    editor.putBoolean("sec", false);
                    editor.commit();
                }
            }
        });
        SwitchCompat switchBat = (SwitchCompat) findViewById(R.id.show_battery);
        switchBat.setChecked(prefs.getBoolean("bat", true));
        switchBat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    editor.putBoolean("bat", true);
                    editor.commit();
                } else {
                    editor.putBoolean("bat", false);
                    editor.commit();
                }
            }
        });

        SwitchCompat switchDate = (SwitchCompat) findViewById(R.id.show_date);
        switchDate.setChecked(prefs.getBoolean("date", true));
        switchDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    editor.putBoolean("date", true);
                    editor.commit();
                } else {
                    editor.putBoolean("date", false);
                    editor.commit();
                }
            }
        });
        TextView font = (TextView) findViewById(R.id.is);
        font.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new font dialog is built on every tap. Buttons radio0 to radio9 each preview
                // their own asset font, a.ttf to j.ttf, loaded again each time the dialog opens.
                // "font" holds the one-based position as a string, so radio3 with d.ttf is stored
                // as "4", and "1" is assumed when nothing has been stored.
                final Dialog dialog = new Dialog(SettingsActivity.this);
                dialog.setTitle(getString(R.string.font));
                dialog.setContentView(R.layout.fontdailog);
                RadioGroup group = (RadioGroup) dialog.findViewById(R.id.radioGroup1);
                String fonty = prefs.getString("font", "1");
                RadioButton f1 = (RadioButton) dialog.findViewById(R.id.radio0);
                f1.setTypeface(Typeface.createFromAsset(getApplicationContext()
                        .getAssets(), "a.ttf"));
                RadioButton f2 = (RadioButton) dialog.findViewById(R.id.radio1);
                f2.setTypeface(Typeface.createFromAsset(getApplicationContext()
                        .getAssets(), "b.ttf"));
                RadioButton f3 = (RadioButton) dialog.findViewById(R.id.radio2);
                f3.setTypeface(Typeface.createFromAsset(getApplicationContext()
                        .getAssets(), "c.ttf"));
                RadioButton f4 = (RadioButton) dialog.findViewById(R.id.radio3);
                f4.setTypeface(Typeface.createFromAsset(getApplicationContext()
                        .getAssets(), "d.ttf"));
                RadioButton f5 = (RadioButton) dialog.findViewById(R.id.radio4);
                f5.setTypeface(Typeface.createFromAsset(getApplicationContext()
                        .getAssets(), "e.ttf"));
                RadioButton f6 = (RadioButton) dialog.findViewById(R.id.radio5);
                f6.setTypeface(Typeface.createFromAsset(getApplicationContext()
                        .getAssets(), "f.ttf"));
                RadioButton f7 = (RadioButton) dialog.findViewById(R.id.radio6);
                f7.setTypeface(Typeface.createFromAsset(getApplicationContext()
                        .getAssets(), "g.ttf"));
                RadioButton f8 = (RadioButton) dialog.findViewById(R.id.radio7);
                f8.setTypeface(Typeface.createFromAsset(getApplicationContext()
                        .getAssets(), "h.ttf"));
                RadioButton f9 = (RadioButton) dialog.findViewById(R.id.radio8);
                f9.setTypeface(Typeface.createFromAsset(getApplicationContext()
                        .getAssets(), "i.ttf"));
                RadioButton f10 = (RadioButton) dialog.findViewById(R.id.radio9);
                f10.setTypeface(Typeface.createFromAsset(getApplicationContext()
                        .getAssets(), "j.ttf"));
                // The stored value checks its matching button before the group listener is
                // attached, so opening the dialog does not rewrite "font". A stored value outside
                // "1" to "10" leaves no button checked.
                if (fonty.equals("1")) {
                    f1.setChecked(true);
                } else if (fonty.equals("2")) {
                    f2.setChecked(true);
                } else if (fonty.equals("3")) {
                    f3.setChecked(true);
                } else if (fonty.equals("4")) {
                    f4.setChecked(true);
                } else if (fonty.equals("5")) {
                    f5.setChecked(true);
                } else if (fonty.equals("6")) {
                    f6.setChecked(true);
                } else if (fonty.equals("7")) {
                    f7.setChecked(true);
                } else if (fonty.equals("8")) {
                    f8.setChecked(true);
                } else if (fonty.equals("9")) {
                    f9.setChecked(true);
                } else if (fonty.equals("10")) {
                    f10.setChecked(true);
                }
                // A selection is committed at once while the dialog stays open for the user to
                // close. An id outside radio0 to radio9 writes nothing.
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        if (checkedId == R.id.radio0) {
                            editor.putString("font", "1");
                            editor.commit();
                        } else if (checkedId == R.id.radio1) {
                            editor.putString("font", "2");
                            editor.commit();
                        } else if (checkedId == R.id.radio2) {
                            editor.putString("font", "3");
                            editor.commit();
                        } else if (checkedId == R.id.radio3) {
                            editor.putString("font", "4");
                            editor.commit();
                        } else if (checkedId == R.id.radio4) {
                            editor.putString("font", "5");
                            editor.commit();
                        } else if (checkedId == R.id.radio5) {
                            editor.putString("font", "6");
                            editor.commit();
                        } else if (checkedId == R.id.radio6) {
                            editor.putString("font", "7");
                            editor.commit();
                        } else if (checkedId == R.id.radio7) {
                            editor.putString("font", "8");
                            editor.commit();
                        } else if (checkedId == R.id.radio8) {
                            editor.putString("font", "9");
                            editor.commit();
                        } else if (checkedId == R.id.radio9) {
                            editor.putString("font", "10");
                            editor.commit();
                        }
                    }
                });
                dialog.show();
            }
        });
        TextView dateformat = (TextView) findViewById(R.id.dateformat);
        dateformat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh single-choice dialog on each tap, with a custom title view
                // inflated from customtextview.
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this, R.style.CustomDialogTheme);
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                View view = inflater.inflate(R.layout.customtextview, null);
                TextView titleTextView = view.findViewById(R.id.title_text);
                titleTextView.setText(getString(R.string.dateformat));
                builder.setCustomTitle(view);
                // The stored "form" index, defaulting to 0, preselects the matching entry of
                // dateFormats. Picking an entry stores its index, not the pattern text.
                builder.setSingleChoiceItems(dateFormats, prefs.getInt("form", 0),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                editor.putInt("form", item);
                                editor.commit();
                                // Dismisses through the field because the dialog is created only
                                // after this listener. The field holds the most recently built
                                // dialog.
                                dateFormatDialog.dismiss();
                            }
                        }
                );
                dateFormatDialog = builder.create();
                dateFormatDialog.show();
            }
        });

        SwitchCompat switchShowDay = (SwitchCompat) findViewById(R.id.show_day);
        switchShowDay.setChecked(prefs.getBoolean("day", true));
        switchShowDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    editor.putBoolean("day", true);
                    editor.commit();
                } else {
                    editor.putBoolean("day", false);
                    editor.commit();
                }
            }
        });

        SwitchCompat switchShadow = (SwitchCompat) findViewById(R.id.smtt);
        switchShadow.setChecked(prefs.getBoolean("shadow", false));
        switchShadow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    editor.putBoolean("shadow", true);
                    editor.commit();
                } else {
                    editor.putBoolean("shadow", false);
                    editor.commit();
                }
            }
        });

        final Clock_ColorPickerPanelView bgColorPanel = findViewById(R.id.a11);
        // The swatch starts from the stored "bgcolor", falling back to opaque white, 0xFFFFFFFF,
        // when nothing has been saved.
        bgColorPanel.setColor(prefs.getInt("bgcolor", Color.parseColor("#FFFFFF")));
        bgColorPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is seeded from the stored value rather than from the panel; the two
                // match because the callback below always updates them together.
                ColorPickerDialog cld = new ColorPickerDialog(SettingsActivity.this, prefs.getInt("bgcolor", Color.parseColor("#FFFFFF")));
                cld.show();
                // The listener is assigned after show(). This works because ColorPickerDialog
                // reads it only when its new-color panel is tapped. Tapping the old panel closes
                // the dialog without calling it, leaving both swatch and preference unchanged.
                cld.listener = new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        bgColorPanel.setColor(color);
                        editor.putInt("bgcolor", color);
                        editor.commit();
                    }
                };
            }
        });
        final Clock_ColorPickerPanelView clockColorPanel = findViewById(R.id.d);
        // Same flow as the background color, stored under "clockcolor" with the same white
        // default.
        clockColorPanel.setColor(prefs.getInt("clockcolor", Color.parseColor("#FFFFFF")));
        clockColorPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialog cld = new ColorPickerDialog(SettingsActivity.this, prefs.getInt("clockcolor", Color.parseColor("#FFFFFF")));
                cld.show();
                cld.listener = new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        clockColorPanel.setColor(color);
                        editor.putInt("clockcolor", color);
                        editor.commit();
                    }
                };
            }
        });
        Button rate = (Button) findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's store listing through the market scheme, using the running
                // package name so the link follows the installed app id.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            }
        });
        Button more = (Button) findViewById(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a store developer page in whichever app handles the view intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity directly, bypassing the ad flow in onBackPressed.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.item1) {
            try {
                // Asks the system live-wallpaper chooser to open with Clock_ClockWallpaperService
                // preselected. Any exception, including a missing chooser, is swallowed, and the
                // item is still reported as handled.
                Intent intent = new Intent(
                        WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(getApplicationContext(),
                                Clock_ClockWallpaperService.class));
                startActivity(intent);
            } catch (Exception e) {
            }
            return true;
        }
        // Any other item falls through to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * These lifecycle overrides only forward to the base class. Nothing needs saving on pause
     * because each setting is committed as soon as it changes.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
