/*
 * Dialog for choosing an ARGB color. It shows the starting color in the old panel and hands the
 * same value to the Clock_ColorPicker. The new panel is set only through onColorChanged, so it
 * follows the picker. The hex text field gets a ColorInputListener built with this dialog. Tapping
 * the new panel passes its color to the listener field and closes the dialog, while tapping the
 * old panel only closes it. Both panel colors are carried across recreation in the saved-state
 * bundle.
 */
package com.solvafen.liveclock.smart.watch;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.clock.ColorInputListener;

public final class ColorPickerDialog extends Dialog implements Clock_ColorPicker.OnColorChangedListener, View.OnClickListener {
    public Clock_ColorPicker mColorPicker;
    public Clock_ColorPickerPanelView mOldColorPanel;
    public Clock_ColorPickerPanelView mNewColorPanel;
    /**
     * Set by the caller, possibly after show(). It is read only when the new panel is tapped;
     * while it is null, a tap just closes the dialog.
     */
    public OnColorSelectedListener listener;
    public EditText mHexEditText;
    public ColorStateList mHexTextColors;

    public ColorPickerDialog(SettingsActivity activity, int argb) {
        super(activity);
        // Requests a 32-bit RGBA window surface so the picker's colors are not drawn at a reduced
        // depth.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_color_picker, null);
        setContentView(view);
        setTitle(R.string.dialog_color_picker);
        mColorPicker = view.findViewById(R.id.color_picker_view);
        mOldColorPanel = view.findViewById(R.id.old_color_panel);
        mNewColorPanel = view.findViewById(R.id.new_color_panel);
        mHexEditText = view.findViewById(R.id.hex_val);

        mHexEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mHexTextColors = mHexEditText.getTextColors();
        mHexEditText.setOnEditorActionListener(new ColorInputListener(this));

        // Insets the row that holds both panels by the picker's drawing offset on left and right,
        // rounded to whole pixels, so the panels line up with the picker's drawn area.
        LinearLayout parent = (LinearLayout) mOldColorPanel.getParent();
        parent.setPadding(Math.round(mColorPicker.getDrawingOffset()), 0,
                Math.round(mColorPicker.getDrawingOffset()), 0);
        mOldColorPanel.setOnClickListener(this);
        mNewColorPanel.setOnClickListener(this);
        mColorPicker.setOnColorChangedListener(this);
        mOldColorPanel.setColor(argb);
        mColorPicker.setColor(argb, true);
    }

    public void onColorChanged(int color) {
        mNewColorPanel.setColor(color);
    }

    @Override
    public void onClick(View v) {
        // Any tap dismisses the dialog. Only the new panel reports its color first, so the old
        // panel works as a cancel.
        switch (v.getId()) {
            case R.id.new_color_panel:
                if (listener != null) {
                    listener.onColorSelected(mNewColorPanel.getColor());
                }
                break;
        }
        dismiss();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The keys must match onSaveInstanceState. The new color goes back through the picker
        // rather than straight into the new panel.
        mOldColorPanel.setColor(savedInstanceState.getInt("old_color"));
        mColorPicker.setColor(savedInstanceState.getInt("new_color"), true);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt("old_color", mOldColorPanel.getColor());
        state.putInt("new_color", mNewColorPanel.getColor());
        return state;
    }

    public interface OnColorSelectedListener {

        /**
         * Called when a color is selected.
         *
         * @param color The selected color.
         */
        void onColorSelected(int color);

    }
}
