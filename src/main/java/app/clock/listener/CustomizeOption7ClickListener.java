/*
 * Handles option 7 on the customize screen by calling applyTextColor(7) on the activity given to
 * the constructor. When AdConfig.enabled is true that runs at once and AdConfig.linkUrl then opens
 * in a Chrome custom tab; otherwise the call goes into a callback stored in
 * MaxAdHelper.showCallback before an interstitial is requested.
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
import kotlin.jvm.internal.Intrinsics;
import tabs.CustomTabsHelper;

public final class CustomizeOption7ClickListener implements View.OnClickListener {
    public final Clock_DigitalClockCustomizeActivity activity;

    public CustomizeOption7ClickListener(Clock_DigitalClockCustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (AdConfig.enabled) {
            Clock_DigitalClockCustomizeActivity activity = this.activity;
            // Throws on a null activity before any color is applied.
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.applyTextColor(7);
            CustomTabsIntent customTabsIntent = CustomTabsHelper.build(activity, R.color.black, new CustomTabsIntent.Builder());
            // Pinned to Chrome, so without it launchUrl throws ActivityNotFoundException, which is
            // caught and ignored; an empty link skips the tab.
            customTabsIntent.intent.setPackage("com.android.chrome");
            if (!AdConfig.linkUrl.isEmpty()) {
                try {
                    customTabsIntent.launchUrl(activity, Uri.parse(AdConfig.linkUrl));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        } else {
            // The static slot holds one callback, so the latest click on any listener replaces it.
            MaxAdHelper.showCallback = new MaxAdHelper.ShowCallback() {
                @Override
                public final void onFinished() {
                    Clock_DigitalClockCustomizeActivity activity = CustomizeOption7ClickListener.this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.applyTextColor(7);
                }
            };
            MaxAdHelper.maybeShowInterstitial(this.activity);
        }
    }
}
