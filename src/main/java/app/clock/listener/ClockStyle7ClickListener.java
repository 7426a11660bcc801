/*
 * Applies font index 6 to the customize activity when clicked. When AdConfig.enabled is set, the
 * font is applied at once and a custom tab is opened on AdConfig.linkUrl. Otherwise the font is
 * applied from a callback handed to MaxAdHelper before its interstitial.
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

public final class ClockStyle7ClickListener implements View.OnClickListener {
    public final Clock_DigitalClockCustomizeActivity activity;

    public ClockStyle7ClickListener(Clock_DigitalClockCustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AdConfig.enabled) {
            activity.applyFont(6);
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabIntent = CustomTabsHelper.build(activity, R.color.black, intentBuilder);
            // Pinning the package makes launchUrl throw ActivityNotFoundException when that
            // package is missing; the catch drops it, and the font stays applied.
            customTabIntent.intent.setPackage("com.android.chrome");
            if (!AdConfig.linkUrl.isEmpty()) {
                Uri uri = Uri.parse(AdConfig.linkUrl);
                try {
                    customTabIntent.launchUrl(activity, uri);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        } else {
            // This replaces the shared static callback, so only the most recent click's index is
            // applied.
            MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
                @Override
                public void onFinished() {
                    activity.applyFont(6);
                }
            };
            MaxAdHelper.maybeShowInterstitial(activity);
        }
    }
}
