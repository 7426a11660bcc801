/*
 * Reacts to a position chosen in Clock_DigitalClockWallpapersListActivity. When AdConfig.enabled
 * is true it saves the position under "dcdn", starts Clock_DigitalclockApplyActivity with extra
 * "pos" and then opens AdConfig.linkUrl in a Chrome custom tab. Otherwise it places an
 * ApplyAfterAdCallback, which does the same save and start without the tab, into
 * MaxAdHelper.showCallback and asks for an interstitial.
 */
package app.clock.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.ads.AdConfig;
import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockWallpapersListActivity;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalclockApplyActivity;
import com.solvafen.liveclock.smart.watch.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import prefs.PreferenceHelper;

/**
 * Implemented as a Kotlin Function1 so it can be passed where a function taking the position is
 * expected; invoke always returns Unit.INSTANCE.
 */
public final class PositionSelectedListener implements Function1 {
    public final Clock_DigitalClockWallpapersListActivity activity;

    public PositionSelectedListener(Clock_DigitalClockWallpapersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer; anything else fails here with a cast or
        // unboxing exception.
        int pos = (Integer) obj;
        if (AdConfig.enabled) {
            activity.mySharedPreferens = new PreferenceHelper(activity);
            PreferenceHelper prefs = activity.mySharedPreferens;
            if (prefs != null) {
                prefs.editor.putInt("dcdn", pos);
                prefs.editor.commit();

                Intent intent = new Intent(activity, Clock_DigitalclockApplyActivity.class);
                intent.putExtra("pos", pos);
                activity.startActivity(intent);

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.black));
                CustomTabsIntent customTabsIntent = builder.build();
                // Without Chrome installed, launchUrl throws ActivityNotFoundException, which is
                // ignored; an empty linkUrl skips the tab.
                customTabsIntent.intent.setPackage("com.android.chrome");
                if (!AdConfig.linkUrl.isEmpty()) {
                    try {
                        customTabsIntent.launchUrl(activity, Uri.parse(AdConfig.linkUrl));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mySharedPreferens");
                throw null;
            }
        } else {
            MaxAdHelper.showCallback = new ApplyAfterAdCallback(this, pos);
            MaxAdHelper.maybeShowInterstitial(activity);
        }
        return Unit.INSTANCE;
    }
}
