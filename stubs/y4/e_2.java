// Stand-in for the Google Mobile Ads SDK's native ad loader (builder a_2): a load for a non-empty unit id
// delivers a native ad with plain text assets, an empty id fails with "No fill"; callbacks come on the main looper.
package y4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class e_2 {
    final String adUnitId;
    final l5.b_2.c_2 nativeAdListener;
    final c_2 adListener;
    final e6.pn options;

    e_2(a_2 builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
        this.options = builder.b.options;
    }

    /** Loads one native ad for the request. */
    public void a(e5.l2_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError("No fill"));
                return;
            }
            nativeAdListener.onNativeAdLoaded(new e6.hx("Stand-in ad", "Served for " + adUnitId, "Install",
                    new e6.hx.Icon(new ColorDrawable(Color.GRAY)), "Free", 4.5, "Google Play",
                    "Stand-in advertiser", new ColorDrawable(Color.LTGRAY)));
            adListener.onAdLoaded();
        });
    }

    public static class a_2 {
        final String adUnitId;
        l5.b_2.c_2 nativeAdListener;
        c_2 adListener;
        /** Takes the native ad options. */
        public final Options b = new Options();

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Sets the listener that receives the loaded native ad. */
        public a_2 b(l5.b_2.c_2 listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /** Sets the listener that hears failures. */
        public a_2 c(c_2 listener) {
            this.adListener = listener;
            return this;
        }

        public e_2 a() {
            return new e_2(this);
        }
    }

    public static class Options {
        e6.pn options;

        public void Z2(e6.pn options) throws RemoteException {
            this.options = options;
        }
    }
}
