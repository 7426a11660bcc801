/*
 * Closes the apply screen: a click calls finish on the Clock_DigitalclockApplyActivity passed to
 * the constructor.
 */
package app.clock.listener;

import android.app.Activity;
import android.view.View;

import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalclockApplyActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyCloseClickListener implements View.OnClickListener {
    public final Clock_DigitalclockApplyActivity activity;

    public ApplyCloseClickListener(Clock_DigitalclockApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = this.activity;
        // Throws before finish is reached when the listener was constructed with a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
