/*
 * Click listener bound to one customize activity that hides its panels on every click, with no ad
 * or link step.
 */
package app.clock.listener;

import android.view.View;

import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockCustomizeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HidePanelsClickListener implements View.OnClickListener {
   public final Clock_DigitalClockCustomizeActivity activity;

   public HidePanelsClickListener(Clock_DigitalClockCustomizeActivity activity) {
      this.activity = activity;
   }

   /**
    * This listener saves nothing. It ignores the clicked view and only calls hidePanels on the
    * activity.
    */
   @Override
   public final void onClick(View ignoredView) {
      // Throws NullPointerException when the listener was built with a null activity, so that
      // failure shows at click time, not at construction.
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.hidePanels();
   }
}
