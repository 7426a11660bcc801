/*
 * Builds a fresh object from the delegate on every get call; nothing is cached between calls.
 */
package app.di.wiring;

import android.app.Application;

import data.DataSource;
import di.ContextHolder;
import di.ContextModule;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceProvider implements Provider, Factory {
    public final Object delegate;
    public final int id;

    public ServiceProvider(Object delegate, int id) {
        this.id = id;
        this.delegate = delegate;
    }

    // id selects which object this provider builds
    @Override
    public Object get() {
        switch (id) {
            case 1:
                ContextHolder ctx = (ContextHolder) delegate;
                // Id 1 expects the delegate to be a ContextHolder and wraps its context in a new
                // DataSource.
                DataSource datasource = new DataSource(ctx.context);
                return datasource;
            default:
                // Any other id expects the delegate to be a Provider of the Application and builds
                // a new ContextModule from it; a delegate of the wrong type throws
                // ClassCastException.
                Application app = (Application) ((Provider) delegate).get();
                ContextModule module = new ContextModule(app);
                return module;
        }
    }
}
