// Stand-in for the Google Mobile Ads SDK's native ad (a = destroy) and its loaded listener c_2.
package l5;

public abstract class b_2 {
    public boolean destroyed;

    /** Releases the ad. */
    public void a() {
        destroyed = true;
    }

    public interface c_2 {
        void onNativeAdLoaded(b_2 nativeAd);
    }
}
