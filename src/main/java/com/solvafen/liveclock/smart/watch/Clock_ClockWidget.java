/*
 * Links the clock widget's lifecycle to Clock_WidgetService through the shared WidgetServiceHelper
 * instance. Enabling or updating starts the service when it is not running and then calls enable.
 * Disabling sets the service's static isDisabled flag, cancels notification 1661, cleans up, stops
 * the service if it is still running and calls disable. Before each helper call, the helper's
 * context field is set to the context of the current broadcast.
 */
package com.solvafen.liveclock.smart.watch;

import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.clock.WidgetServiceHelper;

public class Clock_ClockWidget extends AppWidgetProvider {
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Log.e("delete", "service");
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        // The flag is set before any cleanup, while onEnabled clears it only after the start and
        // enable calls.
        Clock_WidgetService.isDisabled = true;
        Log.e("disable", "service");
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(1661);
        WidgetServiceHelper.getInstance().context = context;
        if (WidgetServiceHelper.getInstance().isServiceRunning(Clock_WidgetService.class)) {
            WidgetServiceHelper.getInstance().context = context;
            WidgetServiceHelper.getInstance().cleanup();
            // Checked again after cleanup; the service is stopped only if it is still running,
            // using whatever context the helper holds at that point.
            if (WidgetServiceHelper.getInstance().isServiceRunning(Clock_WidgetService.class)) {
                Context serviceContext = WidgetServiceHelper.getInstance().context;
                serviceContext.stopService(
                        new Intent(serviceContext, Clock_WidgetService.class));
            }
        }
        WidgetServiceHelper.getInstance().context = context;
        WidgetServiceHelper.getInstance().disable();
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        Log.e("Enable", "service");
        WidgetServiceHelper.getInstance().context = context;
        if (!WidgetServiceHelper.getInstance().isServiceRunning(Clock_WidgetService.class)) {
            WidgetServiceHelper.getInstance().context = context;
            WidgetServiceHelper.getInstance().startService(Clock_WidgetService.class);
        }


        WidgetServiceHelper.getInstance().context = context;
        WidgetServiceHelper.getInstance().enable();
        Clock_WidgetService.isDisabled = false;
        super.onEnabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int appWidgetId : appWidgetIds) {
        }
        // Runs on every update broadcast, so a service that has stopped is started again here.
        WidgetServiceHelper.getInstance().context = context;
        if (!WidgetServiceHelper.getInstance().isServiceRunning(Clock_WidgetService.class)) {
            WidgetServiceHelper.getInstance().context = context;
            WidgetServiceHelper.getInstance().startService(Clock_WidgetService.class);
        }
        WidgetServiceHelper.getInstance().context = context;
        // enable is called on every update, even when the service was already running.
        WidgetServiceHelper.getInstance().enable();
        super.onUpdate(context, appWidgetManager, appWidgetIds);


    }

}
