/*
 * Preference that registers as a click listener and as a ColorPickerDialog color receiver, but its
 * click handler returns false and its color callback has an empty body.
 */
package com.solvafen.liveclock.smart.watch;

import android.preference.Preference;

public final class ColorPreference extends Preference implements
        Preference.OnPreferenceClickListener,
        ColorPickerDialog.OnColorSelectedListener {
    public static final int DEFAULT_INT = 0;

    protected ColorPreference() {
        super(null);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }

    @Override
    public void onColorSelected(int color) {
    }
}
