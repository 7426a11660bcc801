/*
 * Handles the Done key on the hex field of a ColorPickerDialog. It hides the keyboard and accepts
 * input of 6 to 9 characters, adding a leading '#' when there is none. Input that parses is pushed
 * to the picker and the normal text colour comes back. Input of the wrong length, or input that
 * Color.parseColor rejects, turns the text red.
 */
package app.clock;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.solvafen.liveclock.smart.watch.Clock_ColorPicker;
import com.solvafen.liveclock.smart.watch.ColorPickerDialog;

public final class ColorInputListener implements TextView.OnEditorActionListener {
    public final ColorPickerDialog editorHost;

    public ColorInputListener(ColorPickerDialog dialog) {
        editorHost = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false for any other action leaves that key to the default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
        String input = editorHost.mHexEditText.getText().toString();
        // The length check runs before '#' is added; for example "FF0000" (6 characters) passes
        // and becomes "#FF0000", while a 4-character "#FFF" turns red.
        if (input.length() > 5 && input.length() < 10) {
            try {
                Clock_ColorPicker pickerView = editorHost.mColorPicker;
                if (!input.startsWith("#")) {
                    input = "#" + input;
                }
                pickerView.setColor(Color.parseColor(input), true);
                editorHost.mHexEditText.setTextColor(editorHost.mHexTextColors);
            } catch (IllegalArgumentException unused) {
                // Red marks input that parseColor rejected.
                editorHost.mHexEditText.setTextColor(Color.RED);
            }
        } else {
            editorHost.mHexEditText.setTextColor(Color.RED);
        }
        // Done is reported as handled whether the colour was accepted or not.
        return true;
    }
}
