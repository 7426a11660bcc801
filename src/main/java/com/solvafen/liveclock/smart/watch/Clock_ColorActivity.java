/*
 * Lets the user pick one of two clock colors with Clock_ColorPicker and stores it.
 * ClockSettings.getEditedColor chooses the slot: 1 loads the primary color and saves under
 * "color1", 2 loads the secondary color and saves under "color2".
 */
package com.solvafen.liveclock.smart.watch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.clock.ClockSettings;
import prefs.PrefsWriter;

public class Clock_ColorActivity extends Activity {
    public Context appContext;
    public Clock_ColorPicker cp;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        appContext = this.getApplicationContext();
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.color_picker);

        cp = (Clock_ColorPicker) findViewById(R.id.colorPicker1);

        // Any other slot value leaves the picker at its initial white and makes the save button
        // write nothing; setColor without a redraw is enough because the view has not drawn yet.
        if (ClockSettings.getEditedColor(appContext) == 1) cp.setColor(ClockSettings.getPrimaryColor(appContext));
        else if (ClockSettings.getEditedColor(appContext) == 2) cp.setColor(ClockSettings.getSecondaryColor(appContext));

        ImageView save = (ImageView) findViewById(R.id.button);
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int color = cp.getColor();

                // The slot is read again at save time rather than kept from onCreate.
                if (ClockSettings.getEditedColor(appContext) == 1) {
                    PrefsWriter.putInt(appContext,0, "color1", color);
                } else if (ClockSettings.getEditedColor(appContext) == 2) {
                    PrefsWriter.putInt(appContext,0, "color2", color);
                }

                finish();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
