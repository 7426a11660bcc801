/*
 * Serves as the home screen. On creation it picks where the banner comes from, stores
 * screen-derived clock sizes in SharedPreferences once per install, and attaches tap handlers to
 * the buttons and clock rows. Each handler checks AdConfig.enabled at tap time and then either
 * acts at once, or stores its action in the static MaxAdHelper.showCallback slot and hands this
 * activity to maybeShowInterstitial. A clock tap builds an AnalogClock, sets a style number and
 * calls applyClockBackground, which redraws all six row backgrounds to mark one as selected.
 */
package com.solvafen.liveclock.smart.watch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import app.ads.AdConfig;
import app.ads.MaxAdHelper;

import androidx.browser.customtabs.CustomTabsIntent;

import app.clock.ClockSettings;

import androidx.core.content.ContextCompat;

import com.solvafen.liveclock.smart.watch.Clock_Utils.AnalogClock;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockWallpapersListActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/**
 * Home screen listing six analog clock choices plus buttons for the wallpaper, preview, settings
 * and digital-clock screens. Every tap branches on AdConfig.enabled. When it is true, the
 * target opens at once along with a custom tab for AdConfig.linkUrl. Otherwise the action is
 * deferred to MaxAdHelper's interstitial callback.
 */
public class Clock_MainActivity extends Activity {

	/**
	 * Self-reference that the anonymous listeners pass to the static applyClockBackground, and
	 * that onCreate uses to open SharedPreferences.
	 */
	public Clock_MainActivity activity = this;
	public AdView adView;
	public RelativeLayout adContainer, clock1Layout;
	public TextView adLabel;
	public LinearLayout clock2Layout, clock3Layout, clock4Layout, clock5Layout, clock6Layout, digitalClocksButton;
	public ImageView bannerImage, wallpaperButton, previewButton, settingsButton;
	/**
	 * Written only in the first-run branch of onCreate, from DisplayMetrics.widthPixels. In any
	 * process where that branch is skipped it keeps the default value 0.
	 */
	public static int screenWidth;

	/**
	 * super.onBackPressed is never called, so this activity is not finished here and the exit
	 * screen opens on top of it. When enabled is true the exit screen starts first and the custom
	 * tab second, so the tab appears above it.
	 */
	@Override
	public final void onBackPressed() {
		if (AdConfig.enabled) {
			Intent intent1 = new Intent(Clock_MainActivity.this, Clock_Exit_Activity.class);
			startActivity(intent1);

			CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
			builder.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
			CustomTabsIntent customTabIntent = builder.build();
			customTabIntent.intent.setPackage("com.android.chrome");
			// An empty linkUrl skips the tab. If no activity can handle the restricted intent, the
			// exception is swallowed and the exit screen started above still shows.
			if (!AdConfig.linkUrl.isEmpty()) {
				try {
					customTabIntent.launchUrl(this, Uri.parse(AdConfig.linkUrl));
				} catch (ActivityNotFoundException ignored) {
				}
			}
			Log.d("===Qreka", "onResponse: " + AdConfig.linkUrl);

		} else {
			// showCallback is a single static slot, so this assignment replaces any callback
			// stored by an earlier tap. The exit screen opens only if MaxAdHelper later calls
			// onFinished.
			MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
				@Override
				public void onFinished() {
					Intent intent = new Intent(Clock_MainActivity.this, Clock_Exit_Activity.class);
					startActivity(intent);
				}
			};
			// maybeShowInterstitial receives this activity. Whether and when onFinished fires is
			// decided inside MaxAdHelper, not here.
			MaxAdHelper.maybeShowInterstitial(this);
		}
	}

	@SuppressLint("MissingInflatedId")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_main);

		adLabel = findViewById(R.id.ad5);
		bannerImage = findViewById(R.id.native_banner_atme_container);

		// The house banner and its label show only when enabled is true. Otherwise they are
		// hidden and a network banner is loaded in their place.
		if (AdConfig.enabled) {
			adLabel.setVisibility(View.VISIBLE);
			bannerImage.setVisibility(View.VISIBLE);
		} else {
			adLabel.setVisibility(View.GONE);
			bannerImage.setVisibility(View.GONE);

			// useMaxBanner is read only when enabled is false. It chooses between MaxAdHelper's
			// banner and an AdView built below into native_banner_ad_container.
			if (AdConfig.useMaxBanner) {
				MaxAdHelper.loadBanner(this);
			} else {

				adContainer = findViewById(R.id.native_banner_ad_container);
				// The AdView is created in code and gets its unit id from AdConfig. Its size is
				// set further down, before loadAd is called.
				adView = new AdView(this);
				adView.setAdUnitId(AdConfig.bannerAdUnitId);
				// Clearing the container first leaves the new AdView as its only child.
				adContainer.removeAllViews();
				adContainer.addView(adView);
				// getCurrentWindowMetrics is available from API level 30. Its bounds cover the
				// whole window, not just the container.
				Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
				// getWidth returns 0 until a layout pass has run, and none has run yet during
				// onCreate. So the window bounds width is normally the value used.
				float widthPixels = adContainer.getWidth();
				if (widthPixels == 0) {
					widthPixels = bounds.width();
				}
				// Converts pixels to dp, truncated. For example, 1080 px at density 2.75 gives 392
				// dp, the width passed to AdSize.forWidth.
				int adWidth = (int) (widthPixels / getResources().getDisplayMetrics().density);
				AdSize adSize = AdSize.forWidth(this, adWidth);
				adView.setAdSize(adSize);
				Bundle extras = new Bundle();
				// Passed as network extras on the request, asking for a collapsible banner
				// anchored at the bottom.
				extras.putString("collapsible", "bottom");
				AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
				adRequestBuilder.addExtras(extras);
				AdRequest adRequest = new AdRequest(adRequestBuilder);
				adView.loadAd(adRequest);
			}
		}

		// Acts only while enabled is true. Otherwise the image is GONE and a click does
		// nothing.
		bannerImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AdConfig.enabled) {
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ContextCompat.getColor(Clock_MainActivity.this.getApplicationContext(), R.color.black));
					CustomTabsIntent customTabIntent = builder.build();
					customTabIntent.intent.setPackage("com.android.chrome");
					if (!AdConfig.linkUrl.isEmpty()) {
						try {
							customTabIntent.launchUrl(Clock_MainActivity.this, Uri.parse(AdConfig.linkUrl));
						} catch (ActivityNotFoundException ignored) {
						}
					}
					Log.d("===Qreka", "onResponse: " + AdConfig.linkUrl);

				}
			}
		});

		// Initialize views
		clock1Layout = findViewById(R.id.clock1);
		clock2Layout = findViewById(R.id.clock2);
		clock3Layout = findViewById(R.id.clock3);
		clock4Layout = findViewById(R.id.clock4);
		clock5Layout = findViewById(R.id.clock5);
		clock6Layout = findViewById(R.id.clock6);

		AnalogClock systemClock = new AnalogClock(Clock_MainActivity.this, null, 6);


		wallpaperButton = (ImageView) findViewById(R.id.b11);
		previewButton = (ImageView) findViewById(R.id.b12);
		settingsButton = (ImageView) findViewById(R.id.b13);
		digitalClocksButton = (LinearLayout) findViewById(R.id.btn_digitalclocks);

		// Preferences live in a file named after the package. A missing temp key reads as 1, so
		// the block below runs on the first launch and ends by writing temp as 0, which stops it
		// running again until app data is cleared.
		SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
		int defaultTemp = prefs.getInt("temp", 1);
		if (defaultTemp == 1) {
			DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
			screenWidth = displayMetrics.widthPixels;
			int screenHeight = displayMetrics.heightPixels;
			prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
			// Each value is saved by its own commit, which writes synchronously on the main
			// thread. temp is committed last, so if the process dies partway through, the whole
			// block runs again on the next launch.
			prefs.edit().putInt("size_height", screenHeight).commit();
			prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
			prefs.edit().putInt("size_width", screenWidth).commit();

			prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
			// These sizes come from ClockSettings rather than DisplayMetrics and use integer
			// division. For example, a height of 2400 and a width of 1080 from ClockSettings give
			// clock_aign 600, clock_aign_horizontal 270 and clock_size 360.
			prefs.edit().putInt("clock_aign", ClockSettings.getScreenHeight(activity) / 4).commit();
			prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
			prefs.edit().putInt("clock_aign_horizontal", ClockSettings.getScreenWidth(activity) / 4).commit();

			prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
			prefs.edit().putInt("clock_size", ClockSettings.getScreenWidth(activity) / 3).commit();


			prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
			prefs.edit().putInt("temp", 0).commit();
		}

		// When enabled is true the wallpaper screen starts before the custom tab, so the tab opens
		// above it. Otherwise the start waits for onFinished. The direct branch and the stored
		// callback each name the target class.
		wallpaperButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (AdConfig.enabled) {
					Intent intent = new Intent(Clock_MainActivity.this, Clock_WallpaperActivity.class);
					startActivity(intent);
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ContextCompat.getColor(Clock_MainActivity.this.getApplicationContext(), R.color.black));
					CustomTabsIntent customTabIntent = builder.build();
					// Restricting the intent to one browser package means launchUrl resolves only
					// where that package is installed; elsewhere the link is skipped.
					customTabIntent.intent.setPackage("com.android.chrome");
					if (!AdConfig.linkUrl.isEmpty()) {
						try {
							customTabIntent.launchUrl(Clock_MainActivity.this, Uri.parse(AdConfig.linkUrl));
						} catch (ActivityNotFoundException ignored) {
						}
					}
				} else {
					MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
						@Override
						public void onFinished() {
							Intent intent = new Intent(Clock_MainActivity.this, Clock_WallpaperActivity.class);
							startActivity(intent);
						}
					};
					MaxAdHelper.maybeShowInterstitial(Clock_MainActivity.this);
				}
			}
		});

		// Mirrors the wallpaper handler for Clock_ClockpreviewActivity. The target appears in both
		// the direct branch and the callback, so a change of screen has to be made in both places.
		previewButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AdConfig.enabled) {
					Intent intent = new Intent(Clock_MainActivity.this, Clock_ClockpreviewActivity.class);
					startActivity(intent);
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ContextCompat.getColor(Clock_MainActivity.this.getApplicationContext(), R.color.black));
					CustomTabsIntent customTabIntent = builder.build();
					customTabIntent.intent.setPackage("com.android.chrome");
					if (!AdConfig.linkUrl.isEmpty()) {
						try {
							customTabIntent.launchUrl(Clock_MainActivity.this, Uri.parse(AdConfig.linkUrl));
						} catch (ActivityNotFoundException ignored) {
						}
					}
				} else {
					MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
						@Override
						public void onFinished() {
							Intent intent = new Intent(Clock_MainActivity.this, Clock_ClockpreviewActivity.class);
							startActivity(intent);
						}
					};
					MaxAdHelper.maybeShowInterstitial(Clock_MainActivity.this);
				}
			}
		});

		// Same two-path pattern for Clock_SettingActivityMAin. Its two branches must stay in step.
		settingsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (AdConfig.enabled) {
					Intent intent = new Intent(Clock_MainActivity.this, Clock_SettingActivityMAin.class);
					startActivity(intent);
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ContextCompat.getColor(Clock_MainActivity.this.getApplicationContext(), R.color.black));
					CustomTabsIntent customTabIntent = builder.build();
					customTabIntent.intent.setPackage("com.android.chrome");
					if (!AdConfig.linkUrl.isEmpty()) {
						try {
							customTabIntent.launchUrl(Clock_MainActivity.this, Uri.parse(AdConfig.linkUrl));
						} catch (ActivityNotFoundException ignored) {
						}
					}
				} else {
					MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
						@Override
						public void onFinished() {
							Intent intent = new Intent(Clock_MainActivity.this, Clock_SettingActivityMAin.class);
							startActivity(intent);
						}
					};
					MaxAdHelper.maybeShowInterstitial(Clock_MainActivity.this);
				}
			}
		});

		// The intent is built from the application context, which only serves to resolve the
		// target class. startActivity is still called on this activity.
		digitalClocksButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AdConfig.enabled) {
					Intent intent = new Intent(getApplicationContext(), Clock_DigitalClockWallpapersListActivity.class);
					startActivity(intent);
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ContextCompat.getColor(Clock_MainActivity.this.getApplicationContext(), R.color.black));
					CustomTabsIntent customTabIntent = builder.build();
					customTabIntent.intent.setPackage("com.android.chrome");
					if (!AdConfig.linkUrl.isEmpty()) {
						try {
							customTabIntent.launchUrl(Clock_MainActivity.this, Uri.parse(AdConfig.linkUrl));
						} catch (ActivityNotFoundException ignored) {
						}
					}
				} else {
					MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
						@Override
						public void onFinished() {
							Intent intent = new Intent(getApplicationContext(), Clock_DigitalClockWallpapersListActivity.class);
							startActivity(intent);
						}
					};
					MaxAdHelper.maybeShowInterstitial(Clock_MainActivity.this);
				}
			}
		});

		// A clock tap creates a local AnalogClock with third argument 6, calls setClockStyle on
		// it, then marks the tapped row through applyClockBackground. The AnalogClock object is
		// not added to any view here.
		clock1Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AdConfig.enabled) {
					AnalogClock c = new AnalogClock(Clock_MainActivity.this, null, 6);
					c.setClockStyle(1);
					applyClockBackground(activity, 1);
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ContextCompat.getColor(Clock_MainActivity.this.getApplicationContext(), R.color.black));
					CustomTabsIntent customTabIntent = builder.build();
					customTabIntent.intent.setPackage("com.android.chrome");
					if (!AdConfig.linkUrl.isEmpty()) {
						try {
							customTabIntent.launchUrl(Clock_MainActivity.this, Uri.parse(AdConfig.linkUrl));
						} catch (ActivityNotFoundException ignored) {
						}
					}
				} else {
					// In the deferred path both the style call and the highlight wait for
					// onFinished. The selection outline does not change until MaxAdHelper calls
					// back.
					MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
						@Override
						public void onFinished() {
							AnalogClock c = new AnalogClock(Clock_MainActivity.this, null, 6);
							c.setClockStyle(1);
							applyClockBackground(activity, 1);
						}
					};
					MaxAdHelper.maybeShowInterstitial(Clock_MainActivity.this);
				}
			}
		});

		clock2Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AdConfig.enabled) {
					AnalogClock c = new AnalogClock(Clock_MainActivity.this, null, 6);
					c.setClockStyle(2);
					applyClockBackground(activity, 2);
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ContextCompat.getColor(Clock_MainActivity.this.getApplicationContext(), R.color.black));
					CustomTabsIntent customTabIntent = builder.build();
					customTabIntent.intent.setPackage("com.android.chrome");
					if (!AdConfig.linkUrl.isEmpty()) {
						try {
							customTabIntent.launchUrl(Clock_MainActivity.this, Uri.parse(AdConfig.linkUrl));
						} catch (ActivityNotFoundException ignored) {
						}
					}
				} else {
					MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
						@Override
						public void onFinished() {
							AnalogClock c = new AnalogClock(Clock_MainActivity.this, null, 6);
							c.setClockStyle(2);
							applyClockBackground(activity, 2);
						}
					};
					MaxAdHelper.maybeShowInterstitial(Clock_MainActivity.this);
				}
			}
		});

		// Row position and style number differ here: this row highlights slot 3 but sets style 6.
		clock3Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AdConfig.enabled) {
					AnalogClock c = new AnalogClock(Clock_MainActivity.this, null, 6);
					c.setClockStyle(6);
					applyClockBackground(activity, 3);
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ContextCompat.getColor(Clock_MainActivity.this.getApplicationContext(), R.color.black));
					CustomTabsIntent customTabIntent = builder.build();
					customTabIntent.intent.setPackage("com.android.chrome");
					if (!AdConfig.linkUrl.isEmpty()) {
						try {
							customTabIntent.launchUrl(Clock_MainActivity.this, Uri.parse(AdConfig.linkUrl));
						} catch (ActivityNotFoundException ignored) {
						}
					}
				} else {
					MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
						@Override
						public void onFinished() {
							AnalogClock c = new AnalogClock(Clock_MainActivity.this, null, 6);
							c.setClockStyle(6);
							applyClockBackground(activity, 3);
						}
					};
					MaxAdHelper.maybeShowInterstitial(Clock_MainActivity.this);
				}
			}
		});

		clock4Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AdConfig.enabled) {
					AnalogClock c = new AnalogClock(Clock_MainActivity.this, null, 6);
					c.setClockStyle(4);
					applyClockBackground(activity, 4);
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ContextCompat.getColor(Clock_MainActivity.this.getApplicationContext(), R.color.black));
					CustomTabsIntent customTabIntent = builder.build();
					customTabIntent.intent.setPackage("com.android.chrome");
					if (!AdConfig.linkUrl.isEmpty()) {
						try {
							customTabIntent.launchUrl(Clock_MainActivity.this, Uri.parse(AdConfig.linkUrl));
						} catch (ActivityNotFoundException ignored) {
						}
					}
				} else {
					MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
						@Override
						public void onFinished() {
							AnalogClock c = new AnalogClock(Clock_MainActivity.this, null, 6);
							c.setClockStyle(4);
							applyClockBackground(activity, 4);
						}
					};
					MaxAdHelper.maybeShowInterstitial(Clock_MainActivity.this);
				}
			}
		});

		clock5Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AdConfig.enabled) {
					AnalogClock c = new AnalogClock(Clock_MainActivity.this, null, 6);
					c.setClockStyle(5);
					applyClockBackground(activity, 5);
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ContextCompat.getColor(Clock_MainActivity.this.getApplicationContext(), R.color.black));
					CustomTabsIntent customTabIntent = builder.build();
					customTabIntent.intent.setPackage("com.android.chrome");
					if (!AdConfig.linkUrl.isEmpty()) {
						try {
							customTabIntent.launchUrl(Clock_MainActivity.this, Uri.parse(AdConfig.linkUrl));
						} catch (ActivityNotFoundException ignored) {
						}
					}
				} else {
					MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
						@Override
						public void onFinished() {
							AnalogClock c = new AnalogClock(Clock_MainActivity.this, null, 6);
							c.setClockStyle(5);
							applyClockBackground(activity, 5);
						}
					};
					MaxAdHelper.maybeShowInterstitial(Clock_MainActivity.this);
				}
			}
		});

		// This row sets style 7 and highlights slot 6. Rows 3 and 6 are the only ones whose style
		// number differs from their position.
		clock6Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AdConfig.enabled) {
					AnalogClock c = new AnalogClock(Clock_MainActivity.this, null, 6);
					c.setClockStyle(7);
					applyClockBackground(activity, 6);
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ContextCompat.getColor(Clock_MainActivity.this.getApplicationContext(), R.color.black));
					CustomTabsIntent customTabIntent = builder.build();
					customTabIntent.intent.setPackage("com.android.chrome");
					if (!AdConfig.linkUrl.isEmpty()) {
						try {
							customTabIntent.launchUrl(Clock_MainActivity.this, Uri.parse(AdConfig.linkUrl));
						} catch (ActivityNotFoundException ignored) {
						}
					}
				} else {
					MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
						@Override
						public void onFinished() {
							AnalogClock c = new AnalogClock(Clock_MainActivity.this, null, 6);
							c.setClockStyle(7);
							applyClockBackground(activity, 6);
						}
					};
					MaxAdHelper.maybeShowInterstitial(Clock_MainActivity.this);
				}
			}
		});

	}

	/**
	 * Must run after onCreate has bound clock1Layout through clock6Layout, since every branch
	 * touches all six views. Each branch gives the selected slot the drawable ending in 1 and the
	 * others their plain shapes: slots 1 and 4 use the top shape, 2 and 5 the center shape, and 3
	 * and 6 the button shape. For example, id 4 sets clock4Layout to round_top_side1 and leaves
	 * clock1Layout on round_top_side. Ids outside 1 to 6 change nothing, and onCreate applies no
	 * highlight itself.
	 */
	public static void applyClockBackground(Clock_MainActivity activity, int selectedClockId) {
		// Highlight the selected clock and reset the others
		if (selectedClockId == 1) {
			activity.clock1Layout.setBackgroundResource(R.drawable.round_top_side1);
			activity.clock2Layout.setBackgroundResource(R.drawable.round_center_side);
			activity.clock3Layout.setBackgroundResource(R.drawable.round_button_side);

			activity.clock4Layout.setBackgroundResource(R.drawable.round_top_side);
			activity.clock5Layout.setBackgroundResource(R.drawable.round_center_side);
			activity.clock6Layout.setBackgroundResource(R.drawable.round_button_side);
		} else if (selectedClockId == 2) {
			activity.clock1Layout.setBackgroundResource(R.drawable.round_top_side);
			activity.clock2Layout.setBackgroundResource(R.drawable.round_center_side1);
			activity.clock3Layout.setBackgroundResource(R.drawable.round_button_side);

			activity.clock4Layout.setBackgroundResource(R.drawable.round_top_side);
			activity.clock5Layout.setBackgroundResource(R.drawable.round_center_side);
			activity.clock6Layout.setBackgroundResource(R.drawable.round_button_side);
		} else if (selectedClockId == 3) {
			activity.clock1Layout.setBackgroundResource(R.drawable.round_top_side);
			activity.clock2Layout.setBackgroundResource(R.drawable.round_center_side);
			activity.clock3Layout.setBackgroundResource(R.drawable.round_button_side1);

			activity.clock4Layout.setBackgroundResource(R.drawable.round_top_side);
			activity.clock5Layout.setBackgroundResource(R.drawable.round_center_side);
			activity.clock6Layout.setBackgroundResource(R.drawable.round_button_side);
		} else if (selectedClockId == 4) {
			activity.clock1Layout.setBackgroundResource(R.drawable.round_top_side);
			activity.clock2Layout.setBackgroundResource(R.drawable.round_center_side);
			activity.clock3Layout.setBackgroundResource(R.drawable.round_button_side);

			activity.clock4Layout.setBackgroundResource(R.drawable.round_top_side1);
			activity.clock5Layout.setBackgroundResource(R.drawable.round_center_side);
			activity.clock6Layout.setBackgroundResource(R.drawable.round_button_side);
		} else if (selectedClockId == 5) {
			activity.clock1Layout.setBackgroundResource(R.drawable.round_top_side);
			activity.clock2Layout.setBackgroundResource(R.drawable.round_center_side);
			activity.clock3Layout.setBackgroundResource(R.drawable.round_button_side);

			activity.clock4Layout.setBackgroundResource(R.drawable.round_top_side);
			activity.clock5Layout.setBackgroundResource(R.drawable.round_center_side1);
			activity.clock6Layout.setBackgroundResource(R.drawable.round_button_side);
		} else if (selectedClockId == 6) {
			activity.clock1Layout.setBackgroundResource(R.drawable.round_top_side);
			activity.clock2Layout.setBackgroundResource(R.drawable.round_center_side);
			activity.clock3Layout.setBackgroundResource(R.drawable.round_button_side);

			activity.clock4Layout.setBackgroundResource(R.drawable.round_top_side);
			activity.clock5Layout.setBackgroundResource(R.drawable.round_center_side);
			activity.clock6Layout.setBackgroundResource(R.drawable.round_button_side1);
		}
	}

}
