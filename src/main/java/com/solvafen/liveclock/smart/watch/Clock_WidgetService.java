/*
 * Each tick asks AppWidgetManager for all Clock_ClockWidget ids and builds a fresh AnalogClock. It
 * lays the clock out as a SIZE by SIZE view, renders it into an ARGB bitmap and pushes one
 * RemoteViews with that bitmap to all ids at once. onStartCommand promotes the service to the
 * foreground and restarts the loop, and onDestroy cancels it. The loop itself decides when to
 * stop, from isDisabled or an empty id list.
 */
package com.solvafen.liveclock.smart.watch;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.solvafen.liveclock.smart.watch.Clock_Utils.AnalogClock;

/**
 * Foreground service that draws the analog clock chosen on the main screen into every
 * Clock_ClockWidget once a second, and stops itself when disabled or when no widget is left.
 */
public class Clock_WidgetService extends Service {
    /**
     * Checked only at the start of each tick, so setting it stops the service at the next tick, at
     * most about a second later.
     */
    public static boolean isDisabled;
    /**
     * Edge in pixels of the rendered square: 400 × 400 × 4 bytes is 640,000 bytes for each frame's
     * bitmap.
     */
    public static final int SIZE = 400;
    /**
     * Created with no looper argument on the thread that creates the service, the main thread, so
     * every tick runs there.
     */
    public final Handler handler = new Handler();
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            AppWidgetManager manager = AppWidgetManager.getInstance(Clock_WidgetService.this);
            int[] ids = manager.getAppWidgetIds(new ComponentName(Clock_WidgetService.this, Clock_ClockWidget.class));
            if (isDisabled || ids.length == 0) {
                // The return skips the repost, so the loop ends here even before the service is
                // destroyed.
                stopSelf();
                return;
            }
            // A new clock reads the stored dial choice, so a change on the main screen shows at the
            // next second.
            AnalogClock clock = new AnalogClock(Clock_WidgetService.this, null, 6);
            clock.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
            // The view is never attached to a window, so measure and layout must be called by
            // hand; without them its size stays 0 and draw paints nothing.
            clock.layout(0, 0, SIZE, SIZE);
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            clock.draw(new Canvas(bitmap));
            RemoteViews views = new RemoteViews(getPackageName(), R.layout.widget);
            views.setImageViewBitmap(R.id.widget_image, bitmap);
            manager.updateAppWidget(ids, views);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The channel is the one Clock_AppOpenSubApp creates, named after the app.
        startForeground(1661, new NotificationCompat.Builder(this, getString(R.string.app_name))
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(getString(R.string.app_name))
                .build());
        // Removing before posting leaves a single loop when start commands arrive again while the
        // service runs.
        handler.removeCallbacks(tick);
        handler.post(tick);
        // START_STICKY asks the system to recreate a killed service; the restart calls this method
        // again, which restarts the loop.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start commands.
        return null;
    }
}
