/*
 * Handles a click on the size control of the digital clock customize screen. When AdConfig.enabled
 * is true it toggles the size panel at once, then builds a custom tab with a black toolbar through
 * CustomTabsHelper and tries to open AdConfig.linkUrl in it. Otherwise it parks a callback in
 * MaxAdHelper's static showCallback slot and hands control to maybeShowInterstitial, so the panel
 * toggles only when that flow calls onFinished.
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
 * Opens the size panel. Depending on AdConfig.enabled, this happens at once with a link opened in
 * a Chrome custom tab, or after an interstitial.
 */
public final class SizePanelClickListener implements View.OnClickListener {
    public final Clock_DigitalClockCustomizeActivity activity;

    public SizePanelClickListener(Clock_DigitalClockCustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AdConfig.enabled) {
            activity.toggleSizePanel(activity);
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabIntent = CustomTabsHelper.build(activity, R.color.black, intentBuilder);
            // Pinning the package means a device without Chrome throws ActivityNotFoundException
            // from launchUrl; the catch below swallows it, so the click then only toggles the
            // panel.
            customTabIntent.intent.setPackage("com.android.chrome");
            // If linkUrl is empty, the panel is still toggled but no tab opens.
            if (!AdConfig.linkUrl.isEmpty()) {
                Uri uri = Uri.parse(AdConfig.linkUrl);
                try {
                    customTabIntent.launchUrl(activity, uri);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        } else {
            // showCallback is one static slot. Assigning it replaces any callback still waiting
            // from an earlier click.
            MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
                @Override
                public void onFinished() {
                    Clock_DigitalClockCustomizeActivity.toggleSizePanel(activity);
                }
            };
            // The callback is stored before this call, so it is already in the slot when
            // maybeShowInterstitial runs.
            MaxAdHelper.maybeShowInterstitial(activity);
        }
    }
}
