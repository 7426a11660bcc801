/*
 * Any intent other than ACTION_TIMEZONE_CHANGED, whatever its action, leads to updateTime. The
 * zone branch calls setTimeZone with TimeZone.getDefault's ID instead, and reads nothing from the
 * intent's extras.
 */
package com.solvafen.liveclock.smart.watch.Clock_Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.TimeZone;

/**
 * Updates the clock on minute ticks and time changes; a zone change also moves it to the
 * system's new zone.
 */
public final class TimeTickReceiver extends BroadcastReceiver {
    public final AnalogClock clock;

    public TimeTickReceiver(AnalogClock clock) {
        this.clock = clock;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
            clock.setTimeZone(TimeZone.getDefault().getID());
        } else {
            clock.updateTime();
        }
    }
}
