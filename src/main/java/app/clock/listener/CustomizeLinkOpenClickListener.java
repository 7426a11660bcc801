package app.clock.listener;

import android.net.Uri;
import android.view.View;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockCustomizeActivity;
import com.solvafen.liveclock.smart.watch.R;
import r.j_2;
import tabs.CustomTabsHelper;

public final class CustomizeLinkOpenClickListener implements View.OnClickListener {
   public final Clock_DigitalClockCustomizeActivity activity;

   public CustomizeLinkOpenClickListener(Clock_DigitalClockCustomizeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View ignoredView) {
      if (AdConfig.useCustomTab) {

         // The panel call runs before the tab opens, and it still runs when linkUrl is empty.
         Clock_DigitalClockCustomizeActivity.toggleDialerPanel(this.activity);
         j_2.a_2 builder = new j_2.a_2();
         j_2 tabIntent = CustomTabsHelper.createIntent(this.activity, R.color.black, builder);
         tabIntent.a.setPackage("com.android.chrome");
         if (!AdConfig.linkUrl.isEmpty()) {
            tabIntent.a(this.activity, Uri.parse(AdConfig.linkUrl));
         }
      } else {
         // Deferred panel call. The static slot holds only the latest callback, so a second click
         // before onFinished replaces this one.
         MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
            @Override
            public void onFinished() {
               Clock_DigitalClockCustomizeActivity.toggleDialerPanel(activity);
            }
         };
         MaxAdHelper.maybeShowInterstitial(this.activity);
      }
   }
}
