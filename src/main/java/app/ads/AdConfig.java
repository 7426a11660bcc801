/*
 * Holds mutable static ad and link settings that any class can read or overwrite at run time;
 * nothing here validates or synchronises them.
 */
package app.ads;

/**
 * Ad and link settings read across the app. The ids are placeholders; configUrl is the address the
 * splash screen posts its config request to.
 */
public final class AdConfig {
    /**
     * When true, the listeners run their action at once and then open linkUrl in a Chrome custom
     * tab; when false, they defer the action behind MaxAdHelper.maybeShowInterstitial.
     */
    public static boolean enabled = false;
    /**
     * The listeners check this with isEmpty before launching, so an empty string turns the link
     * off, while a null value would throw there.
     */
    public static String linkUrl = "http://localhost:8080/link";
    public static String configUrl = "http://localhost:8080/config";
    public static boolean useMaxBanner = true;
    public static boolean applovinEnabled = true;
    public static boolean loadAdmobEveryTime = true;
    public static int interstitialInterval = 3;
    public static String bannerAdUnitId = "banner";
    public static String maxBannerAdUnitId = "maxbanner";
    public static String maxInterstitialAdUnitId = "maxinterstitial";
    public static String maxNativeAdUnitId = "maxnative";
    public static String admobInterstitialId = "interstitial";
    public static String admobSecondInterstitialId = "interstitial2";
    public static String admobNativeId = "native";
    public static String admobFallbackNativeId = "native2";
    public static String appOpenAdUnitId = "appopen";
}
