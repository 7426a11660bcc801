package app.clock;

import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;

/**
 * Holds the splash activity; AdInitRunnable reaches the activity and its preferences through it.
 */
public final class SplashResponseListener implements b3.p_2.b_2<String> {
    public final Clock_SplashScreenActivity activity;

    public SplashResponseListener(Clock_SplashScreenActivity activity) {
        this.activity = activity;
    }
}
