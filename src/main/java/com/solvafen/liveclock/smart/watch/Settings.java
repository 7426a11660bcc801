/*
 * Builds the clock options screen and binds each control to a stored integer preference. onCreate
 * finds every view and sets each toggle icon and seek bar from values read through PrefsReader or
 * ClockSettings. It then attaches listeners that write back through PrefsWriter or ClockSettings
 * setters. Toggles flip between 0 and 1 on each tap, and seek bars write only when a drag ends.
 * The clock-type and background pickers are dialogs that store an index and close, and the two
 * color buttons store 1 or 2 under "temp1" before opening Clock_ColorActivity.
 */
package com.solvafen.liveclock.smart.watch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import prefs.PrefsReader;

import prefs.PrefsWriter;

import app.clock.ClockSettings;

/**
 * Screen for the clock options: six on/off rows, three seek bars for size and position, a
 * clock-type picker, two color buttons and a background picker. Every change is saved at once
 * through PrefsWriter.putInt, and there is no separate save step.
 */
public class Settings extends Activity {
	/**
	 * Application context set in onCreate before any listener is created. Every listener reads and
	 * writes preferences through it when it fires, while the dialogs are built on the activity
	 * itself.
	 */
	public Context context;
	public TextView clockTypeButton, colorButton, colorButton2;
	public SeekBar clockSizeBar, clockAlignBar, clockAlignHorizontalBar;
	public RelativeLayout secondHandLayout, dateLayout, digitLayout,
			dayLayout, gradientLayout, batteryLayout;
	/**
	 * Each icon mirrors the toggle row declared beside it. The handlers set the icon in the same
	 * branch as the write, so after a tap the icon matches the value just stored.
	 */
	public ImageView secondHandIcon, dateIcon, digitIcon, dayIcon, gradientIcon,
			batteryIcon;

	/**
	 * Only defers to the platform default. The on-screen back image calls it too, so both ways out
	 * of the screen behave the same.
	 */
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public final void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// requestWindowFeature must run before setContentView, because the platform throws if a
		// window feature is requested after content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.settings);

		context = getApplicationContext();
		ImageView backButton = (ImageView) findViewById(R.id.privacy_back);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});

		clockSizeBar = (SeekBar) findViewById(R.id.Clock_Size_SeekBar);
		clockAlignBar = (SeekBar) findViewById(R.id.Clock_Align);
		clockAlignHorizontalBar = (SeekBar) findViewById(R.id.Clock_Align_Horizontal);
		clockTypeButton = (TextView) findViewById(R.id.Btn_Clock_Type);
		colorButton = (TextView) findViewById(R.id.Btn_color);
		colorButton2 = (TextView) findViewById(R.id.Btn_color1);
		secondHandLayout = (RelativeLayout) findViewById(R.id.Show_Second_Hand);
		secondHandIcon = (ImageView) findViewById(R.id.imageView7);
		// This is the icon rule shared by all six toggles: a stored 0 shows the fill drawable and
		// any other value shows unfill, so 0 is the state drawn as filled.
		if (ClockSettings.getSecondHandMode(context) == 0)
			secondHandIcon.setImageResource(R.drawable.fill);
		else
			secondHandIcon.setImageResource(R.drawable.unfill);
		secondHandLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The state is read through ClockSettings.getSecondHandMode but written under the key
				// "second". Both must stay on the same value for the toggle to flip.
				if (ClockSettings.getSecondHandMode(context) == 0) {
					PrefsWriter.putInt(context, 0, "second", 1);
					secondHandIcon.setImageResource(R.drawable.unfill);
				} else {
					PrefsWriter.putInt(context, 0, "second", 0);
					secondHandIcon.setImageResource(R.drawable.fill);
				}
			}
		});
		dateLayout = (RelativeLayout) findViewById(R.id.Show_Date);
		dateIcon = (ImageView) findViewById(R.id.imageView8);
		// Same 0/1 toggle as the second hand, but reading and writing both use the "date" key
		// directly through PrefsReader and PrefsWriter.
		if (PrefsReader.getInt(context, 0, "date", 0) == 0)
			dateIcon.setImageResource(R.drawable.fill);
		else
			dateIcon.setImageResource(R.drawable.unfill);
		dateLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Each tap reads the stored value again instead of caching it, so the written
				// value always follows what is stored. Example: stored 0 writes 1 and shows
				// unfill, and the next tap reads 1, writes 0 and shows fill.
				if (PrefsReader.getInt(context, 0, "date", 0) == 0) {
					PrefsWriter.putInt(context, 0, "date", 1);
					dateIcon.setImageResource(R.drawable.unfill);
				} else {
					PrefsWriter.putInt(context, 0, "date", 0);
					dateIcon.setImageResource(R.drawable.fill);
				}
			}
		});
		digitLayout = (RelativeLayout) findViewById(R.id.Show_Digit);
		digitIcon = (ImageView) findViewById(R.id.imageView9);
		if (PrefsReader.getInt(context, 0, "digit", 0) == 0)
			digitIcon.setImageResource(R.drawable.fill);
		else
			digitIcon.setImageResource(R.drawable.unfill);
		digitLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (PrefsReader.getInt(context, 0, "digit", 0) == 0) {
					PrefsWriter.putInt(context, 0, "digit", 1);
					digitIcon.setImageResource(R.drawable.unfill);
				} else {
					PrefsWriter.putInt(context, 0, "digit", 0);
					digitIcon.setImageResource(R.drawable.fill);
				}
			}
		});
		dayLayout = (RelativeLayout) findViewById(R.id.Show_Day);
		dayIcon = (ImageView) findViewById(R.id.imageView10);
		if (PrefsReader.getInt(context, 0, "day", 0) == 0)
			dayIcon.setImageResource(R.drawable.fill);
		else
			dayIcon.setImageResource(R.drawable.unfill);
		dayLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (PrefsReader.getInt(context, 0, "day", 0) == 0) {
					PrefsWriter.putInt(context, 0, "day", 1);
					dayIcon.setImageResource(R.drawable.unfill);
				} else {
					PrefsWriter.putInt(context, 0, "day", 0);
					dayIcon.setImageResource(R.drawable.fill);
				}
			}
		});
		gradientLayout = (RelativeLayout) findViewById(R.id.Show_Gradiant);
		gradientIcon = (ImageView) findViewById(R.id.imageView11);
		// The key "gradiant" is spelled the same in the initial read and in both listener writes.
		// Changing one spelling without the others would make the toggle read and write different
		// entries.
		if (PrefsReader.getInt(context, 0, "gradiant", 0) == 0)
			gradientIcon.setImageResource(R.drawable.fill);
		else
			gradientIcon.setImageResource(R.drawable.unfill);
		gradientLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (PrefsReader.getInt(context, 0, "gradiant", 0) == 0) {
					PrefsWriter.putInt(context, 0, "gradiant", 1);
					gradientIcon.setImageResource(R.drawable.unfill);
				} else {
					PrefsWriter.putInt(context, 0, "gradiant", 0);
					gradientIcon.setImageResource(R.drawable.fill);
				}
			}
		});
		batteryLayout = (RelativeLayout) findViewById(R.id.Show_Battery);
		batteryIcon = (ImageView) findViewById(R.id.imageView12);
		// The key "bat" follows the same pattern: it is read to pick the icon and rewritten on
		// every tap.
		if (PrefsReader.getInt(context, 0, "bat", 0) == 0)
			batteryIcon.setImageResource(R.drawable.fill);
		else
			batteryIcon.setImageResource(R.drawable.unfill);
		batteryLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (PrefsReader.getInt(context, 0, "bat", 0) == 0) {
					PrefsWriter.putInt(context, 0, "bat", 1);
					batteryIcon.setImageResource(R.drawable.unfill);
				} else {
					PrefsWriter.putInt(context, 0, "bat", 0);
					batteryIcon.setImageResource(R.drawable.fill);
				}
			}
		});

		// Read with 1 as the last argument, while the toggles and both alignment bars pass 0.
		int Clock_Size = PrefsReader.getInt(context, 0, "clock_size", 1);
		// setMax must come before setProgress, because setProgress clamps to the current maximum,
		// which is 100 on a fresh SeekBar. A stored size of 300 would otherwise show as 100. If
		// getScreenWidth returns 1080, the maximum is 1080 / 2 = 540.
		clockSizeBar.setMax(ClockSettings.getScreenWidth(context) / 2);
		clockSizeBar.setProgress(Clock_Size);
		// The listener is attached after setProgress, so the initial progress does not reach
		// onProgressChanged or trigger a write.
		clockSizeBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			// Holds the latest progress and starts at the stored size. A touch that ends without
			// moving the thumb therefore writes the stored size back unchanged.
			int i = Clock_Size;

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				i = progress;
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			// Writing only when the drag ends stores one value per gesture rather than one per
			// progress step.
			public void onStopTrackingTouch(SeekBar seekBar) {
				PrefsWriter.putInt(context, 0, "clock_size",
						i);
			}
		});

		// The key "clock_aign" is used for both this read and the write in onStopTrackingTouch,
		// and the two must stay identical.
		int Clock_Align = PrefsReader.getInt(context, 0, "clock_aign",
				0);
		// Dividing by 2.5 gives a double that the cast truncates. A height of 1920 gives 768, and
		// 1001 gives 400.4, truncated to 400.
		clockAlignBar.setMax((int) (ClockSettings.getScreenHeight(context) / 2.5));
		clockAlignBar.setProgress(Clock_Align);
		clockAlignBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			int j = Clock_Align;

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				j = progress;
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
				PrefsWriter.putInt(context, 0, "clock_aign",
						j);
			}
		});
		
		int Clock_Align_Horizontal = PrefsReader.getInt(context, 0, "clock_aign_horizontal", 0);
		// Same scheme as the vertical bar, but over the width: 1080 / 2.5 = 432.
		clockAlignHorizontalBar.setMax((int) (ClockSettings.getScreenWidth(context) / 2.5));
		clockAlignHorizontalBar.setProgress(Clock_Align_Horizontal);
		clockAlignHorizontalBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			int k = Clock_Align_Horizontal;

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				k = progress;
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
				PrefsWriter.putInt(context, 0, "clock_aign_horizontal",
						k);
			}
		});
		
		clockTypeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Built on Settings.this rather than the stored application context, since a
				// dialog window needs an activity to attach to.
				final Dialog dialog = new Dialog(Settings.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// A transparent background, so only the layout's own views are drawn.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.selectclock);

				// Each image and the text with the same number select the same type: imageView1
				// and textView1 pick 0, up through imageView5 and textView5, which pick 4. Every
				// choice is saved through ClockSettings.setClockType, and the dialog is dismissed
				// right after.
				ImageView image1 = (ImageView) dialog.findViewById(R.id.imageView1);
				image1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClockSettings.setClockType(context, 0);
						dialog.dismiss();
					}
				});

				ImageView image2 = (ImageView) dialog.findViewById(R.id.imageView2);
				image2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClockSettings.setClockType(context, 1);
						dialog.dismiss();
					}
				});

				ImageView image3 = (ImageView) dialog.findViewById(R.id.imageView3);
				image3.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClockSettings.setClockType(context, 2);
						dialog.dismiss();
					}
				});

				ImageView image4 = (ImageView) dialog.findViewById(R.id.imageView4);
				image4.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClockSettings.setClockType(context, 3);
						dialog.dismiss();
					}
				});

				ImageView image5 = (ImageView) dialog.findViewById(R.id.imageView5);
				image5.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClockSettings.setClockType(context, 4);
						dialog.dismiss();
					}
				});

				// The text labels repeat the image mapping, so tapping a picture or its caption
				// gives the same result.
				TextView text1 = (TextView) dialog.findViewById(R.id.textView1);
				text1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClockSettings.setClockType(context, 0);
						dialog.dismiss();
					}
				});

				TextView text2 = (TextView) dialog.findViewById(R.id.textView2);
				text2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClockSettings.setClockType(context, 1);
						dialog.dismiss();
					}
				});

				TextView text3 = (TextView) dialog.findViewById(R.id.textView3);
				text3.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClockSettings.setClockType(context, 2);
						dialog.dismiss();
					}
				});

				TextView text4 = (TextView) dialog.findViewById(R.id.textView4);
				text4.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClockSettings.setClockType(context, 3);
						dialog.dismiss();
					}
				});

				TextView text5 = (TextView) dialog.findViewById(R.id.textView5);
				text5.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClockSettings.setClockType(context, 4);
						dialog.dismiss();
					}
				});

				// Cancelable, so the back key closes the dialog without storing any clock type.
				dialog.setCancelable(true);
				dialog.show();
			}
		});

		colorButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The 1 is stored before startActivity, so it is already in place when
				// Clock_ColorActivity starts. The second button's handler differs only in storing
				// 2.
				PrefsWriter.putInt(context, 0, "temp1", 1);
				startActivity(new Intent(Settings.this, Clock_ColorActivity.class));
			}
		});
		
		colorButton2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PrefsWriter.putInt(context, 0, "temp1", 2);
				startActivity(new Intent(Settings.this, Clock_ColorActivity.class));
			}
		});

		// Found once in onCreate. The dialog and its three choices are created anew on each tap,
		// so nothing from an earlier opening is reused.
		RelativeLayout selectLayout = (RelativeLayout) findViewById(R.id.Show_Background);
		selectLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(Settings.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.backgroundselection);
				final View black_background = dialog.findViewById(R.id.Black_Background);
				final View primary_background = dialog.findViewById(R.id.Primary_Background);
				final View secondary_background = dialog.findViewById(R.id.Secondary_Background);
				// The two swatches are painted with the primary and secondary colors from
				// ClockSettings each time the dialog opens, so they show the colors stored at that
				// moment.
				primary_background.setBackgroundColor(ClockSettings.getPrimaryColor(context));
				secondary_background.setBackgroundColor(ClockSettings.getSecondaryColor(context));
				// Indices are black 0, primary 1 and secondary 2, each saved through
				// ClockSettings.setBackgroundType before the dialog closes.
				black_background.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClockSettings.setBackgroundType(context, 0);
						dialog.dismiss();
					}
				});
				primary_background.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClockSettings.setBackgroundType(context, 1);
						dialog.dismiss();
					}
				});
				secondary_background.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ClockSettings.setBackgroundType(context, 2);
						dialog.dismiss();
					}
				});
				// As with the clock-type dialog, the back key closes it and leaves the background
				// type unchanged.
				dialog.setCancelable(true);
				dialog.show();
			}
		});
	}
}
