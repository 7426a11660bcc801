package app.clock;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Holds the splash activity; AdInitRunnable reaches the activity and its preferences through it.
 */
public final class SplashResponseListener implements Response.Listener<String> {
    public final Clock_SplashScreenActivity activity;

    public SplashResponseListener(Clock_SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // Each top-level value of the config is stored as a string under its own key; an answer
        // that is not a JSON object stores nothing and the defaults stay.
        try {
            JSONObject config = new JSONObject(response);
            SharedPreferences.Editor editor = this.activity.preferences.edit();
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                editor.putString(key, config.getString(key));
            }
            editor.commit();
        } catch (JSONException unused) {
        }
        // After Exit has finished the splash, a late answer goes no further.
        if (this.activity.isFinishing()) return;
        new AdInitRunnable(this, this.activity.getApplication()).run();
    }
}
