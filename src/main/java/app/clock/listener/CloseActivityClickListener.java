/*
 * Closes the customize activity either straight away or after an interstitial, depending on
 * AdConfig.enabled. When the flag is on, it finishes the activity at once and, if AdConfig.linkUrl
 * is non-empty, opens that link in a Custom Tab bound to the Chrome package. When the flag is off,
 * it stores a callback in MaxAdHelper's static field that finishes the activity, then asks
 * MaxAdHelper to maybe show an interstitial.
 */
package app.clock.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.view.View;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockCustomizeActivity;
import com.solvafen.liveclock.smart.watch.R;
import androidx.browser.customtabs.CustomTabsIntent;
import kotlin.jvm.internal.Intrinsics;
import tabs.CustomTabsHelper;

public final class CloseActivityClickListener implements View.OnClickListener {
   public final Clock_DigitalClockCustomizeActivity activity;

   public CloseActivityClickListener(Clock_DigitalClockCustomizeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View ignoredView) {
      if (AdConfig.enabled) {

         Activity closingActivity = this.activity;
         Intrinsics.checkNotNullParameter(closingActivity, "this$0");
         closingActivity.finish();
         CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
         CustomTabsIntent tabIntent = CustomTabsHelper.build(this.activity, R.color.black, builder);
         // Pinning the package means launchUrl throws ActivityNotFoundException when Chrome is
         // absent; the catch below swallows it, so the activity still closes but no page opens.
         tabIntent.intent.setPackage("com.android.chrome");
         if (!AdConfig.linkUrl.isEmpty()) {
            try {
               tabIntent.launchUrl(this.activity, Uri.parse(AdConfig.linkUrl));
            } catch (ActivityNotFoundException ignored) {
            }
         }
      } else {
         // The callback must be stored before maybeShowInterstitial runs; it replaces any earlier
         // callback, and finish happens only when onFinished is invoked.
         MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
            @Override
            public void onFinished() {
               Activity closingActivity = activity;
               Intrinsics.checkNotNullParameter(closingActivity, "this$0");
               closingActivity.finish();
            }
         };
         MaxAdHelper.maybeShowInterstitial(this.activity);
      }

   }
}
