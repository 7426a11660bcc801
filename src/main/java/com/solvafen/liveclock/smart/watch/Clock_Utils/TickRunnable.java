/*
 * Self-rescheduling tick: each run calls updateTime on the clock and then posts itself on that
 * view with a 1000 ms delay. The loop continues until removeCallbacks is called with this same
 * instance.
 */
package com.solvafen.liveclock.smart.watch.Clock_Utils;

/**
 * Moves the clock on and runs again a second later, until the clock removes it.
 */
public final class TickRunnable implements Runnable {
    public final AnalogClock clock;
    public final int kind;

    public TickRunnable(AnalogClock clock, int kind) {
        this.clock = clock;
        this.kind = kind;
    }

    @Override
    public void run() {
        clock.updateTime();
        clock.postDelayed(this, 1000);
    }
}
