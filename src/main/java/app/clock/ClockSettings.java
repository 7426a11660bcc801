/*
 * Static accessors that each read or write one int preference through PrefsReader.getInt or
 * PrefsWriter.putInt, using a fixed key and 0 as the second argument; the getters pass a fallback
 * as their last argument.
 */
package app.clock;

import android.content.Context;
import android.graphics.Color;

import prefs.PrefsReader;
import prefs.PrefsWriter;

/**
 * The analog clock's settings in the preferences file named after the package.
 */
public final class ClockSettings {
    /** Stored by the main screen on its first run; until then the display's own size. */
    public static int getScreenWidth(Context context) {
        // Both screen getters fall back to the live DisplayMetrics size, which follows the current
        // orientation, so a width and height that were never stored can swap after rotation.
        return PrefsReader.getInt(context, 0, "size_width", context.getResources().getDisplayMetrics().widthPixels);
    }

    public static int getScreenHeight(Context context) {
        return PrefsReader.getInt(context, 0, "size_height", context.getResources().getDisplayMetrics().heightPixels);
    }

    /** 0 shows the second hand. */
    public static int getSecondHandMode(Context context) {
        return PrefsReader.getInt(context, 0, "second", 0);
    }

    /** 1 or 2: which colour Clock_ColorActivity edits. */
    public static int getEditedColor(Context context) {
        return PrefsReader.getInt(context, 0, "temp1", 0);
    }

    public static int getPrimaryColor(Context context) {
        // White and gray are the fallbacks until colours are stored.
        return PrefsReader.getInt(context, 0, "color1", Color.WHITE);
    }

    public static int getSecondaryColor(Context context) {
        return PrefsReader.getInt(context, 0, "color2", Color.GRAY);
    }

    public static void setClockType(Context context, int type) {
        // Values are written as given; neither setter checks the range.
        PrefsWriter.putInt(context, 0, "clock", type);
    }

    /** 0 black, 1 the primary colour, 2 the secondary colour. */
    public static void setBackgroundType(Context context, int type) {
        PrefsWriter.putInt(context, 0, "background", type);
    }
}
