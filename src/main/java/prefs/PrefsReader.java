/*
 * Each call looks the file up again by package name with the given mode, and returns defValue when
 * the key is absent.
 */
package prefs;

import android.content.Context;

/**
 * Reads the preferences file named after the package.
 */
public final class PrefsReader {
    public static int getInt(Context context, int mode, String key, int defValue) {
        return context.getSharedPreferences(context.getPackageName(), mode).getInt(key, defValue);
    }
}
