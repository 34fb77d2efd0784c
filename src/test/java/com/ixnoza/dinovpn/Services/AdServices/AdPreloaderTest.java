/*
 * Drives AdPreloader.loadAd for the SPLASH placement under Robolectric, where loads finish when
 * the main looper is idled. The tests steer outcomes through t5.yp.failLoads and answerDelayMs and
 * count requests through t5.yp.requests. Each test installs a fresh AdConfig as the splash
 * interstitial setting and restores the previous one afterwards; this config is enabled, allows
 * preloading and has a 30-minute TTL. The cases are: a preloaded ad handed to the next callback,
 * expiry at exactly the TTL, two callers sharing one load, the wait timeout, the consumeOnLoad
 * flag, and disabled placements.
 */
package com.ixnoza.dinovpn.Services.AdServices;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.config.AppConfig;
import app.config2.AdConfig;

import contracts.AdCallback;

import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 13: AdPreloader with the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdPreloaderTest {
    static final AdPreloader.AdPlacement S = AdPreloader.AdPlacement.SPLASH;

    /** Records what an AdCallback is told. */
    public static class Rec extends AdCallback {
        public Object ad;
        public int failed;

        @Override
        public void d(Object ad) {
            this.ad = ad;
        }

        @Override
        public void b(LoadAdError error) {
            failed++;
        }
    }

    AdConfig saved;
    AdConfig config;
    AdPreloader preloader;

    @Before
    public void setUp() {
        // The t5.yp settings are static and shared across tests, so each test starts with loads
        // that succeed at once.
        t5.yp.failLoads = false;
        t5.yp.answerDelayMs = 0;
        saved = AppConfig.interstitialAds.splashInterstitialAd;
        config = new AdConfig("splash-unit");
        config.enable = true;
        config.preloadAllowed = true;
        config.ttlInMinutes = 30;
        AppConfig.interstitialAds.splashInterstitialAd = config;
        preloader = new AdPreloader(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppConfig.interstitialAds.splashInterstitialAd = saved;
        t5.yp.answerDelayMs = 0;
        t5.yp.failLoads = false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void preloadedAdIsHandedToTheNextCallback() {
        // No callback but preloading allowed: a load starts and its ad is stored in loadedAds. The
        // 60000 is the wait timeout in milliseconds.
        preloader.loadAd(S, null, 60000, true);
        assertTrue(preloader.loading.get(S));
        idle();
        Object stored = preloader.loadedAds.get(S);
        assertTrue(stored instanceof InterstitialAd);
        assertFalse(preloader.loading.get(S));

        Rec rec = new Rec();
        // A stored ad that has not expired reaches the callback synchronously, before any idling.
        preloader.loadAd(S, rec, 1000, true);
        assertSame(stored, rec.ad);
        // consumed: the slot is empty and counts as expired again
        assertNull(preloader.loadedAds.get(S));
        assertTrue(preloader.isExpired(S));
    }

    @Test
    public void ttlExpiresAtExactlyTtl() {
        assertTrue("no load time", preloader.isExpired(S));
        long now = new Date().getTime();
        // An age of exactly 30 minutes already counts as expired, and 29 minutes does not, so the
        // test is age at or above the TTL.
        preloader.loadTimes.put(S, now - 30 * 60_000L);
        assertTrue(preloader.isExpired(S));
        preloader.loadTimes.put(S, now - 29 * 60_000L);
        assertFalse(preloader.isExpired(S));
        // an expired stored ad is not handed out: a new load starts for the callback
        preloader.loadedAds.put(S, new InterstitialAd("old"));
        preloader.loadTimes.put(S, now - 31 * 60_000L);
        Rec rec = new Rec();
        preloader.loadAd(S, rec, 1000, true);
        assertNull(rec.ad);
        idle();
        assertNotNull(rec.ad);
        // The fresh ad's adUnitId differs from the one stored as "old", showing the expired ad was
        // not handed out.
        assertNotEquals("old", ((InterstitialAd) rec.ad).adUnitId);
    }

    @Test
    public void secondCallJoinsTheLoadAndReplacesTheCallback() {
        int before = t5.yp.requests;
        Rec first = new Rec();
        Rec second = new Rec();
        preloader.loadAd(S, first, 60000, true);
        preloader.loadAd(S, second, 60000, true);
        // Only one request was made: the second call joined the running load and took its place.
        // The ad then goes to the second callback and is consumed, not stored.
        assertEquals("one load only", before + 1, t5.yp.requests);
        idle();
        assertNull(first.ad);
        assertEquals(0, first.failed);
        assertNotNull(second.ad);
        assertNull(preloader.loadedAds.get(S));
    }

    @Test
    public void timeoutTellsTheWaitingCallbackAndTheAdIsStoredLater() {
        t5.yp.answerDelayMs = 5000;
        Rec rec = new Rec();
        preloader.loadAd(S, rec, 1000, true);
        // At 1000 ms the wait timeout reports one failure and detaches the callback. The load
        // answers at 5000 ms and fills loadedAds instead of reaching rec.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, rec.failed);
        assertNull(preloader.getCallback(S));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(rec.ad);
        assertNotNull(preloader.loadedAds.get(S));
        assertFalse(preloader.loading.get(S));
    }

    @Test
    public void consumeOnLoadFalseStoresFirstAndFailuresReachTheCallback() {
        Rec keep = new Rec();
        // With consumeOnLoad false, the callback gets the ad and the same object also stays
        // stored.
        preloader.loadAd(S, keep, 60000, false);
        idle();
        assertNotNull(keep.ad);
        assertSame(keep.ad, preloader.loadedAds.get(S));

        // takeAd empties the slot, so the next loadAd must make a real request that can fail.
        preloader.takeAd(S, true);
        t5.yp.failLoads = true;
        Rec failing = new Rec();
        preloader.loadAd(S, failing, 60000, true);
        idle();
        t5.yp.failLoads = false;
        assertEquals(1, failing.failed);
        assertNull(preloader.getCallback(S));
        assertFalse(preloader.loading.get(S));
    }

    @Test
    public void disabledPlacementFailsAtOnceWithoutLoading() {
        config.enable = false;
        int before = t5.yp.requests;
        Rec rec = new Rec();
        preloader.loadAd(S, rec, 1000, true);
        // A disabled placement calls b once, synchronously, and makes no request.
        assertEquals(1, rec.failed);
        assertEquals(before, t5.yp.requests);
        // without a callback and without preloading allowed nothing loads either
        config.enable = true;
        config.preloadAllowed = false;
        preloader.loadAd(S, null, 1000, true);
        assertEquals(before, t5.yp.requests);
    }
}
