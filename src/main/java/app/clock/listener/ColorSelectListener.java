package app.clock.listener;

import android.net.Uri;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockCustomizeActivity;
import com.solvafen.liveclock.smart.watch.R;
import h7.e_2;
import q7.l_2;
import r.j_2;
import tabs.CustomTabsHelper;

public final class ColorSelectListener implements l_2 {
   public final Clock_DigitalClockCustomizeActivity activity;

   public ColorSelectListener(Clock_DigitalClockCustomizeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object item) {
      // Unboxing throws ClassCastException for a non-Integer item and NullPointerException for
      // null.
      int position = (Integer) item;
      if (AdConfig.useCustomTab) {
         Clock_DigitalClockCustomizeActivity activity = this.activity;
         // Same update as ColorSelectCallback. The position must be a valid index into
         // digitalImages.
         activity.dialerPosition = position;
         activity.dialerPreview.setImageResource(ClockResources.digitalImages.get(position).intValue());
         j_2.a_2 builder = new j_2.a_2();
         j_2 tabIntent = CustomTabsHelper.createIntent(this.activity, R.color.black, builder);
         tabIntent.a.setPackage("com.android.chrome");
         if (!AdConfig.linkUrl.isEmpty()) {
            tabIntent.a(this.activity, Uri.parse(AdConfig.linkUrl));
         }
      } else {
         // The position is captured in the callback, so the selection is applied only after the
         // helper finishes.
         MaxAdHelper.showCallback = new ColorSelectCallback(this, position);
         MaxAdHelper.maybeShowInterstitial(this.activity);
      }

      return e_2.a;
   }
}
