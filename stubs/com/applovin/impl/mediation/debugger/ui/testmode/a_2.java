// Stand-in for AppLovin's internal placement (test mode) debugger screen: a click that ClickDispatcher hands to c
// closes the screen.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.view.View;

public class a_2 extends Activity {
    public static void c(a_2 activity, View view) {
        activity.finish();
    }
}
