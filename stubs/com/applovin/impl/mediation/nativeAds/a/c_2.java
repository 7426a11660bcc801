// Stand-in for AppLovin's internal native ad step that DispatchRunnable runs for kind 3: holds that step's work, which a(c_2) runs.
package com.applovin.impl.mediation.nativeAds.a;

public class c_2 {
    public final Runnable work;

    public c_2(Runnable work) {
        this.work = work;
    }

    public static void a(c_2 target) {
        target.work.run();
    }
}
