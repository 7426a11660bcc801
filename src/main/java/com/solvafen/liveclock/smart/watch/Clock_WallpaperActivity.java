/*
 * Screen that keeps the display awake and hosts one ClockView inside clock_container. ClockView
 * starts a tick loop on attach that invalidates and reposts itself every second, and removes it on
 * detach. Each onDraw reads the background choice from the package-named preferences, fills the
 * canvas, then hands the canvas to ClockFaceRenderer. Because every draw rereads the stored
 * settings, nothing has to be passed back from Settings.
 */
package com.solvafen.liveclock.smart.watch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import app.clock.ClockFaceRenderer;
import app.clock.ClockSettings;

import prefs.PrefsReader;

/**
 * Full-screen analog clock drawn by ClockFaceRenderer over the chosen background; the settings
 * button opens Settings.
 */
public class Clock_WallpaperActivity extends Activity {

    /**
     * Created in onCreate; null before that.
     */
    public ClockView clockView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_KEEP_SCREEN_ON holds the display on only while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_wallpaper);

        clockView = new ClockView(this);
        FrameLayout container = findViewById(R.id.clock_container);
        container.addView(clockView);

        Button settingButton = findViewById(R.id.setting);
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Clock_WallpaperActivity.this, Settings.class));
            }
        });
    }

    /**
     * Redraws once a second while attached, so changes made in Settings show on return.
     */
    public static final class ClockView extends View {
        public final ClockFaceRenderer renderer;
        /**
         * Runs on the view's own handler; reposting from inside run keeps the loop going, so one
         * post on attach is enough.
         */
        public final Runnable tick = new Runnable() {
            @Override
            public void run() {
                invalidate();
                postDelayed(this, 1000L);
            }
        };

        public ClockView(Context context) {
            super(context);
            // The renderer reads the sticky battery broadcast on each draw through the application
            // context rather than the activity.
            renderer = new ClockFaceRenderer(context.getApplicationContext());
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            post(tick);
        }

        @Override
        public void onDetachedFromWindow() {
            // removeCallbacks drops every queued copy of tick, which ends the loop; without it the
            // runnable would keep the view and its activity reachable after they leave the window.
            removeCallbacks(tick);
            super.onDetachedFromWindow();
        }

        @Override
        public void onDraw(Canvas canvas) {
            // "background": 0 black, 1 the primary colour, 2 the secondary colour.
            int background = PrefsReader.getInt(getContext(), 0, "background", 0);
            if (background == 1) {
                canvas.drawColor(ClockSettings.getPrimaryColor(getContext()));
            } else if (background == 2) {
                canvas.drawColor(ClockSettings.getSecondaryColor(getContext()));
            } else {
                // Any other stored value, including the 0 default for a missing key, falls to
                // black.
                canvas.drawColor(Color.BLACK);
            }
            // The fill is painted first because the renderer draws over it.
            renderer.drawClock(canvas, getHeight(), getWidth());
        }
    }
}
