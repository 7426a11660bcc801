/*
 * Click handler whose action is Clock_DigitalclockApplyActivity.showPreviewControls, run on the
 * path AdConfig.enabled selects when the click happens. Either the action runs at once and a
 * custom tab pinned to Chrome opens linkUrl, or the action waits in a ShowCallback that
 * MaxAdHelper.maybeShowInterstitial is expected to call.
 */
package app.clock.listener;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.view.View;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalclockApplyActivity;
import com.solvafen.liveclock.smart.watch.R;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

/**
 * Click handler for the apply screen's link button. The activity is held so both the immediate
 * path and the deferred path can reach it.
 */
public final class ApplyPreviewBackClickListener implements View.OnClickListener {
   public final Clock_DigitalclockApplyActivity activity;

   public ApplyPreviewBackClickListener(Clock_DigitalclockApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View ignoredView) {
      // Either open the configured link in Chrome right away, or run the action after the ad helper is done
      if (AdConfig.enabled) {

         // Runs before the tab is built, so it still runs when linkUrl is empty and no link opens.
         Clock_DigitalclockApplyActivity.showPreviewControls(this.activity);
         CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
         // The black toolbar colour comes from the app's resources through the application
         // context; this tab is built directly rather than through CustomTabsHelper, unlike on the
         // customize screen.
         builder.setToolbarColor(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.black));
         CustomTabsIntent tabIntent = builder.build();
         // Pinning the package means the link never falls back to another browser.
         tabIntent.intent.setPackage("com.android.chrome");
         if (!AdConfig.linkUrl.isEmpty()) {
            try {
               // If Chrome is absent or disabled, ActivityNotFoundException is caught and dropped,
               // so the click still counts as handled and the preview controls stay shown.
               tabIntent.launchUrl(activity, Uri.parse(AdConfig.linkUrl));
            } catch (ActivityNotFoundException ignored) {
            }
         }
      } else {
         // showCallback is a single static slot, so this replaces any callback still pending from
         // an earlier click. It is set before maybeShowInterstitial so the helper already holds
         // it.
         MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
            @Override
            public void onFinished() {
               // The activity is read from the enclosing listener when the callback fires, and its
               // state is not checked first.
               Clock_DigitalclockApplyActivity.showPreviewControls(ApplyPreviewBackClickListener.this.activity);
            }
         };
         MaxAdHelper.maybeShowInterstitial(this.activity);
      }

   }
}
