/*
 * Full-screen exit confirmation built from activity_exit. onCreate starts a MAX native ad load
 * with this activity and wires the two buttons. Yes calls finishAffinity, which finishes this
 * activity and every activity below it in the same task; No only finishes this one, so the user
 * lands on whichever activity launched it.
 */
package com.solvafen.liveclock.smart.watch;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import app.ads.MaxAdHelper;

/**
 * Asks before leaving the app, with a native ad in fl_adplaceholder. Yes closes every screen of
 * the app, No returns to the main screen.
 */
public class Clock_Exit_Activity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);

        // A failed MAX load falls back to the AdMob native chain inside MaxAdHelper.
        MaxAdHelper.loadMaxNativeAd(this);

        Button yesButton = findViewById(R.id.btn_yes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });

        Button noButton = findViewById(R.id.btn_no);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
