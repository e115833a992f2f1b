/*
 * Public static fields, not constants: any class can read or reassign them at run time, every
 * reader sees the same values, and adsDisabled starts false.
 */
package galderex.bikephotoeditor.Gallerytool_Splash;

/**
 * Ad placement ids, and the switch that turns ads off.
 */
public class AdConfig {
    public static boolean adsDisabled = false;
    public static String nativeAdId = "native_ad";
    public static String nativeBannerAdId = "native_banner_ad";
    public static String bannerAdId = "banner_ad";
    public static String interstitialAdId = "interstitial_ad";
    public static String interstitialPlacementId = "interstitial_placement";
    public static String interstitialUnitId = "interstitial_unit";
}
