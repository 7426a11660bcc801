// Stand-in for AppLovin's internal full-screen ad presenter step that DispatchRunnable runs for kind 2: holds that step's work, which j(f) runs.
package com.applovin.impl.adview.activity.b;

public class f {
    public final Runnable work;

    public f(Runnable work) {
        this.work = work;
    }

    public static void j(f target) {
        target.work.run();
    }
}
