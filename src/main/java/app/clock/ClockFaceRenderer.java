/*
 * Draws an analog clock onto a caller's Canvas, and reads its look from preferences and
 * ClockSettings on every call. drawClock decodes the dial and hand bitmaps again and scales them
 * to a size taken from the screen width. It shifts the canvas by stored alignment offsets and
 * draws the face and any enabled day, date, digital time and battery text. It then rotates each
 * hand about the view centre. Two shared Paint objects carry the primary and secondary colour
 * tints, and batteryLevel is refreshed just before the battery text is drawn.
 */
package app.clock;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.text.format.DateFormat;

import com.solvafen.liveclock.smart.watch.R;

import prefs.PrefsReader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class ClockFaceRenderer {
    public Bitmap faceBitmap;
    public Bitmap dialBitmap;
    public Bitmap hourHand;
    public Bitmap minuteHand;
    public Bitmap secondHand;

    public Context context;

    /**
     * viewWidth and viewHeight hold the size from the last drawClock call; batteryLevel is a
     * percentage that stays 0 until the battery text has been drawn once.
     */
    public int viewWidth, viewHeight, batteryLevel;
    public Paint paint;
    public Paint dialPaint;
    public Paint secondPaint;
    /**
     * Both dial arrays are indexed by the same "clock" preference, so they must keep matching
     * order and length; an index outside 0–4 throws ArrayIndexOutOfBoundsException.
     */
    public int[] dialResIds = {
            R.drawable.b_number,
            R.drawable.b_roman,
            R.drawable.b,
            R.drawable.b_s1,
            R.drawable.b_ss1
    };
    public int[] altDialResIds = {
            R.drawable.a_number,
            R.drawable.a_roman,
            R.drawable.a,
            R.drawable.a_s1,
            R.drawable.a_ss1
    };

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context receiverContext, Intent intent) {
            // The level is scaled to a percentage, for example level 45 of scale 50 gives 0.9 ×
            // 100 = 90.
            batteryLevel = (int) ((((float) intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)) / ((float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1))) * 100.0f);
        }
    };
    public BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    @SuppressLint("NewApi")
    public ClockFaceRenderer(Context context) {
        paint = new Paint();
        this.context = context;
        // With centre alignment, the x passed to drawText is the middle of the text, which the
        // layout in drawClock relies on.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        dialPaint = new Paint();
        secondPaint = new Paint();
        // dialPaint copies the flags of paint before either gets a colour filter, while
        // secondPaint is copied from paint later, in drawClock.
        dialPaint.set(paint);
    }

    /**
     * The x and y axes are scaled separately, so the aspect ratio can change; for example 400×200
     * scaled to 300×300 uses factors 0.75 and 1.5.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        decodeOptions.inJustDecodeBounds = false;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) targetWidth) / ((float) width), ((float) targetHeight) / ((float) height));
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), scaled);
        // The filter is set on the drawable only; the returned bitmap itself is not tinted.
        bitmapDrawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
        return bitmapDrawable.getBitmap();
    }

    @SuppressLint({"DefaultLocale", "SimpleDateFormat"})
    public final void drawClock(Canvas canvas, int height, int width) {
        viewWidth = width;
        viewHeight = height;
        paint.setColorFilter(new PorterDuffColorFilter(ClockSettings.getPrimaryColor(context), PorterDuff.Mode.MULTIPLY));
        dialPaint.setColorFilter(new PorterDuffColorFilter(ClockSettings.getSecondaryColor(context), PorterDuff.Mode.MULTIPLY));
        // For example, a screen width of 1080 and a clock_size of 1 give 1 + 540 = 541 px, and a
        // text size of 541 / 17 = 31.
        int clockSize = PrefsReader.getInt(context, 0, "clock_size", 1) + (ClockSettings.getScreenWidth(context) / 2);
        paint.setTextSize(clockSize / 17);
        paint.setColor(ClockSettings.getPrimaryColor(context));
        faceBitmap = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), dialResIds[PrefsReader.getInt(context, 0, "clock", 0)]), clockSize, clockSize);
        dialBitmap = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), altDialResIds[PrefsReader.getInt(context, 0, "clock", 0)]), clockSize, clockSize);
        hourHand = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.hor), clockSize, clockSize);
        minuteHand = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.min), clockSize, clockSize);
        // The second hand is decoded only in mode 0, the same check that guards its drawing, so
        // secondHand is set whenever it is drawn.
        if (ClockSettings.getSecondHandMode(context) == 0) {
            secondHand = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sec), clockSize, clockSize);
        }
        // The canvas moves right and down by a quarter of the screen, and a larger stored
        // alignment value pulls the clock back left or up.
        canvas.translate((float) ((ClockSettings.getScreenWidth(context) / 4) - context.getSharedPreferences(context.getPackageName(), 0).getInt("clock_aign_horizontal", 0)), ((float) ((ClockSettings.getScreenHeight(context) / 4) - context.getSharedPreferences(context.getPackageName(), 0).getInt("clock_aign", 0))));
        // Subtracting half of clockSize from the view centre centres the square bitmap, and the
        // face takes the secondary-colour tint.
        canvas.drawBitmap(faceBitmap, (float) ((viewWidth / 2) - (clockSize / 2)), (float) ((viewHeight / 2) - (clockSize / 2)), dialPaint);
        // With "gradiant" at 0 the overlay takes the primary tint, otherwise the secondary tint,
        // the same as the face.
        if (PrefsReader.getInt(context, 0, "gradiant", 0) == 0) {
            canvas.drawBitmap(dialBitmap, (float) ((viewWidth / 2) - (clockSize / 2)), (float) ((viewHeight / 2) - (clockSize / 2)), paint);
        } else {
            canvas.drawBitmap(dialBitmap, (float) ((viewWidth / 2) - (clockSize / 2)), (float) ((viewHeight / 2) - (clockSize / 2)), dialPaint);
        }
        Calendar instance = Calendar.getInstance();
        // Calendar.HOUR runs 0–11, which matches the 30 degrees per hour used for the hour hand.
        int hour = instance.get(Calendar.HOUR);
        int minute = instance.get(Calendar.MINUTE);
        int second = instance.get(Calendar.SECOND);
        // For each text item here, a preference value of 0 shows it and any other value hides it.
        if (PrefsReader.getInt(context, 0, "day", 0) == 0) {
            String dayText = new StringBuilder(String.valueOf(new SimpleDateFormat("EEE").format(new Date()).toUpperCase())).toString();
            // The day text sits clockSize / 3.8 left of centre and the date sits clockSize / 4
            // right of it, both clockSize / 40 below centre.
            canvas.drawText(dayText, (float) ((((double) (canvas.getWidth() / 2)) - (((double) clockSize) / 3.8d))), (float) ((canvas.getHeight() / 2) + (clockSize / 40)), paint);
        }
        if (PrefsReader.getInt(context, 0, "date", 0) == 0) {
            canvas.drawText(instance.get(Calendar.DAY_OF_MONTH) + " " + ((String) DateFormat.format("MMM", new Date())).toUpperCase(), (float) ((canvas.getWidth() / 2) + (clockSize / 4)), (float) ((canvas.getHeight() / 2) + (clockSize / 40)), paint);
        }
        String str = instance.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
        if (PrefsReader.getInt(context, 0, "digit", 0) == 0) {
            // The "hh" pattern gives 12-hour time, which is why AM or PM is appended; the line
            // sits a further clockSize / 4 below the day and date.
            canvas.drawText(new SimpleDateFormat("hh:mm").format(new Date()) + " " + str, (float) (canvas.getWidth() / 2), (float) (((canvas.getHeight() / 2) + (clockSize / 40)) + (clockSize / 4)), paint);
        }
        if (PrefsReader.getInt(context, 0, "bat", 0) == 0) {
            // The receiver reads the level from the sticky broadcast; a null receiver registers nothing.
            batteryReceiver.onReceive(context, context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
            canvas.drawText(batteryLevel + "%", (float) (canvas.getWidth() / 2), (float) ((canvas.getHeight() / 2) - ((clockSize / 40) + (clockSize / 5))), paint);
        }
        // save/restore keeps the hour and minute rotations from carrying over into the next hand.
        canvas.save();
        // The hour angle adds half a degree per minute, using integer division; for example 3:45
        // gives 90 + 22 = 112 degrees.
        canvas.rotate((float) ((hour * 30) + (minute / 2)), (float) (width / 2), (float) (height / 2));
        canvas.drawBitmap(hourHand, (float) ((viewWidth / 2) - (clockSize / 2)), (float) ((viewHeight / 2) - (clockSize / 2)), paint);
        canvas.restore();
        canvas.save();
        // Only whole minutes are used, so the minute hand moves once per minute.
        canvas.rotate((float) (minute * 6), (float) (width / 2), (float) (height / 2));
        canvas.drawBitmap(minuteHand, (float) ((viewWidth / 2) - (clockSize / 2)), (float) ((viewHeight / 2) - (clockSize / 2)), paint);
        canvas.restore();
        secondPaint.set(paint);
        // secondPaint copies paint and then replaces its tint with red.
        secondPaint.setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY));
        if (ClockSettings.getSecondHandMode(context) == 0) {
            // This rotation is not restored, so the canvas is still translated and rotated when
            // the method returns.
            canvas.rotate((float) (second * 6), (float) (width / 2), (float) (height / 2));
            canvas.drawBitmap(secondHand, (float) ((viewWidth / 2) - (clockSize / 2)), (float) ((viewHeight / 2) - (clockSize / 2)), secondPaint);
        }
    }
}
