/*
 * Click handler that calls applyTextColor(10) on the customize activity. When AdConfig.enabled is
 * true it calls it at once and then opens AdConfig.linkUrl in a Chrome custom tab. When it is
 * false the call goes into a ShowCallback handed to MaxAdHelper.maybeShowInterstitial. The value
 * 10 is fixed on both paths.
 */
package app.clock.listener;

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

public final class CustomizeOption10ClickListener implements View.OnClickListener {
   public final Clock_DigitalClockCustomizeActivity activity;

   public CustomizeOption10ClickListener(Clock_DigitalClockCustomizeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View ignoredView) {
      if (AdConfig.enabled) {

         // The Kotlin check throws NullPointerException if activity is null; since the field is
         // set only in the constructor, a null there fails on every click rather than at
         // construction.
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Applies the fixed value 10 before the link step. An empty linkUrl skips only the link,
         // not this call.
         activity.applyTextColor(10);
         CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
         // The tab uses the black colour resource through CustomTabsHelper, as the other
         // customize-screen buttons do.
         CustomTabsIntent tabIntent = CustomTabsHelper.build(activity, R.color.black, builder);
         // Limits the intent to the Chrome package. The link opens only when linkUrl is non-empty.
         tabIntent.intent.setPackage("com.android.chrome");
         if (!AdConfig.linkUrl.isEmpty()) {
            try {
               // An ActivityNotFoundException from a missing Chrome is ignored, and the text
               // colour change stays in place.
               tabIntent.launchUrl(activity, Uri.parse(AdConfig.linkUrl));
            } catch (ActivityNotFoundException ignored) {
            }
         }
      } else {
         // Overwrites any pending static callback. In this path applyTextColor(10) runs only when
         // the helper calls onFinished.
         MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
            @Override
            public void onFinished() {
               // The same null check guards the deferred call.
               Intrinsics.checkNotNullParameter(activity, "this$0");
               activity.applyTextColor(10);
            }
         };
         // applyTextColor is not called at all on this path unless the helper invokes onFinished.
         MaxAdHelper.maybeShowInterstitial(activity);
      }
   }
}
