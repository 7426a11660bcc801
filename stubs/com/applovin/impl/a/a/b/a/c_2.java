// Stand-in for AppLovin's internal ad debugger screen: a click that ClickDispatcher hands to a closes the screen.
package com.applovin.impl.a.a.b.a;

import android.app.Activity;
import android.view.View;

public class c_2 extends Activity {
    public static void a(c_2 activity, View view) {
        activity.finish();
    }
}
