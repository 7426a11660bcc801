package app.clock.listener;

import android.net.Uri;
import android.view.View;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalclockApplyActivity;
import com.solvafen.liveclock.smart.watch.R;
import r.j_2;

/**
 * Click handler for the apply screen's link button. The activity is held so both the immediate
 * path and the deferred path can reach it.
 */
public final class ApplyLinkClickListener implements View.OnClickListener {
   public final Clock_DigitalclockApplyActivity activity;

   public ApplyLinkClickListener(Clock_DigitalclockApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View ignoredView) {
      // Either open the configured link in Chrome right away, or run the action after the ad helper is done
      if (AdConfig.useCustomTab) {

         // Runs before the tab is built, so it still runs when linkUrl is empty and no link opens.
         Clock_DigitalclockApplyActivity.prepareLinkOpen(this.activity);
         j_2.a_2 builder = new j_2.a_2();
         builder.b(d0.a_2.b(this.activity.getApplicationContext(), R.color.black));
         j_2 tabIntent = builder.a();
         tabIntent.a.setPackage("com.android.chrome");
         if (!AdConfig.linkUrl.isEmpty()) {
            tabIntent.a(activity, Uri.parse(AdConfig.linkUrl));
         }
      } else {
         // showCallback is a single static slot, so this replaces any callback still pending from
         // an earlier click. It is set before maybeShowInterstitial so the helper already holds
         // it.
         MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
            @Override
            public void onFinished() {
               Clock_DigitalclockApplyActivity.prepareLinkOpen(ApplyLinkClickListener.this.activity);
            }
         };
         MaxAdHelper.maybeShowInterstitial(this.activity);
      }

   }
}
