// Stand-in for AppLovin's internal SDK step that DispatchRunnable runs for kind 4: holds that step's work, which t(h_2) runs.
package com.applovin.impl.sdk.a;

public class h_2 {
    public final Runnable work;

    public h_2(Runnable work) {
        this.work = work;
    }

    public static void t(h_2 target) {
        target.work.run();
    }
}
