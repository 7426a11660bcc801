/*
 * Back button handler for the wallpapers list screen. When AdConfig.enabled is true the screen
 * finishes at once, and a custom tab for AdConfig.linkUrl is launched from the same activity, with
 * a missing browser ignored. Otherwise finishing is deferred to a callback left in MaxAdHelper's
 * static showCallback slot, and nothing closes until the interstitial flow calls it. Unlike
 * SizePanelClickListener it builds the tab itself rather than through CustomTabsHelper.
 */
package app.clock.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockWallpapersListActivity;
import com.solvafen.liveclock.smart.watch.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the wallpapers list on click. When AdConfig.enabled is true it also opens the configured
 * link in a Chrome tab.
 */
public final class WallpapersListBackClickListener implements View.OnClickListener {
    /**
     * Kept as a field so both branches, including the anonymous callback that may run after this
     * click has returned, finish the same screen.
     */
    public final Clock_DigitalClockWallpapersListActivity activity;

    public WallpapersListBackClickListener(Clock_DigitalClockWallpapersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (AdConfig.enabled) {
            Activity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // finish() only schedules the close, so the activity can still serve as the context
            // for the tab launched below.
            activity.finish();

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // Resolves R.color.black through the application context rather than the activity that
            // is already finishing.
            builder.setToolbarColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.black));
            CustomTabsIntent customTabsIntent = builder.build();
            // Pinned to the Chrome package, so the tab opens only where Chrome is installed.
            customTabsIntent.intent.setPackage("com.android.chrome");
            // An empty URL skips the tab, but the list still closes.
            if (!AdConfig.linkUrl.isEmpty()) {
                try {
                    customTabsIntent.launchUrl(activity, Uri.parse(AdConfig.linkUrl));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        } else {
            // Otherwise the close waits for the interstitial flow to report it is finished. This
            // is a single static slot, so a later click replaces the callback.
            MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
                @Override
                public final void onFinished() {
                    Activity activity = WallpapersListBackClickListener.this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                }
            };
            // Called after showCallback is set, so the slot already holds this screen's finish
            // when the flow starts.
            MaxAdHelper.maybeShowInterstitial(this.activity);
        }
    }
}
