/*
 * Tests AppOpenManager's foreground handling. Each foreground raises the AOTBL preference counter.
 * An ad loads when the next turn will be due and shows on the due foreground, after which a
 * replacement loads. The tests also cover TTL expiry, retries that count down on failed loads,
 * stored settings that switch to the app-open interstitial, and the isTimeToShow rules. isLoading
 * and isShowing are static, so setUp and tearDown reset them along with the AppConfig values the
 * tests change. setUp first starts a plain Activity and idles, so foreground work left from app
 * start does not interfere.
 */
package com.ixnoza.dinovpn.Services.AdServices;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.config.AppConfig;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 14: AppOpenManager on each foreground, with the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /**
     * AppConfig values found before the test, restored in tearDown.
     */
    boolean enable;
    int max;
    int retries;
    AppOpenManager manager;
    Activity activity;

    @Before
    public void setUp() {
        // the app's own start may have come to the foreground first: let it settle
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        enable = AppConfig.appOpenAdUnit.enable;
        max = AppConfig.appOpenAdMaxAttempts;
        retries = AppConfig.retryCountAppOpen;
        AppConfig.appOpenAdUnit.enable = true;
        t5.yp.failLoads = false;
        AppOpenManager.isLoading = false;
        AppOpenManager.isShowing = false;
        manager = new AppOpenManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppConfig.appOpenAdUnit.enable = enable;
        AppConfig.appOpenAdMaxAttempts = max;
        AppConfig.retryCountAppOpen = retries;
        t5.yp.failLoads = false;
        AppOpenManager.isLoading = false;
        AppOpenManager.isShowing = false;
    }

    void counter(int value) {
        manager.prefs.preferences.edit().putInt("AOTBL", value).commit();
    }

    @Test
    public void loadedWhenNextTurnIsDueThenShownOnTheDueForeground() {
        AppConfig.appOpenAdMaxAttempts = 2;
        counter(0);
        // Makes activity the manager's current activity before the foreground calls below.
        manager.onActivityStarted(activity);

        manager.onStart(null); // counter 1: not due, the next turn is, so it loads
        // onStart raises AOTBL before it decides: 0 became 1.
        assertEquals(1, manager.prefs.preferences.getInt("AOTBL", -1));
        assertTrue(AppOpenManager.isLoading);
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        assertTrue(manager.isAdAvailable());

        manager.onStart(null); // counter 2: due and loaded, so it shows; dismissal loads the next one
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.isShowing);
        assertNotNull(manager.appOpenAd);
        // A different AppOpenAd object shows the replacement is a new load and not the ad that was
        // shown.
        assertNotSame(first, manager.appOpenAd);

        // an expired ad is not available
        manager.loadTime -= AppConfig.appOpenAdUnit.ttlInMinutes * 60_000L;
        assertFalse(manager.isAdAvailable());
    }

    /** Stored settings with the app-open interstitial on and the app-open ad off: the foreground shows the interstitial. */
    @Test
    public void storedSettingsBringTheAppOpenInterstitial() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Object interstitials = AppConfig.interstitialAds, appOpen = AppConfig.appOpenAdUnit;
        // The JSON under CIAU gives the app-open interstitial its own unit id, and the JSON under
        // CAOAU has enable false; CSAOAENT is stored as 1.
        app.getSharedPreferences(app.getPackageName() + "_cPref", 0).edit()
                .putString("CIAU", "{\"appOpenInterstitialAd\":{\"adUnitId\":\"own-app-open\"}}")
                .putString("CAOAU", "{\"enable\":false}").putInt("CSAOAENT", 1).commit();
        try {
            helpers.AppInitializer.initialize(app); // as mApplication.onCreate puts stored settings in force
            AppOpenManager appManager = ((com.ixnoza.dinovpn.mApplication) app).appOpenManager;
            AdPreloader.AdPlacement placement = AdPreloader.AdPlacement.APP_OPEN_INTERSTITIAL;
            int before = t5.yp.requests;
            appManager.onStart(null);
            // Exactly one request: the foreground asked the manager's scheduler for the
            // interstitial placement.
            assertEquals(before + 1, t5.yp.requests);
            assertEquals("own-app-open", appManager.scheduler.configs.get(placement).adUnitId);
            // While that load runs, the scheduler holds an AppOpenInterstitialCallback for the
            // placement.
            assertTrue(appManager.scheduler.getCallback(placement) instanceof callbacks.AppOpenInterstitialCallback);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(appManager.scheduler.getCallback(placement)); // the ad went to it, which shows it
        } finally {
            // initialize replaced these AppConfig statics, so they are put back for the other
            // tests.
            AppConfig.interstitialAds = (app.config2.InterstitialAdConfigs) interstitials;
            AppConfig.appOpenAdUnit = (app.config2.AdConfig) appOpen;
        }
    }

    @Test
    public void failedLoadsRetryCountingDown() {
        t5.yp.failLoads = true;
        int before = t5.yp.requests;
        manager.loadAd(2);
        // Idles for ten retry delays, more than the two retries that follow loadAd(2) need.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10L * AppConfig.retryDelayAppOpenMs + 1));
        assertEquals("2, then retries 1 and 0", before + 3, t5.yp.requests);
        assertFalse(AppOpenManager.isLoading);
        assertNull(manager.appOpenAd);

        before = t5.yp.requests;
        // With no retries left, one request is made and nothing is scheduled after it.
        manager.loadAd(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10L * AppConfig.retryDelayAppOpenMs + 1));
        assertEquals(before + 1, t5.yp.requests);
    }

    @Test
    public void isTimeToShowRules() {
        // With max attempts 0, nothing is ever due, whatever the counter or look-ahead.
        AppConfig.appOpenAdMaxAttempts = 0;
        counter(0);
        assertFalse(manager.isTimeToShow(0));
        assertFalse(manager.isTimeToShow(1));

        AppConfig.appOpenAdMaxAttempts = 3;
        counter(5);
        // AOTBL 5 plus a look-ahead of 1 is 6, a multiple of 3, so isTimeToShow(1) is true;
        // canShowAd, on the current state, is false.
        assertTrue(manager.isTimeToShow(1));
        assertFalse(manager.canShowAd());
        manager.prefs.preferences.edit().remove("AOTBL").commit();
        // -1 plus 1 is 0, a multiple of 3.
        assertTrue("missing counter reads -1", manager.isTimeToShow(1));
    }
}
