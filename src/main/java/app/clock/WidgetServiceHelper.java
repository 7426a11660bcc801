/*
 * Lazy singleton for work on services. It checks whether a service class is running, starts one as
 * a foreground service, stops Clock_WidgetService, and turns that service's manifest component on
 * or off. Every method reads the shared context field, so a null context throws
 * NullPointerException, and the last caller's context stays held by the singleton.
 */
package app.clock;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.solvafen.liveclock.smart.watch.Clock_WidgetService;

/**
 * Starts, stops and switches the widget service on and off. Callers set context before each use.
 */
public final class WidgetServiceHelper {
    public static WidgetServiceHelper instance;
    public Context context;

    public static WidgetServiceHelper getInstance() {
        if (instance == null) instance = new WidgetServiceHelper();
        return instance;
    }

    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares class names against every running service the ActivityManager reports, with
        // Integer.MAX_VALUE asking for no limit; on newer Android versions getRunningServices
        // lists only the app's own services.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) return true;
        }
        return false;
    }

    public void startService(Class<?> serviceClass) {
        // startForegroundService obliges the started service to call startForeground soon after it
        // starts, otherwise the system stops the app.
        ContextCompat.startForegroundService(context, new Intent(context, serviceClass));
    }

    /** Stops the widget service. */
    public void cleanup() {
        context.stopService(new Intent(context, Clock_WidgetService.class));
    }

    public void enable() {
        setServiceState(PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    /** With no widgets left the service component is switched off, so nothing restarts it. */
    public void disable() {
        setServiceState(PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    public void setServiceState(int state) {
        // DONT_KILL_APP keeps the app process alive while the component state changes.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, Clock_WidgetService.class),
                state, PackageManager.DONT_KILL_APP);
    }
}
