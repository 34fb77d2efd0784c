/*
 * Copies remotely supplied settings, stored in a private preferences file named after the package
 * plus "_cPref", into AppConfig's static fields. loadSettings passes each field's current value as
 * the fallback. A key that was never stored therefore leaves its field untouched, and repeated
 * calls with unchanged preferences give the same result. Object settings go through the inherited
 * getObject with their target class, and scalar settings use the SharedPreferences getters on the
 * inherited preferences.
 */
package app.config;

import android.content.Context;

import cb.PreferenceStore;
import app.policy.ServerPolicy;

import java.util.Arrays;

import app.config2.AdConfig;
import app.config2.DataProviderConfig;
import app.config2.InterstitialAdConfigs;
import app.config2.NativeAdConfigs;

public class RemoteConfigLoader extends PreferenceStore {

    public RemoteConfigLoader(Context context) {
        super(context.getSharedPreferences(context.getPackageName() + "_cPref", Context.MODE_PRIVATE));
    }

    /**
     * A key stored with another type, such as CCCTSA saved as a string, makes getInt throw
     * ClassCastException. Nothing here catches it, so fields assigned before that key keep their
     * new values and those after it keep their old ones.
     */
    public void loadSettings() {

        // The object-valued ad and data-provider configs are read first, each with its target
        // class and the current AppConfig object as fallback.
        AppConfig.interstitialAds = getObject("CIAU", AppConfig.interstitialAds, InterstitialAdConfigs.class);
        AppConfig.nativeAds = getObject("CNAU", AppConfig.nativeAds, NativeAdConfigs.class);
        AppConfig.appOpenAdUnit = getObject("CAOAU", AppConfig.appOpenAdUnit, AdConfig.class);
        AppConfig.bannerAdUnit = getObject("CBAU", AppConfig.bannerAdUnit, AdConfig.class);
        AppConfig.dataProviders = getObject("CDPC", AppConfig.dataProviders, DataProviderConfig.class);

        AppConfig.appVersion = preferences.getString("CALV", AppConfig.appVersion);
        AppConfig.latestVersion = preferences.getString("CALFUV", AppConfig.latestVersion);

        AppConfig.connectCheckThreshold = preferences.getInt("CCCTSA", AppConfig.connectCheckThreshold);
        AppConfig.disconnectCheckThreshold = preferences.getInt("CCDTSA", AppConfig.disconnectCheckThreshold);
        AppConfig.overtimeThreshold = preferences.getInt("COTTSSA", AppConfig.overtimeThreshold);
        AppConfig.dataTimeout = preferences.getInt("CDTTSRD", AppConfig.dataTimeout);
        AppConfig.vpnConnectTimeout = preferences.getInt("CVCTTSRD", AppConfig.vpnConnectTimeout);
        try {
            // valueOf needs the exact constant name. A stored "RANDOM_GROUPED" sets that mode,
            // while "random_grouped" throws IllegalArgumentException and lands in the catch.
            AppConfig.selectMode = ServerPolicy.SelectMode.valueOf(preferences.getString("CSP", AppConfig.selectMode.toString()));
        } catch (Exception e) {
            // keep the current mode when the stored value is not a valid one
        }

        AppConfig.adEveryNConnections = preferences.getInt("CCCGAENS", AppConfig.adEveryNConnections);
        AppConfig.showOnAppStart = preferences.getBoolean("CBSOAT", AppConfig.showOnAppStart);
        AppConfig.adCacheTimeoutMs = preferences.getInt("CACVSIM", AppConfig.adCacheTimeoutMs);

        AppConfig.privacyPolicyUrl = preferences.getString("CPPU", AppConfig.privacyPolicyUrl);
        AppConfig.supportEmail = preferences.getString("CFEC", AppConfig.supportEmail);

        AppConfig.displayHoldTime = preferences.getInt("CDHTIM", AppConfig.displayHoldTime);
        AppConfig.startHoldTime = preferences.getInt("CSTHTIM", AppConfig.startHoldTime);
        AppConfig.logDeviceInfo = preferences.getBoolean("CLBP", AppConfig.logDeviceInfo);
        AppConfig.logUserInfo = preferences.getBoolean("CLIP", AppConfig.logUserInfo);
        AppConfig.postDisconnectTimeMs = preferences.getInt("CPDTIM", AppConfig.postDisconnectTimeMs);

        try {
            AppConfig.altSelectMode = ServerPolicy.SelectMode.valueOf(preferences.getString("CALMSP", AppConfig.altSelectMode.toString()));
        } catch (Exception e) {
            // keep the current mode when the stored value is not a valid one
        }

        AppConfig.loadingMessageInterval = preferences.getInt("CWMFCLM", AppConfig.loadingMessageInterval);

        // A missing CALM key reads as an empty string and keeps the current list. Otherwise the
        // value is split on ";;;", so "A;;;B" gives [A, B]. Because split drops trailing empty
        // pieces, "A;;;B;;;" also gives [A, B].
        String loadingMsgs = preferences.getString("CALM", "");
        if (!loadingMsgs.isEmpty()) {
            // The new list comes from Arrays.asList and is fixed-size, like the default.
            AppConfig.loadingMessages = Arrays.asList(loadingMsgs.split(";;;"));
        }

        AppConfig.defaultStartThreshold = preferences.getInt("CDFSTSA", AppConfig.defaultStartThreshold);
        AppConfig.fetchDelayMs = preferences.getInt("CDFCBVDIM", AppConfig.fetchDelayMs);
        AppConfig.retryCountNative = preferences.getInt("CRTFNA", AppConfig.retryCountNative);
        AppConfig.retryDelayNativeMs = preferences.getInt("CRDFNA", AppConfig.retryDelayNativeMs);
        AppConfig.adInterstitialTimeMs = preferences.getInt("CAITIM", AppConfig.adInterstitialTimeMs);
        AppConfig.retryCountAppOpen = preferences.getInt("CRTFAOA", AppConfig.retryCountAppOpen);
        AppConfig.retryDelayAppOpenMs = preferences.getInt("CRDFAOA", AppConfig.retryDelayAppOpenMs);

        AppConfig.inAppAdsEnabled = preferences.getBoolean("CIIAACD", AppConfig.inAppAdsEnabled);
        AppConfig.closeOnConnect = preferences.getBoolean("CRCSOC", AppConfig.closeOnConnect);
        AppConfig.appOpenAdMaxAttempts= preferences.getInt("CSAOAENT", AppConfig.appOpenAdMaxAttempts);
        AppConfig.bannerEnabled = preferences.getBoolean("CSBINAF", AppConfig.bannerEnabled);
        AppConfig.nativeAdsEnabled = preferences.getBoolean("CSNAOBQD", AppConfig.nativeAdsEnabled);
        AppConfig.adsEnabled = preferences.getBoolean("CURUAAB", AppConfig.adsEnabled);

    }
}
