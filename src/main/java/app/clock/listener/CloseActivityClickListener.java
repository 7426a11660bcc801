package app.clock.listener;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockCustomizeActivity;
import com.solvafen.liveclock.smart.watch.R;
import r.j_2;
import r7.e_2;
import tabs.CustomTabsHelper;

public final class CloseActivityClickListener implements View.OnClickListener {
   public final Clock_DigitalClockCustomizeActivity activity;

   public CloseActivityClickListener(Clock_DigitalClockCustomizeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View ignoredView) {
      if (AdConfig.useCustomTab) {

         Activity closingActivity = this.activity;
         int noSelection = Clock_DigitalClockCustomizeActivity.NO_SELECTION;
         e_2.e(closingActivity, "this$0");
         // finish() does not end this method, so the tab below is still started from the finishing
         // activity.
         closingActivity.finish();
         j_2.a_2 builder = new j_2.a_2();
         j_2 tabIntent = CustomTabsHelper.createIntent(this.activity, R.color.black, builder);
         tabIntent.a.setPackage("com.android.chrome");
         if (!AdConfig.linkUrl.isEmpty()) {
            tabIntent.a(this.activity, Uri.parse(AdConfig.linkUrl));
         }
      } else {
         // In this path the activity stays open until the helper calls onFinished. The assignment
         // overwrites any callback still pending.
         MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
            @Override
            public void onFinished() {
               Activity closingActivity = activity;
               int noSelection = Clock_DigitalClockCustomizeActivity.NO_SELECTION;
               e_2.e(closingActivity, "this$0");
               closingActivity.finish();
            }
         };
         MaxAdHelper.maybeShowInterstitial(this.activity);
      }

   }
}
