/*
 * Full-screen page built from activity_setting with four buttons. Back defers to onBackPressed.
 * Share and the external privacy link are handled by ShareClickListener and
 * PrivacyPolicyClickListener, both given this activity. The last button starts Clock_PrivacyPloicy
 * on top of this page. The page stores nothing, so it holds no state between launches.
 */
package com.solvafen.liveclock.smart.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import app.clock.PrivacyPolicyClickListener;
import app.clock.ShareClickListener;

/**
 * App settings page: share the app, the privacy policy in the browser or in the app's own page.
 */
public class Clock_SettingActivityMAin extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setting);

        Button backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed rather than finish follows the same path as the
                // system back key.
                onBackPressed();
            }
        });

        Button shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(new ShareClickListener(this));

        Button privacyButton = findViewById(R.id.privacy_policy);
        privacyButton.setOnClickListener(new PrivacyPolicyClickListener(this));

        Button privacyAppButton = findViewById(R.id.privacy_policy_app);
        privacyAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Clock_SettingActivityMAin.this, Clock_PrivacyPloicy.class));
            }
        });
    }
}
