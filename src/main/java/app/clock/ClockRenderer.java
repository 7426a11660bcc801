/*
 * Custom View that draws a digital clock from state pushed in through update. The caller sets
 * position, width, time, colours and options, and onDraw then lays out the time, day, date and
 * battery text with one shared Paint. update does not call invalidate, so the caller must request
 * the redraw. The date pattern comes from SettingsActivity.dateFormats, indexed by form.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.solvafen.liveclock.smart.watch.SettingsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Digital clock: the time, with the day name and date below it and the battery percent above it,
 * centred on (x, y) and as wide as the given width, over the background colour.
 */
public class ClockRenderer extends View {
    public int centerX, centerY, clockWidth;
    public Date date;
    public boolean showDate, showDay, use24h, shadow, showSeconds, showBattery;
    public int clockColor, bgColor, battery, form;
    public String font;
    public Typeface typeface;
    /**
     * Centre alignment, set once in the constructor, makes every drawText x coordinate the
     * horizontal centre of the text.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClockRenderer(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * font must be a decimal string, because parseInt throws on anything else, and a null font
     * throws on equals. The first call always loads a typeface, because this.font starts null.
     */
    public void update(int x, int y, int width, Date date, boolean showDate, boolean showDay, int clockColor,
                       int bgColor, boolean use24h, boolean shadow, int battery, boolean showSeconds,
                       boolean showBattery, int form, String font) {
        this.centerX = x;
        this.centerY = y;
        this.clockWidth = width;
        this.date = date;
        this.showDate = showDate;
        this.showDay = showDay;
        this.clockColor = clockColor;
        this.bgColor = bgColor;
        this.use24h = use24h;
        this.shadow = shadow;
        this.battery = battery;
        this.showSeconds = showSeconds;
        this.showBattery = showBattery;
        this.form = form;
        // Font "1".."10" is the asset a.ttf..j.ttf; it is loaded again only when it changes.
        if (!font.equals(this.font)) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), (char) ('a' + Integer.parseInt(font) - 1) + ".ttf");
            this.font = font;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        paint.setTypeface(typeface);
        paint.setColor(clockColor);
        if (shadow) {
            paint.setShadowLayer(6f, 3f, 3f, Color.BLACK);
        } else {
            paint.clearShadowLayer();
        }
        // A new SimpleDateFormat is built on every frame with the default locale and time zone; hh
        // gives 12-hour time without an AM/PM marker.
        String time = new SimpleDateFormat((use24h ? "HH:mm" : "hh:mm") + (showSeconds ? ":ss" : "")).format(date);
        // The time's text size is chosen so that the time is exactly clockWidth wide.
        paint.setTextSize(100f);
        // Measuring at size 100 and scaling: if the time measures 400 px at size 100 and
        // clockWidth is 800, the size becomes 200.
        float timeSize = 100f * clockWidth / paint.measureText(time);
        paint.setTextSize(timeSize);
        // The baseline is moved down by a third of the size; with size 200 and centerY 500, it is
        // at 566.67.
        canvas.drawText(time, centerX, centerY + timeSize / 3, paint);

        float small = timeSize / 4;
        paint.setTextSize(small);
        // Day and date lines use a quarter of the time size, and the first one sits 1.5 small
        // sizes below the time's baseline; with size 200, small is 50 and that line is 75 below
        // the baseline.
        float line = centerY + timeSize / 3 + small * 1.5f;
        if (showDay) {
            canvas.drawText(new SimpleDateFormat("EEEE").format(date), centerX, line, paint);
            // The date line moves down only when the day line was drawn, so a date shown alone
            // takes the day's slot.
            line += small * 1.3f;
        }
        if (showDate) {
            // form must be a valid index into dateFormats, or this throws during drawing.
            canvas.drawText(new SimpleDateFormat(SettingsActivity.dateFormats[form].toString()).format(date), centerX, line, paint);
        }
        if (showBattery) {
            // Drawn above the time: with size 200 and small 50, the baseline is at centerY minus
            // 133.33 minus 25.
            canvas.drawText(battery + "%", centerX, centerY - timeSize * 2 / 3 - small / 2, paint);
        }
    }
}
