/*
 * commit writes synchronously on the calling thread, so a read right after it sees the new value.
 */
package prefs;

import android.content.Context;

/**
 * Writes to the preferences file named after the package, committing at once.
 */
public final class PrefsWriter {
    public static void putInt(Context context, int mode, String key, int value) {
        context.getSharedPreferences(context.getPackageName(), mode).edit().putInt(key, value).commit();
    }
}
