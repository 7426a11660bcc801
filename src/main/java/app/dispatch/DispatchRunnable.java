/*
 * Lets one Runnable class carry several different actions, with kind choosing which call run makes
 * on target. Kinds 0 to 4 each cast target to their own type and make one call, and every other
 * kind, negative values included, falls to the default cast to p_2. The target must have the type
 * its kind expects, or run throws ClassCastException.
 */
package app.dispatch;

import com.applovin.exoplayer2.ui.f;
import com.applovin.impl.mediation.nativeAds.a.c_2;
import com.applovin.impl.sdk.a.h_2;
import com.applovin.impl.sdk.e.p_2;

// Runs the action selected by kind on the given target.
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((f) target).nt();
                return;
            case 1:
                com.applovin.impl.adview.activity.b.b_2.j((com.applovin.impl.adview.activity.b.b_2) target);
                return;
            case 2:
                com.applovin.impl.adview.activity.b.f.j((com.applovin.impl.adview.activity.b.f) target);
                return;
            case 3:
                c_2.a((c_2) target);
                return;
            case 4:
                h_2.t((h_2) target);
                return;
            default:
                p_2.d((p_2) target);
                return;
        }
    }
}
