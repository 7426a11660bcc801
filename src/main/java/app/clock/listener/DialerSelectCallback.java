/*
 * ShowCallback holding one dialer position chosen in the adapter. When run, it records that
 * position on the customize activity and shows the matching drawable from
 * ClockResources.digitalImages in the activity's dialerPreview.
 */
package app.clock.listener;

import android.widget.ImageView;

import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockCustomizeActivity;

import java.util.List;

/**
 * Deferred form of the dialer selection. It stores the position and updates the preview once the
 * ad helper finishes.
 */
public final class DialerSelectCallback implements MaxAdHelper.ShowCallback {
   public final DialerSelectListener owner;
   /**
    * Fixed at construction, so a later selection needs a new callback rather than a change to this
    * one.
    */
   public final int position;

   public DialerSelectCallback(DialerSelectListener owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onFinished() {
      Clock_DigitalClockCustomizeActivity activity = this.owner.activity;
      int index = this.position;
      // This is set before the lookup, so an out-of-range index leaves dialerPosition changed and
      // then List.get throws.
      activity.dialerPosition = index;
      ImageView dialerPreview = this.owner.activity.dialerPreview;
      List<Integer> images = ClockResources.digitalImages;
      // For position 2, dialerPosition becomes 2 and the preview shows the third drawable id in
      // digitalImages.
      dialerPreview.setImageResource(ClockResources.digitalImages.get(index).intValue());

   }
}
