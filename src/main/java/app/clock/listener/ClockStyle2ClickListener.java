/*
 * Each click reads the static flags in AdConfig and either finishes inline or hands the work to
 * MaxAdHelper through its static showCallback field.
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
 * Applies font index 2. This happens at once plus a Chrome custom tab when AdConfig.enabled is
 * set, otherwise after the interstitial finishes.
 */
public final class ClockStyle2ClickListener implements View.OnClickListener {
    public final Clock_DigitalClockCustomizeActivity activity;

    public ClockStyle2ClickListener(Clock_DigitalClockCustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Index 2 is applied before the tab is built, so a launch that fails still leaves the font
        // set.
        if (AdConfig.enabled) {
            activity.applyFont(2);
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabIntent = CustomTabsHelper.build(activity, R.color.black, intentBuilder);
            // Pinning the package makes launchUrl throw ActivityNotFoundException when that
            // package is missing; the catch drops it and no page opens.
            customTabIntent.intent.setPackage("com.android.chrome");
            // An empty linkUrl skips the launch entirely.
            if (!AdConfig.linkUrl.isEmpty()) {
                Uri uri = Uri.parse(AdConfig.linkUrl);
                try {
                    customTabIntent.launchUrl(activity, uri);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        } else {
            // showCallback is a single static slot shared by these listeners, so a later click
            // replaces this callback and only that click's index is applied.
            MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
                @Override
                public void onFinished() {
                    activity.applyFont(2);
                }
            };
            MaxAdHelper.maybeShowInterstitial(activity);
        }
    }
}
