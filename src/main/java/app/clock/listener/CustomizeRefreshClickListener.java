package app.clock.listener;

import android.net.Uri;
import android.view.View;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockCustomizeActivity;
import com.solvafen.liveclock.smart.watch.R;
import r.j_2;
import tabs.CustomTabsHelper;

public final class CustomizeRefreshClickListener implements View.OnClickListener {
   public final Clock_DigitalClockCustomizeActivity activity;

   public CustomizeRefreshClickListener(Clock_DigitalClockCustomizeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View ignoredView) {
      if (AdConfig.useCustomTab) {
         // The save dialog is shown first and the link opens afterwards. With an empty linkUrl
         // only the dialog appears.
         Clock_DigitalClockCustomizeActivity.showSaveDialog(this.activity);
         j_2.a_2 builder = new j_2.a_2();
         j_2 tabIntent = CustomTabsHelper.createIntent(this.activity, R.color.black, builder);
         tabIntent.a.setPackage("com.android.chrome");
         if (!AdConfig.linkUrl.isEmpty()) {
            tabIntent.a(this.activity, Uri.parse(AdConfig.linkUrl));
         }
      } else {
         // Deferred path: the dialog waits for onFinished. This assignment replaces whatever
         // callback was still stored from an earlier click.
         MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
            @Override
            public void onFinished() {
               Clock_DigitalClockCustomizeActivity.showSaveDialog(activity);
            }
         };
         MaxAdHelper.maybeShowInterstitial(this.activity);
      }

   }
}
