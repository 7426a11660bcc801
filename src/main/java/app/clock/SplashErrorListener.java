package app.clock;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;

/**
 * Without a config answer the splash goes on with the defaults, unless Exit has finished it.
 */
public final class SplashErrorListener implements Response.ErrorListener {
    public final Clock_SplashScreenActivity activity;

    public SplashErrorListener(Clock_SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (this.activity.isFinishing()) return;
        new AdInitRunnable(new SplashResponseListener(this.activity), this.activity.getApplication()).run();
    }
}
