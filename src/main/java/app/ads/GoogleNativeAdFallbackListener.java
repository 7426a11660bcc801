package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import e5.k2_2;
import e5.l2_2;
import e5.s3_2;

import e6.pn;
import e6.s30;

import y4.LoadAdError;
import y4.s;

/**
 * Second step of the native chain. When the main unit fails, it loads the fallback unit once. A
 * further failure only logs, so retries stop there.
 */
public final class GoogleNativeAdFallbackListener extends y4.c_2 {

    public final Activity activity;

    public GoogleNativeAdFallbackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("Native Google", "Fail to load");

        final y4.e_2.a_2 builder =
                new y4.e_2.a_2(activity, AdConfig.admobFallbackNativeId);

        builder.b(
                new FallbackNativeAdListener(activity));

        s.a_2 videoOptionsBuilder = new s.a_2();
        videoOptionsBuilder.a = true;
        s videoOptions = new s(videoOptionsBuilder);
        // An options failure is logged and the fallback load still proceeds.
        try {
            builder.b.Z2(new pn(4, false, -1, false, 1,
                    new s3_2(videoOptions), false, 0, 0, false,
                    0));
        } catch (RemoteException e) {
            s30.h("Failed to specify native ad options", e);
        }

        builder.c(new NoOpNativeAdListener(activity));
        final y4.e_2 adLoader = builder.a();

        k2_2 requestBuilder = new k2_2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

        (adLoader).a(new l2_2(requestBuilder));
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }
}
