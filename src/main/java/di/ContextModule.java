/*
 * Stores the Application it is given; the test gets one from ServiceProvider with id 2.
 */
package di;

import android.app.Application;

/**
 * Supplies the application as the app's context.
 */
public final class ContextModule {
    public final Application application;

    public ContextModule(Application application) {
        this.application = application;
    }
}
