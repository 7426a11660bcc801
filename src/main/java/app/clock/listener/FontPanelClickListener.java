/*
 * Click handler on the customize screen that toggles the font panel. Either it toggles at once and
 * then opens AdConfig.linkUrl in a Chrome-pinned custom tab, or it waits until
 * MaxAdHelper.maybeShowInterstitial invokes a stored ShowCallback. AdConfig.enabled decides which,
 * at the moment of the click.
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
 * Toggles the font panel instead of applying a font. Style 3 uses no index, so styles 4 to 8 apply
 * indexes 3 to 7.
 */
public final class FontPanelClickListener implements View.OnClickListener {
    public final Clock_DigitalClockCustomizeActivity activity;

    public FontPanelClickListener(Clock_DigitalClockCustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AdConfig.enabled) {
            // Called through the instance here but on the class in the deferred path; either way
            // the activity argument is the one acted on.
            activity.toggleFontPanel(activity);
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            // CustomTabsHelper.build turns the builder and the black colour resource into the
            // intent used below.
            CustomTabsIntent customTabIntent = CustomTabsHelper.build(activity, R.color.black, intentBuilder);
            customTabIntent.intent.setPackage("com.android.chrome");
            // If linkUrl is empty, the panel is toggled but no tab is launched.
            if (!AdConfig.linkUrl.isEmpty()) {
                // parse does not validate the string; a malformed link is left to launchUrl and
                // the browser.
                Uri uri = Uri.parse(AdConfig.linkUrl);
                try {
                    // ActivityNotFoundException, thrown when Chrome is not there to take the
                    // pinned intent, is ignored.
                    customTabIntent.launchUrl(activity, uri);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        } else {
            // This overwrites the single static showCallback. Any earlier pending callback is
            // lost.
            MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
                @Override
                public void onFinished() {
                    Clock_DigitalClockCustomizeActivity.toggleFontPanel(activity);
                }
            };
            // Nothing toggles on this path unless the helper calls onFinished.
            MaxAdHelper.maybeShowInterstitial(activity);
        }
    }
}
