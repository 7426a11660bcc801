/*
 * Application subclass whose only content is the constant DEFAULT_VALUE, set to 0.
 */
package app.clock;

import android.app.Application;

public final class ClockApplication extends Application {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
