// Stand-in for AppLovin's internal player UI step that DispatchRunnable runs for kind 0: holds that step's work, which nt() runs.
package com.applovin.exoplayer2.ui;

public class f {
    public final Runnable work;

    public f(Runnable work) {
        this.work = work;
    }

    public void nt() {
        work.run();
    }
}
