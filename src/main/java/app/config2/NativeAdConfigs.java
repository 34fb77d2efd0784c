/*
 * NativeAdManager copies these into its MAIN_NATIVE and DETAIL_NATIVE slots respectively.
 */
package app.config2;

/**
 * The native ad units of the main and detail screens.
 */
public class NativeAdConfigs {
    public AdConfig mainNativeAd;
    public AdConfig detailNativeAd;
}
