/*
 * Function1 called with a tapped dialer position. When AdConfig.enabled is true, it updates the
 * activity's dialerPosition and dialerPreview at once and opens AdConfig.linkUrl in a Chrome
 * custom tab. When it is false, it wraps the position in a DialerSelectCallback and calls
 * MaxAdHelper.maybeShowInterstitial. It always returns Unit.INSTANCE, as a Kotlin unit-returning
 * Function1 does.
 */
package app.clock.listener;

import android.content.ActivityNotFoundException;
import android.net.Uri;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockCustomizeActivity;
import com.solvafen.liveclock.smart.watch.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.browser.customtabs.CustomTabsIntent;
import tabs.CustomTabsHelper;

public final class DialerSelectListener implements Function1 {
   /**
    * Shared with DialerSelectCallback, which reads it through its owner field.
    */
   public final Clock_DigitalClockCustomizeActivity activity;

   public DialerSelectListener(Clock_DigitalClockCustomizeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object item) {
      // Unboxing throws ClassCastException for a non-Integer item and NullPointerException for
      // null.
      int position = (Integer) item;
      if (AdConfig.enabled) {
         Clock_DigitalClockCustomizeActivity activity = this.activity;
         // Same update as DialerSelectCallback. The position must be a valid index into
         // digitalImages.
         activity.dialerPosition = position;
         activity.dialerPreview.setImageResource(ClockResources.digitalImages.get(position).intValue());
         CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
         // Uses the black colour resource, as the other customize-screen listeners do.
         CustomTabsIntent tabIntent = CustomTabsHelper.build(this.activity, R.color.black, builder);
         tabIntent.intent.setPackage("com.android.chrome");
         if (!AdConfig.linkUrl.isEmpty()) {
            try {
               // An ActivityNotFoundException from a missing Chrome is swallowed after the preview
               // has already been updated.
               tabIntent.launchUrl(this.activity, Uri.parse(AdConfig.linkUrl));
            } catch (ActivityNotFoundException ignored) {
            }
         }
      } else {
         // The position is captured in the callback, so the selection is applied only after the
         // helper finishes.
         MaxAdHelper.showCallback = new DialerSelectCallback(this, position);
         MaxAdHelper.maybeShowInterstitial(this.activity);
      }

      // The return value carries no result; both paths end here, whether or not the selection has
      // been applied yet.
      return Unit.INSTANCE;
   }
}
