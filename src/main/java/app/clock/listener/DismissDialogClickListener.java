/*
 * Cancels the dialog passed to the constructor whenever the bound view is clicked.
 */
package app.clock.listener;

import android.app.Dialog;
import android.view.View;

import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockCustomizeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
   public final Dialog dialog;

   public DismissDialogClickListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View ignoredView) {
      // Throws if the constructor received null.
      Intrinsics.checkNotNullParameter(dialog, "$dialog");
      dialog.cancel();
   }
}
