/*
 * Click handler on the customize screen that toggles the dialer panel. When AdConfig.enabled is
 * true it toggles directly and then opens AdConfig.linkUrl in a Chrome-pinned custom tab built by
 * CustomTabsHelper. When it is false it stores a ShowCallback in MaxAdHelper and calls
 * maybeShowInterstitial.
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

public final class DialerPanelClickListener implements View.OnClickListener {
   public final Clock_DigitalClockCustomizeActivity activity;

   public DialerPanelClickListener(Clock_DigitalClockCustomizeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View ignoredView) {
      if (AdConfig.enabled) {

         // The panel call runs before the tab opens, and it still runs when linkUrl is empty.
         Clock_DigitalClockCustomizeActivity.toggleDialerPanel(this.activity);
         CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
         // Built with the black colour resource; the package of the returned intent is then pinned
         // to Chrome, so no other browser handles the link.
         CustomTabsIntent tabIntent = CustomTabsHelper.build(this.activity, R.color.black, builder);
         tabIntent.intent.setPackage("com.android.chrome");
         if (!AdConfig.linkUrl.isEmpty()) {
            try {
               // A missing Chrome raises ActivityNotFoundException, which is dropped; the panel
               // has already toggled by then.
               tabIntent.launchUrl(this.activity, Uri.parse(AdConfig.linkUrl));
            } catch (ActivityNotFoundException ignored) {
            }
         }
      } else {
         // Deferred panel call. The static slot holds only the latest callback, so a second click
         // before onFinished replaces this one.
         MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
            @Override
            public void onFinished() {
               // Reads the listener's final activity field, so the same activity is toggled
               // however late the callback runs.
               Clock_DigitalClockCustomizeActivity.toggleDialerPanel(activity);
            }
         };
         MaxAdHelper.maybeShowInterstitial(this.activity);
      }
   }
}
