// Stand-in for the Google Mobile Ads SDK's ad listener: hears a native ad loader's loads and failures.
package y4;

public abstract class c_2 {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
