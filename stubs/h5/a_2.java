// Stand-in for the Google Mobile Ads SDK's interstitial ad: static b loads (a non-empty unit id succeeds, an
// empty one fails with "No fill"), c sets the full-screen callback, e shows (shown, then dismissed at once; an
// ad shows once, and showing it again fails).
// Callbacks come on the main looper.
package h5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import y4.AdError;
import y4.AdRequest;
import y4.FullScreenContentCallback;
import y4.LoadAdError;

public class a_2 {
    public final String adUnitId;
    FullScreenContentCallback callback;
    boolean shown;

    a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void b(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No fill"));
            } else {
                loadCallback.onAdLoaded(new a_2(adUnitId));
            }
        });
    }

    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
