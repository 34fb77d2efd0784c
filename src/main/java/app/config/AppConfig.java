/*
 * Holds process-wide mutable settings: version strings, analytics logging switches, timeouts,
 * server selection modes, loading messages, connection thresholds, ad timing and retry counts, ad
 * switches and ad unit configs. Callers read and write them as plain public statics.
 * RemoteConfigLoader.loadSettings overwrites every field except rateUsConnectInterval when its
 * preference key is stored. Code that reads these fields before that call therefore sees the
 * initial values written here.
 */
package app.config;

import app.policy.ServerPolicy;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.config2.AdConfig;
import app.config2.DataProviderConfig;
import app.config2.DelayConfig;
import app.config2.InterstitialAdConfigs;
import app.config2.NativeAdConfigs;

public class AppConfig {

    static {
        new Date();
    }

    public static String privacyPolicyUrl = "https://pages.example/vpn-app/privacy.html";
    public static String supportEmail = "support@vpnapp.example";
    public static String appVersion = "3.3.2";
    public static String latestVersion = "3.3.2";

    /**
     * These two flags decide whether AnalyticsLogger.addCommonParams adds device and IP fields to
     * every event, and both start off.
     */
    public static boolean logDeviceInfo = false;
    public static boolean logUserInfo = false;
    public static int dataTimeout = 100;
    public static int vpnConnectTimeout = 10;
    public static boolean adsEnabled = true;
    /**
     * altSelectMode and selectMode are later replaced from the enum names stored under CALMSP and
     * CSP.
     */
    public static ServerPolicy.SelectMode altSelectMode = ServerPolicy.SelectMode.FIRST_SELECT;
    public static int loadingMessageInterval = 2000;
    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException. Assign a whole new list instead, as RemoteConfigLoader does.
     */
    public static List<String> loadingMessages =
            Arrays.asList("Checking Network Setting ...", "Preparing VPN Service ...", "Finding the Fastest Server ...", "Testing Connection Speed ...");

    /**
     * A connection counts toward adEveryNConnections here; with the value 2, an ad is due on every
     * second connection.
     */
    public static int displayHoldTime = 11000;
    public static int startHoldTime = 11000;
    public static ServerPolicy.SelectMode selectMode = ServerPolicy.SelectMode.RANDOM_GROUPED;
    public static int adEveryNConnections = 2;
    public static boolean closeOnConnect = true;
    public static int adCacheTimeoutMs = 15000;
    public static int connectCheckThreshold = 50;
    public static int disconnectCheckThreshold = 1;
    public static int defaultStartThreshold = 2;

    public static int overtimeThreshold = 10;
    /** The rate-us prompt is due on every this many-th connection (the VCTK counter). */
    public static int rateUsConnectInterval = 5;

    public static int appOpenAdMaxAttempts = 10;
    public static int adInterstitialTimeMs = 1000;
    public static int postDisconnectTimeMs = 3000;
    public static int fetchDelayMs = 4000;
    public static int retryCountNative = 3;
    public static int retryDelayNativeMs = 3000;
    public static int retryCountAppOpen = 3;
    public static int retryDelayAppOpenMs = 3000;

    public static boolean showOnAppStart = true;
    public static boolean inAppAdsEnabled = false;
    public static boolean bannerEnabled = false;
    public static boolean nativeAdsEnabled = false;

    public static AdConfig appOpenAdUnit = new AdConfig("YOUR_APP_OPEN_AD_UNIT_ID", 240);
    public static AdConfig bannerAdUnit = new AdConfig("YOUR_BANNER_AD_UNIT_ID", false);

    /**
     * Double-brace initialisation makes this an anonymous subclass of InterstitialAdConfigs, and
     * the same holds for nativeAds, dataProviders and the nested DelayConfig objects. As a result,
     * a getClass() comparison against the named type will not match.
     */
    public static InterstitialAdConfigs interstitialAds = new InterstitialAdConfigs() {{
        splashInterstitialAd = new AdConfig("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID");
        beforeConnectInterstitialAd = new AdConfig("YOUR_BEFORE_CONNECT_INTERSTITIAL_AD_UNIT_ID");
        afterConnectInterstitialAd = new AdConfig("YOUR_AFTER_CONNECT_INTERSTITIAL_AD_UNIT_ID");
        disconnectInterstitialAd = new AdConfig("YOUR_DISCONNECT_INTERSTITIAL_AD_UNIT_ID");
        appOpenInterstitialAd = new AdConfig("YOUR_APP_OPEN_INTERSTITIAL_AD_UNIT_ID", false);
    }};

    public static NativeAdConfigs nativeAds = new NativeAdConfigs() {{
        mainNativeAd = new AdConfig("YOUR_MAIN_NATIVE_AD_UNIT_ID", false);
        detailNativeAd = new AdConfig("YOUR_DETAIL_NATIVE_AD_UNIT_ID");
    }};

    /**
     * Each data provider gets its own DelayConfig. The Realm provider starts at -1 and the other
     * two at 0.
     */
    public static DataProviderConfig dataProviders = new DataProviderConfig() {{
        RealmDataProvider = new DelayConfig() {{
            delayMillis = -1;
        }};
        WebserviceDataProvider = new DelayConfig() {{
            delayMillis = 0;
        }};
        RawDataProvider = new DelayConfig() {{
            delayMillis = 0;
        }};
    }};
}
