package app.clock;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.solvafen.liveclock.smart.watch.Clock_ColorPicker;
import com.solvafen.liveclock.smart.watch.ColorPickerDialog;
import com.solvafen.liveclock.smart.watch.ColorPreference;

/**
 * Applies the hex color typed into the dialog field when the keyboard's Done action fires.
 */
public final class ColorInputListener implements TextView.OnEditorActionListener {
    public final ColorPickerDialog editorHost;

    public ColorInputListener(ColorPickerDialog dialog) {
        editorHost = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            // Returning false leaves other editor actions to default handling.
            return false;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) textView.getContext().getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
        String input = editorHost.mHexEditText.getText().toString();
        if (input.length() > 5 && input.length() < 10) {
            try {
                Clock_ColorPicker pickerView = editorHost.mColorPicker;
                int defaultValue = ColorPreference.DEFAULT_INT;
                // Color.parseColor needs a leading '#', so input such as "FF0000" is accepted too.
                if (!input.startsWith("#")) {
                    input = "#" + input;
                }
                pickerView.setColor(Color.parseColor(input), true);
                editorHost.mHexEditText.setTextColor(editorHost.mHexTextColors);
            } catch (IllegalArgumentException unused) {
                // -65536 is opaque red (0xFFFF0000). It marks input that parseColor rejected.
                editorHost.mHexEditText.setTextColor(-65536);
            }
        } else {
            editorHost.mHexEditText.setTextColor(-65536);
        }
        // Returning true consumes the Done action.
        return true;
    }
}
