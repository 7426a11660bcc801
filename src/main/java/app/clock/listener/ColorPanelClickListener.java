/*
 * Click handler on the customize screen that toggles the colour panel. Either it toggles at once
 * and then opens a Chrome custom tab for AdConfig.linkUrl, or it waits until MaxAdHelper calls
 * back after maybeShowInterstitial. It builds its tab through CustomTabsHelper.build with the
 * black colour resource.
 */
package app.clock.listener;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockCustomizeActivity;
import com.solvafen.liveclock.smart.watch.R;
import tabs.CustomTabsHelper;

/**
 * Opens the colour panel. Depending on AdConfig.enabled, this happens at once with a link in a
 * Chrome custom tab, or after an interstitial.
 */
public final class ColorPanelClickListener implements View.OnClickListener {
    /**
     * Final, so the deferred callback toggles the same activity this listener was built for.
     */
    public final Clock_DigitalClockCustomizeActivity activity;

    public ColorPanelClickListener(Clock_DigitalClockCustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AdConfig.enabled) {
            // The same static method as in the deferred path, called here through the instance;
            // the argument is the activity acted on.
            activity.toggleColorPanel(activity);
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            // CustomTabsHelper.build is given the activity, the colour resource id and the
            // builder, and returns the intent used below.
            CustomTabsIntent customTabIntent = CustomTabsHelper.build(activity, R.color.black, intentBuilder);
            customTabIntent.intent.setPackage("com.android.chrome");
            // If linkUrl is empty, the colour panel still toggles but no tab opens.
            if (!AdConfig.linkUrl.isEmpty()) {
                Uri uri = Uri.parse(AdConfig.linkUrl);
                try {
                    // If Chrome is missing, launchUrl throws ActivityNotFoundException; it is
                    // swallowed after the panel has already toggled.
                    customTabIntent.launchUrl(activity, uri);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        } else {
            // This overwrites the single static showCallback. A pending callback from another
            // button is dropped.
            MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
                @Override
                public void onFinished() {
                    Clock_DigitalClockCustomizeActivity.toggleColorPanel(activity);
                }
            };
            MaxAdHelper.maybeShowInterstitial(activity);
        }
    }
}
