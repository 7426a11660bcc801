// Stand-in for the Google Mobile Ads SDK's interstitial load callback: gets the loaded h5.a_2 or the error.
package h5;

import y4.LoadAdError;

public abstract class b_2 {
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract void onAdLoaded(Object ad);
}
