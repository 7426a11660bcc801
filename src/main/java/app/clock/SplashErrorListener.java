package app.clock;

import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;

/**
 * Only holds the splash activity; it adds no behavior itself.
 */
public final class SplashErrorListener implements b3.p_2.a_2 {
    public final Clock_SplashScreenActivity activity;

    public SplashErrorListener(Clock_SplashScreenActivity activity) {
        this.activity = activity;
    }
}
