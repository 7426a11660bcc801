/*
 * Click handler that runs Clock_DigitalclockApplyActivity.applyDefaultsAndCustomize along one of
 * two paths, chosen by AdConfig.enabled at click time. With it on, the action runs at once and a
 * custom tab with a black toolbar, pinned to Chrome, opens linkUrl. With it off, the action is
 * wrapped in a ShowCallback stored in MaxAdHelper's static slot, and maybeShowInterstitial is
 * called.
 */
package app.clock.listener;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalclockApplyActivity;
import com.solvafen.liveclock.smart.watch.R;

/**
 * Runs the apply screen's applyDefaultsAndCustomize. This happens at once with the configured link opened in
 * Chrome, or after the interstitial when AdConfig.enabled is false.
 */
public final class ApplyCustomizeClickListener implements View.OnClickListener {
    /**
     * Held for the listener's lifetime and captured by the deferred callback.
     */
    public final Clock_DigitalclockApplyActivity activity;

    public ApplyCustomizeClickListener(Clock_DigitalclockApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (AdConfig.enabled) {
            Clock_DigitalclockApplyActivity.applyDefaultsAndCustomize(this.activity);

            // Built after applyDefaultsAndCustomize, so the option is applied before the tab comes up.
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.black));
            CustomTabsIntent customTabsIntent = builder.build();
            // Pinned to Chrome, and skipped entirely for an empty URL.
            customTabsIntent.intent.setPackage("com.android.chrome");
            if (!AdConfig.linkUrl.isEmpty()) {
                try {
                    // If Chrome is not installed, the pinned intent has no target and launchUrl
                    // throws ActivityNotFoundException; it is swallowed, so the click ends quietly
                    // after the action has run.
                    customTabsIntent.launchUrl(activity, Uri.parse(AdConfig.linkUrl));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        } else {
            // Stored before the interstitial call. This single static callback replaces any
            // pending one.
            MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
                @Override
                public final void onFinished() {
                    Clock_DigitalclockApplyActivity.applyDefaultsAndCustomize(ApplyCustomizeClickListener.this.activity);
                }
            };
            // On this path the listener never runs the action itself; it runs only if MaxAdHelper
            // calls onFinished.
            MaxAdHelper.maybeShowInterstitial(this.activity);
        }
    }
}
