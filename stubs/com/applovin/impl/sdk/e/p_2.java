// Stand-in for AppLovin's internal SDK task step that DispatchRunnable runs for every other kind: holds that step's work, which d(p_2) runs.
package com.applovin.impl.sdk.e;

public class p_2 {
    public final Runnable work;

    public p_2(Runnable work) {
        this.work = work;
    }

    public static void d(p_2 target) {
        target.work.run();
    }
}
