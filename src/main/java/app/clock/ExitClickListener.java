/*
 * Click handler for Exit that calls finishAffinity on the splash.
 */
package app.clock;

import android.view.View;

import com.solvafen.liveclock.smart.watch.Clock_SplashScreenActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final Clock_SplashScreenActivity splashActivity;

    public ExitClickListener(Clock_SplashScreenActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        // This closes the splash and the activities below it in its task, and the splash listeners
        // check isFinishing before starting ad setup.
        this.splashActivity.finishAffinity();
    }
}
