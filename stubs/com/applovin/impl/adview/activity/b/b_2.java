// Stand-in for AppLovin's internal full-screen ad presenter step that DispatchRunnable runs for kind 1: holds that step's work, which j(b_2) runs.
package com.applovin.impl.adview.activity.b;

public class b_2 {
    public final Runnable work;

    public b_2(Runnable work) {
        this.work = work;
    }

    public static void j(b_2 target) {
        target.work.run();
    }
}
