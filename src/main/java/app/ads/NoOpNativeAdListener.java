/*
 * Ends the native ad chain: a failed fallback load is only logged and nothing is retried, and the
 * activity passed to the constructor is not kept.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;


public final class NoOpNativeAdListener extends AdListener {

    public NoOpNativeAdListener(Activity activity) {

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("Native Google", "Fail to load");
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }
}
