/*
 * Opens the private file clock_prefs once and keeps a single editor for it; edits made through
 * editor are saved only when a caller applies or commits them.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file shared by the analog dial choice and the digital clock settings.
 */
public final class PreferenceHelper {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public PreferenceHelper(Context context) {
        sharedPreferences = context.getSharedPreferences("clock_prefs", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
}
