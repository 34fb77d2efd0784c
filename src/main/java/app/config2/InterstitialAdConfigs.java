/*
 * Five separate AdConfig fields with no defaults; any of them is null until assigned, so readers
 * must expect null.
 */
package app.config2;

/**
 * The interstitial ad units, one per place an interstitial is shown.
 */
public class InterstitialAdConfigs {
    public AdConfig splashInterstitialAd;
    public AdConfig beforeConnectInterstitialAd;
    public AdConfig afterConnectInterstitialAd;
    public AdConfig disconnectInterstitialAd;
    public AdConfig appOpenInterstitialAd;
}
