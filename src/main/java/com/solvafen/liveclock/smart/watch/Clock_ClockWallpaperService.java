/*
 * Runs a live wallpaper that redraws a clock about once per second. Each engine reads its display
 * options from the default shared preferences and keeps them current through a change listener. It
 * passes those options, the current time and the battery level to a ClockRenderer. A Handler loop
 * runs drawTask, which locks the surface canvas, draws, posts the frame and re-queues itself one
 * second later only while the engine is visible. Visibility changes start or stop that loop, and
 * onSurfaceChanged supplies the width and height that drawClock lays out against.
 */
package com.solvafen.liveclock.smart.watch;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.clock.ClockRenderer;

import java.util.Date;

public class Clock_ClockWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        // A new engine, with its own preference snapshot and draw loop, is built each time the
        // system asks for one.
        return new ClockEngine();
    }

    public final class ClockEngine extends Engine
            implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final Runnable drawTask;
        public final Handler handler;
        public boolean        visible;
        public SharedPreferences prefs;
        /**
         * width and height stay 0 until onSurfaceChanged runs, so a frame drawn before then, such
         * as the one queued by the constructor, is laid out against a zero-sized surface.
         */
        public int width;
        public int height;
        public boolean showDate;
        public boolean showDay;
        public boolean showSeconds;
        public boolean showBattery;
        public int clockColor;
        public int bgColor;
        public String fontName;
        public int textSize;
        public int shape;
        public ClockRenderer clockRenderer;
        public String position;
        public boolean showShadow;
        public boolean use24h;
        public ClockEngine() {
            drawTask = new Runnable() {
                @Override
                public void run() {
                    SurfaceHolder holder = getSurfaceHolder();
                    Canvas canvas = holder.lockCanvas();

                    if (canvas != null) {
                        try {
                            drawClock(canvas);
                        } catch (Throwable localThrowable) {
                            // A failed frame is skipped; the canvas is still posted below.
                        }
                    }

                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }

                    // Clearing pending copies before re-posting leaves a single queued frame, even
                    // when onVisibilityChanged has also posted drawTask.
                    handler.removeCallbacks(drawTask);

                    // When the engine is not visible the loop ends here, and
                    // onVisibilityChanged(true) starts it again.
                    if (visible) {
                        handler.postDelayed(drawTask, 1000L);
                    }

                }
            };
            // The Handler binds to the looper of the thread that builds the engine, so every
            // drawTask run happens on that thread.
            handler = new Handler();
            visible = true;
            prefs = PreferenceManager
                    .getDefaultSharedPreferences(Clock_ClockWallpaperService.this);
            prefs.registerOnSharedPreferenceChangeListener(this);
            showDate = prefs.getBoolean("date", true);
            showDay = prefs.getBoolean("day", true);
            showSeconds = prefs.getBoolean("sec", true);
            showBattery = prefs.getBoolean("bat", true);
            showShadow = prefs.getBoolean("shadow", false);
            use24h = prefs.getBoolean("24h", false);
            textSize = prefs.getInt("size", 9);
            position = prefs.getString("pos", "2");
            clockColor = prefs.getInt("clockcolor", 0xFFFFFFFF);
            bgColor = prefs.getInt("bgcolor", 0xFF000000);
            shape = prefs.getInt("form", 0);
            fontName = prefs.getString("font", "1");
            clockRenderer = new ClockRenderer(getApplicationContext());
            // Queues the first frame at once rather than waiting a second.
            handler.post(drawTask);
        }
        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int w,
                                     int h) {
            width = w;
            height = h;
            super.onSurfaceChanged(holder, format, w, h);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            visible = false;
            handler.removeCallbacks(drawTask);
            // After this the listener stops firing, so the fields keep their last values.
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onVisibilityChanged(boolean v) {
            visible = v;

            if (visible) {
                handler.post(drawTask);
            } else {
                handler.removeCallbacks(drawTask);
            }

        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs,
                                              String key) {

            // Each key refreshes only its own field. The prefs parameter hides the engine's field
            // here, but it is the store that changed.
            if ("shadow".equals(key)) {
                showShadow = prefs.getBoolean("shadow", false);
            }
            if ("24h".equals(key)) {
                use24h = prefs.getBoolean("24h", false);
            }
            if ("date".equals(key)) {
                showDate = prefs.getBoolean("date", true);
            }
            if ("day".equals(key)) {
                showDay = prefs.getBoolean("day", true);
            }

            if ("sec".equals(key)) {
                showSeconds = prefs.getBoolean("sec", true);
            }
            if ("bat".equals(key)) {
                showBattery = prefs.getBoolean("bat", true);
            }
            if ("clockcolor".equals(key)) {
                clockColor = prefs.getInt("clockcolor", 0);
            }
            if ("bgcolor".equals(key)) {
                bgColor = prefs.getInt("bgcolor", 0);
            }
            if ("font".equals(key)) {
                fontName = prefs.getString("font", "1");
            }
            if ("size".equals(key)) {
                textSize = prefs.getInt("size", 9);
            }
            if ("form".equals(key)) {
                shape = prefs.getInt("form", 0);
            }
            if ("pos".equals(key)) {
                position = prefs.getString("pos", "2");
            }

        }

        public void drawClock(Canvas canvas) {
            // Turns the stored step into a fraction of the width. The default 9 gives 10/11 ≈
            // 0.909, so a 1080-wide surface gives the renderer (int)(0.909 × 1080) = 981.
            float size = (textSize + 1) / 11f;
            float x;
            // x is built with integer division and passed as the renderer's second coordinate. For
            // a 1080×1920 surface, "1" gives 540, "3" gives 1920 − 540 = 1380, and any other value
            // gives 960.
            if (position.equals("1")) {
                x = width / 2;
            } else if (position.equals("3")) {
                x = height - width / 2;
            } else {
                x = height / 2;
            }
            canvas.drawColor(bgColor);
            // Registering with a null receiver returns the sticky battery broadcast without
            // subscribing to it. Any exception from here on ends the frame through drawTask's
            // catch.
            Intent batteryStatus = Clock_ClockWallpaperService.this.registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = batteryStatus.getIntExtra("level", -1);
            int scale = batteryStatus.getIntExtra("scale", -1);
            // Falls back to 50 % when the battery state is unknown.
            int batteryPercent = level != -1 && scale != -1
                    ? (int) ((float) level / scale * 100.0F) : 50;
            // The first argument is half the width, so 540 on a 1080-wide surface.
            clockRenderer.update(width / 2, (int) x, (int) (size * width),
                    new Date(), showDate, showDay, clockColor, bgColor, use24h, showShadow,
                    batteryPercent, showSeconds,
                    showBattery, shape, fontName);
            clockRenderer.draw(canvas);

        }

    }
}
