/*
 * Forwards a view click to a static handler that receives both the target activity and the clicked
 * view.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.a.a.b.a.c_2;
import com.applovin.impl.mediation.debugger.ui.testmode.a_2;

public final class ClickDispatcher implements View.OnClickListener {
    public final Activity target;
    public final int id;

    public ClickDispatcher(Activity target, int id) {
        this.id = id;
        this.target = target;
    }

    // id selects which debugger screen handles the click
    @Override
    public void onClick(android.view.View view) {
        switch (id) {
            case 0:  {
                // Id 0 requires the target to be a c_2, and any other id requires an a_2; a
                // mismatched target throws ClassCastException at click time.
                c_2 adDebuggerActivity = (c_2) target;
                c_2.a(adDebuggerActivity, view);
                break;
            }
            default: {
                a_2 placementDebuggerActivity = (a_2) target;
                a_2.c(placementDebuggerActivity, view);
                break;
            }
        }
    }
}
