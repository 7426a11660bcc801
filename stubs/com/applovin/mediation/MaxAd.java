// Stand-in for AppLovin MAX's ad: the loaded ad of one unit id.
package com.applovin.mediation;

public class MaxAd {
    public final String adUnitId;
    /**
     * Exists only in this stub, and MaxNativeAdLoader.destroy sets it.
     */
    public boolean destroyed;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
