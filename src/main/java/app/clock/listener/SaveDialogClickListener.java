/*
 * Click handler that shows the customize activity's save dialog. AdConfig.enabled, read at click
 * time, picks the path. Either the dialog appears at once and a Chrome custom tab opens
 * AdConfig.linkUrl, or a ShowCallback is stored in MaxAdHelper and maybeShowInterstitial is
 * called, so the dialog appears only when the helper finishes.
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
import tabs.CustomTabsHelper;

public final class SaveDialogClickListener implements View.OnClickListener {
   public final Clock_DigitalClockCustomizeActivity activity;

   public SaveDialogClickListener(Clock_DigitalClockCustomizeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View ignoredView) {
      if (AdConfig.enabled) {
         // The save dialog is shown first and the link opens afterwards. With an empty linkUrl
         // only the dialog appears.
         Clock_DigitalClockCustomizeActivity.showSaveDialog(this.activity);
         CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
         // The intent comes from CustomTabsHelper with the black colour resource, and its package
         // is pinned to Chrome on the next line.
         CustomTabsIntent tabIntent = CustomTabsHelper.build(this.activity, R.color.black, builder);
         tabIntent.intent.setPackage("com.android.chrome");
         if (!AdConfig.linkUrl.isEmpty()) {
            try {
               // If Chrome cannot take the intent, ActivityNotFoundException is swallowed and only
               // the dialog remains.
               tabIntent.launchUrl(this.activity, Uri.parse(AdConfig.linkUrl));
            } catch (ActivityNotFoundException ignored) {
            }
         }
      } else {
         // Deferred path: the dialog waits for onFinished. This assignment replaces whatever
         // callback was still stored from an earlier click.
         MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
            @Override
            public void onFinished() {
               // Reads the listener's final activity, so the dialog targets the activity this
               // listener was created for.
               Clock_DigitalClockCustomizeActivity.showSaveDialog(activity);
            }
         };
         // On this path the click itself shows nothing; the dialog depends entirely on the helper
         // calling onFinished.
         MaxAdHelper.maybeShowInterstitial(this.activity);
      }

   }
}
