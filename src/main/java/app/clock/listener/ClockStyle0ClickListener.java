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
 * Applies font index 0. With enabled the font is applied at once and a Chrome custom tab opens.
 * Otherwise it waits for the interstitial.
 */
public final class ClockStyle0ClickListener implements View.OnClickListener {
    public final Clock_DigitalClockCustomizeActivity activity;

    public ClockStyle0ClickListener(Clock_DigitalClockCustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The font is applied before the tab is built, so a launch that fails still leaves the
        // font set.
        if (AdConfig.enabled) {
            activity.applyFont(0);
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
                    activity.applyFont(0);
                }
            };
            MaxAdHelper.maybeShowInterstitial(activity);
        }
    }
}
