/*
 * Launch screen that starts two independent tasks in onCreate. The first is an AdMob interstitial
 * load whose result goes to InterstitialLoadCallback. The second is a Volley PackageInfoRequest
 * whose success and failure go to SplashResponseListener and SplashErrorListener. Every listener
 * is handed this activity, and an exit button is wired through ExitClickListener so the user can
 * leave while waiting.
 */
package com.solvafen.liveclock.smart.watch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ads.AdConfig;
import app.clock.ExitClickListener;
import app.clock.InterstitialLoadCallback;
import app.clock.PackageInfoRequest;
import app.clock.SplashErrorListener;
import app.clock.SplashResponseListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;


/**
 * Launcher: preloads an interstitial and asks the config server about this package. Either answer
 * goes on through AdInitRunnable, which opens the main screen and finishes this one.
 */
public class Clock_SplashScreenActivity extends AppCompatActivity {

    /**
     * Interstitial slots shared with AdHelper and MaxAdHelper; null while no ad is loaded.
     */
    public static InterstitialAd admobInterstitial;
    /**
     * Being static, these slots outlive this activity once it finishes.
     */
    public static InterstitialAd secondAdmobInterstitial;
    public static MaxInterstitialAd maxInterstitialAd;

    /**
     * The package-named preferences file; the config answer's values are stored here.
     */
    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Assigned before any load or request is started below, so the field is already set when a
        // callback can first arrive.
        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        Button exitButton = findViewById(R.id.btn_exit);
        exitButton.setOnClickListener(new ExitClickListener(this));

        AdRequest.Builder builder = new AdRequest.Builder();
        InterstitialAd.load(this, AdConfig.admobInterstitialId, new AdRequest(builder), new InterstitialLoadCallback(this));

        RequestQueue queue = Volley.newRequestQueue(this);
        // Volley.newRequestQueue starts the queue it returns, so the request is sent as soon as it
        // is added.
        queue.add(new PackageInfoRequest(this, new SplashResponseListener(this), new SplashErrorListener(this)));
    }
}
