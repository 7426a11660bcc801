/*
 * Runs a live wallpaper that paints a stretched background image, a centred dial image and the
 * current time in 12-hour hh:mm form, redrawing about every 40 ms while visible. onCreateEngine
 * reads the dial index, decodes both bitmaps into fields of the service and sets the service
 * reference, then builds a ClockEngine whose constructor reads that reference, so that order must
 * hold. The engine builds its paints once from the stored font and colour choices, while the font
 * size is read from preferences again on every frame. redraw locks the surface, calls drawFrame,
 * posts the frame and reschedules itself through the shared handler; the surface and visibility
 * callbacks start or stop that loop.
 */
package com.solvafen.liveclock.smart.watch.Clock_newdigital;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.solvafen.liveclock.smart.watch.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

import prefs.PreferenceHelper;
import app.clock.listener.ClockResources;

public class Clock_DigitalClockLiveWallpaperService extends WallpaperService {
    public PreferenceHelper preferences;
    /**
     * Index into ClockResources.digitalImages, read from the "dcdn" preference; it chooses which
     * dial bitmap is decoded.
     */
    public int clockNumber;
    /**
     * Both bitmaps are decoded on each onCreateEngine call and shared by every engine; drawFrame
     * reads them on every frame.
     */
    public Bitmap backgroundBitmap;
    public Bitmap dialBitmap;
    /**
     * offsetX and offsetY are recomputed by each drawFrame as the top-left corner of the dial
     * scaled to 60% and centred on the screen.
     */
    public int fstyle,offsetX,offsetY;
    public int fcolor;
    /**
     * Bound to the looper of the thread that creates the service; every engine posts and removes
     * its draw tick on this one handler.
     */
    public final Handler handler = new Handler();
    /**
     * Set by onCreateEngine before the engine is built, because the engine constructor reads
     * display metrics through it.
     */
    public Clock_DigitalClockLiveWallpaperService service;
    public final class ClockEngine extends Engine {
        public final Paint textPaint;
        public final Matrix matrix;
        public final Camera camera;
        public final Runnable drawRunnable;
        /**
         * Offset applied to the canvas before the time is drawn; onSurfaceChanged sets it to half
         * the surface width and a quarter of its height.
         */
        public float translateX;
        public float translateY;
        public final Paint smallTextPaint;
        public final Paint strokePaint;
        /**
         * Gates rescheduling in redraw; onVisibilityChanged sets it and onSurfaceDestroyed clears
         * it.
         */
        public boolean visible;
        public final Paint glowPaint;
        /**
         * Screen size in pixels from the display metrics, fixed at construction; the background is
         * stretched to it and the dial is centred in it.
         */
        public final int screenHeight;
        public final int screenWidth;

        public ClockEngine() {
            super();
            Clock_DigitalClockLiveWallpaperService.this.preferences = new PreferenceHelper(Clock_DigitalClockLiveWallpaperService.this.getBaseContext());
            Clock_DigitalClockLiveWallpaperService.this.fstyle = Clock_DigitalClockLiveWallpaperService.this.preferences.sharedPreferences.getInt("fstyle", 0);
            // Stored colour choices 1 to 10 map to mycolor1 to mycolor10; 0 and any other value
            // fall through to the white default.
            switch (Clock_DigitalClockLiveWallpaperService.this.preferences.sharedPreferences.getInt("fcolor", 0)) {
                default: {
                    fcolor = getColor(R.color.white);
                    break;
                }
                case 1: {
                    fcolor = getColor(R.color.mycolor1);
                    break;
                }
                case 2: {
                    fcolor = getColor(R.color.mycolor2);
                    break;
                }
                case 3: {
                    fcolor = getColor(R.color.mycolor3);
                    break;
                }
                case 4: {
                    fcolor = getColor(R.color.mycolor4);
                    break;
                }
                case 5: {
                    fcolor = getColor(R.color.mycolor5);
                    break;
                }
                case 6: {

                    fcolor = getColor(R.color.mycolor6);
                    break;
                }
                case 7: {

                    fcolor = getColor(R.color.mycolor7);
                    break;
                }
                case 8: {

                    fcolor = getColor(R.color.mycolor8);
                    break;
                }
                case 9: {

                    fcolor = getColor(R.color.mycolor9);
                    break;
                }
                case 10: {

                    fcolor = getColor(R.color.mycolor10);
                    break;
                }
            }

            // The time is drawn with this paint; drawFrame sets its size to fsize + 60 on every
            // frame.
            this.textPaint = new Paint();
            this.textPaint.setAntiAlias(true);
            this.textPaint.setDither(true);
            this.textPaint.setColor(fcolor);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setStrokeJoin(Paint.Join.ROUND);
            this.textPaint.setStrokeCap(Paint.Cap.ROUND);
            // fstyle picks an asset path from featuredFonts, and the same typeface is loaded again
            // for each of the four paints.
            this.textPaint.setTypeface(Typeface.createFromAsset(getAssets(), ClockResources.featuredFonts.get(fstyle)));

            this.smallTextPaint = new Paint();
            this.smallTextPaint.setAntiAlias(true);
            this.smallTextPaint.setDither(true);
            this.smallTextPaint.setColor(fcolor);
            this.smallTextPaint.setStyle(Paint.Style.FILL);
            this.smallTextPaint.setStrokeJoin(Paint.Join.ROUND);
            this.smallTextPaint.setStrokeCap(Paint.Cap.ROUND);
            this.smallTextPaint.setTypeface(Typeface.createFromAsset(getAssets(), ClockResources.featuredFonts.get(fstyle)));

            // Outline paint with a 5 px stroke and a 15 px outer blur in the stroke colour
            // resource; its text size and alignment are set each frame like the main paint.
            this.strokePaint = new Paint();
            this.strokePaint.setAntiAlias(true);
            this.strokePaint.setDither(true);
            this.strokePaint.setColor(getResources().getColor(R.color.text_color_stroke));
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setStrokeWidth(5.0f);
            BlurMaskFilter blurFilter = new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.OUTER);
            this.strokePaint.setMaskFilter(blurFilter);
            this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
            this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
            this.strokePaint.setTypeface(Typeface.createFromAsset(getAssets(), ClockResources.featuredFonts.get(fstyle)));

            this.glowPaint = new Paint();
            // Starts as a copy of every setting of textPaint, then takes its own colour, a 30 px
            // stroke and a 45 px outer blur.
            this.glowPaint.set(this.textPaint);
            this.glowPaint.setStrokeWidth(30f);
            this.glowPaint.setColor(getResources().getColor(R.color.text_color_trans));
            BlurMaskFilter blurFilter2 = new BlurMaskFilter(45, BlurMaskFilter.Blur.OUTER);
            this.glowPaint.setMaskFilter(blurFilter2);
            this.glowPaint.setTypeface(Typeface.createFromAsset(getAssets(), ClockResources.featuredFonts.get(fstyle)));
            this.matrix = new Matrix();
            this.camera = new Camera();

            // Posted to the handler so that each tick runs redraw on the handler's thread.
            this.drawRunnable = new Runnable() {
                public final void run() {
                    redraw();
                }
            };
            android.util.DisplayMetrics metrics = service.getApplicationContext().getResources().getDisplayMetrics();
            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;

        }

        /**
         * Draws one frame and, while visible, schedules the next one 40 ms later, which is about
         * 25 frames a second.
         */
        public final void redraw() {
            SurfaceHolder holder = getSurfaceHolder();
            // Any drawing error is swallowed and the next frame is not scheduled
            try {
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    if (canvas != null) {
                        this.drawFrame(canvas);
                    }
                } finally {
                    // The frame is posted only when a canvas was obtained and the surface is still
                    // valid; otherwise it is dropped.
                    if (canvas != null && holder.getSurface().isValid()) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
                // Clearing pending ticks first keeps only one tick queued, even when offset,
                // surface or visibility events also call redraw.
                Clock_DigitalClockLiveWallpaperService.this.handler.removeCallbacks(this.drawRunnable);
                if (this.visible) {
                    Clock_DigitalClockLiveWallpaperService.this.handler.postDelayed(this.drawRunnable, 40L);
                }
            } catch (Throwable ignored) {
            }
        }

        public final void drawFrame(Canvas canvas) {

            // Reading preferences on every frame lets a new "fsize" value, such as the one written
            // before the wallpaper chooser opens, show on the next frame without restarting the
            // engine.
            Clock_DigitalClockLiveWallpaperService.this.preferences = new PreferenceHelper(Clock_DigitalClockLiveWallpaperService.this.getBaseContext());
            int fontSize = Clock_DigitalClockLiveWallpaperService.this.preferences.sharedPreferences.getInt("fsize", 150);
            canvas.save();
            // The source rect is the whole bitmap less its last row and column, and it is
            // stretched to the screen rect of the same form, so the background fills the screen at
            // any size.
            canvas.drawBitmap(Clock_DigitalClockLiveWallpaperService.this.backgroundBitmap, new Rect(0, 0, Clock_DigitalClockLiveWallpaperService.this.backgroundBitmap.getWidth() - 1, Clock_DigitalClockLiveWallpaperService.this.backgroundBitmap.getHeight() - 1), new Rect(0, 0, screenWidth - 1, screenHeight - 1), null);
            // The dial is scaled to 60% and centred. Example: a 1080x2340 screen and a 1000x1000
            // dial give 600x600 and offsets (240, 870), and the drawn rect grows by 60 px on each
            // side to (180, 810)-(900, 1530).
            int width = (int) (0.6f * Clock_DigitalClockLiveWallpaperService.this.dialBitmap.getWidth());
            int height = (int) (0.6f * Clock_DigitalClockLiveWallpaperService.this.dialBitmap.getHeight());
            Clock_DigitalClockLiveWallpaperService.this.offsetX = (screenWidth - width) / 2;
            Clock_DigitalClockLiveWallpaperService.this.offsetY = (screenHeight - height) / 2;
            if (Clock_DigitalClockLiveWallpaperService.this.dialBitmap != null) {
                canvas.drawBitmap(Clock_DigitalClockLiveWallpaperService.this.dialBitmap, null, new Rect(Clock_DigitalClockLiveWallpaperService.this.offsetX - 60, Clock_DigitalClockLiveWallpaperService.this.offsetY - 60, Clock_DigitalClockLiveWallpaperService.this.offsetX + width + 60, Clock_DigitalClockLiveWallpaperService.this.offsetY + height + 60), null);
            }

            // The camera's save and restore keep its state unchanged across the read; the matrix
            // gets the camera transform followed by the stored translation and is then
            // concatenated onto the canvas.
            this.camera.save();
            this.camera.getMatrix(this.matrix);
            this.matrix.postTranslate(this.translateX, this.translateY);
            canvas.concat(this.matrix);
            this.camera.restore();

            // This placeholder is shown if the time formatting throws.
            String string = "xx";
            // Example: the default fsize of 150 gives 210 for the main, stroke and glow paints and
            // 150 for the small paint.
            this.textPaint.setTextSize(fontSize + 60);
            this.textPaint.setTextAlign(Paint.Align.CENTER);

            this.smallTextPaint.setTextSize(fontSize);
            this.smallTextPaint.setTextAlign(Paint.Align.CENTER);

            this.strokePaint.setTextSize(fontSize + 60);
            this.strokePaint.setTextAlign(Paint.Align.CENTER);

            this.glowPaint.setTextSize(fontSize + 60);
            this.glowPaint.setTextAlign(Paint.Align.CENTER);

            long currentTimeMillis = System.currentTimeMillis();
            try {
                // hh gives 12-hour hours from 01 to 12, with no AM/PM marker.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());
                string = simpleDateFormat.format(new Date(currentTimeMillis));
            } catch (Exception ignored) {

            }

            // With centre alignment at x 0, the text is centred on translateX, and its baseline is
            // translateY plus half the canvas width. Example: a 1080x2340 surface translates by
            // (540, 585), so the baseline sits at 585 + 540 = 1125.
            int textY = canvas.getWidth() / 2;
            canvas.drawText(string, 0.0f, textY, this.textPaint);

            // Undoes the matrix concat above, matching the save at the top of the frame.
            canvas.restore();
        }

        /**
         * Removes the pending tick so the handler no longer calls into this engine.
         */
        public final void onDestroy() {
            super.onDestroy();
            Clock_DigitalClockLiveWallpaperService.this.handler.removeCallbacks(this.drawRunnable);
        }

        /**
         * Repaints at once when the home screen scrolls; drawFrame itself does not use the
         * offsets.
         */
        public final void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            this.redraw();
        }

        public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Re-centres the text origin for the new size, then repaints right away.
            this.translateX = 0.5f * width;
            this.translateY = 0.25f * height;
            this.redraw();
        }

        public final void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible stops a redraw that is already running from queuing another tick on
            // a surface that no longer exists.
            this.visible = false;
            Clock_DigitalClockLiveWallpaperService.this.handler.removeCallbacks(this.drawRunnable);
        }

        public final void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // Becoming visible restarts the loop through redraw; hiding removes the pending tick
            // so nothing draws off screen.
            if (visible) {
                this.redraw();
            } else {
                Clock_DigitalClockLiveWallpaperService.this.handler.removeCallbacks(this.drawRunnable);
            }
        }
    }

    /**
     * Decodes the bitmaps again on every engine request and overwrites the shared fields, so every
     * engine draws the latest dial choice; with no stored "dcdn" the first dial is used.
     */
    public final WallpaperService.Engine onCreateEngine() {
        service = this;
        this.preferences = new PreferenceHelper(this);
        clockNumber = preferences.sharedPreferences.getInt("dcdn", 0);

        backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.mybg);
        dialBitmap = BitmapFactory.decodeResource(this.getResources(), ClockResources.digitalImages.get(clockNumber));

        WallpaperService.Engine engine = new ClockEngine();
        return engine;
    }
}
