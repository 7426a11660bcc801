/*
 * Sets the toolbar colour on the caller's builder from a colour resource resolved against context,
 * then builds; the builder is changed in place.
 */
package tabs;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

public final class CustomTabsHelper {
    public static CustomTabsIntent build(Context context, int colorRes, CustomTabsIntent.Builder builder) {
        builder.setToolbarColor(ContextCompat.getColor(context, colorRes));
        return builder.build();
    }
}
