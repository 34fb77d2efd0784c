/*
 * Drives NativeAdManager's MAIN_NATIVE slot under Robolectric. The tests cover a load in flight, a
 * stored ad reused or expired at its TTL, retries after failures, and a disabled slot. Each test
 * calls loadAd, runs the main looper, then checks the manager's handlers, listeners, loadedAds and
 * loadTimes maps and the t5.yp.requests count. setUp installs an enabled slot config with a
 * 30-minute TTL, and tearDown restores the shared AppConfig values every test writes.
 */
package ad.nativeads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import admanager.NativeAdManager;
import admanager.ResetListener;

import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.config.AppConfig;
import app.config2.AdConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 15: native ad slots with NativeAdLoader and its handlers, on the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdSlotsTest {
    static final NativeAdManager.AdSlot MAIN = NativeAdManager.AdSlot.MAIN_NATIVE;

    /** Records the ads a requester gets. */
    static class Got implements NativeAd.OnNativeAdLoadedListener {
        final List<NativeAd> ads = new ArrayList<>();

        @Override
        public void onNativeAdLoaded(NativeAd ad) {
            ads.add(ad);
        }
    }

    /** Records the ad events of a slot, as the app's ResetListener takes them. */
    class Events extends ResetListener {
        final List<LoadAdError> failures = new ArrayList<>();
        int loaded;

        Events() {
            // The outer manager field is read at construction, so an Events built after a test
            // replaces the manager binds to the new one.
            super(NativeAdSlotsTest.this.manager);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            failures.add(error);
            super.onAdFailedToLoad(error);
        }

        @Override
        public void onAdLoaded() {
            loaded++;
        }
    }

    AdConfig saved;
    int retries;
    NativeAdManager manager;

    @Before
    public void setUp() {
        saved = AppConfig.nativeAds.mainNativeAd;
        retries = AppConfig.retryCountNative;
        AdConfig config = new AdConfig("main-native");
        config.enable = true;
        config.ttlInMinutes = 30;
        AppConfig.nativeAds.mainNativeAd = config;
        // Reset here and in tearDown, so a test that sets failLoads can't leave the next one
        // failing.
        t5.yp.failLoads = false;
        // Built after the config is installed, so its adConfigs hold the enabled 30-minute config
        // that the disabled-slot test edits.
        manager = new NativeAdManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppConfig.nativeAds.mainNativeAd = saved;
        AppConfig.retryCountNative = retries;
        t5.yp.failLoads = false;
    }

    static void idle() {
        // Runs every main-looper task due now without moving the clock, so delayed retries need
        // idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void waitingListenerGetsTheAdAndRequestsDuringTheLoadAreIgnored() {
        int before = t5.yp.requests;
        Got got = new Got();
        manager.loadAd(MAIN, got, new Events());
        // While the first load is in flight the handler is a NoOpLoadHandler. That is why the
        // second loadAd adds no request, giving before + 1 and not before + 2.
        assertTrue(manager.handlers.get(MAIN) instanceof NoOpLoadHandler);
        manager.loadAd(MAIN, got, new Events());
        assertEquals(before + 1, t5.yp.requests);
        idle();
        assertEquals(1, got.ads.size());
        // The ad went straight to the waiting requester, so nothing is stored. The slot is back to
        // an idle NativeAdLoader with a ResetListener as its ad listener.
        assertNull(manager.listeners.get(MAIN));
        assertTrue(manager.getAdListener(MAIN) instanceof ResetListener);
        assertTrue(manager.handlers.get(MAIN) instanceof NativeAdLoader);
        assertNull(manager.loadedAds.get(MAIN));
    }

    @Test
    public void adLoadedWithNobodyWaitingIsStoredThenHandedOutFresh() {
        // With a null requester the loaded ad has nowhere to go. It lands in loadedAds with a load
        // time, and the slot switches to CacheExpiryHandler.
        manager.loadAd(MAIN, null, new Events());
        idle();
        NativeAd stored = manager.loadedAds.get(MAIN);
        assertNotNull(stored);
        assertNotNull(manager.loadTimes.get(MAIN));
        assertTrue(manager.handlers.get(MAIN) instanceof CacheExpiryHandler);

        // nobody waiting again: the fresh ad stays
        manager.loadAd(MAIN, null, new Events());
        assertSame(stored, manager.loadedAds.get(MAIN));

        int before = t5.yp.requests;
        Got got = new Got();
        Events events = new Events();
        // A requester now takes the stored ad itself. No request is made, onAdLoaded fires once,
        // and the slot empties and returns to NativeAdLoader.
        manager.loadAd(MAIN, got, events);
        assertEquals(List.of(stored), got.ads);
        assertEquals(1, events.loaded);
        assertEquals(before, t5.yp.requests);
        assertNull(manager.loadedAds.get(MAIN));
        assertTrue(manager.handlers.get(MAIN) instanceof NativeAdLoader);
    }

    @Test
    public void storedAdExpiredAtExactlyTtlIsDroppedAndLoadedAgain() {
        manager.loadAd(MAIN, null, new Events());
        idle();
        NativeAd stale = manager.loadedAds.get(MAIN);
        // Backdates the load by 30 × 60,000 = 1,800,000 ms, exactly the TTL, so an ad of exactly
        // that age already counts as expired.
        manager.loadTimes.put(MAIN, new Date().getTime() - 30 * 60_000L);
        Got got = new Got();
        Events events = new Events();
        manager.loadAd(MAIN, got, events);
        // Expiry is reported as one failure with a null error. A new load starts at once, leaving
        // a NoOpLoadHandler until idle delivers a different ad.
        assertEquals(1, events.failures.size());
        assertNull(events.failures.get(0));
        assertNull(manager.loadedAds.get(MAIN));
        assertTrue(manager.handlers.get(MAIN) instanceof NoOpLoadHandler);
        idle();
        assertEquals(1, got.ads.size());
        assertNotSame(stale, got.ads.get(0));
    }

    @Test
    public void threeFailuresGiveTwoRetriesThenTheAdListenerAndTheSlotLoadsAgain() {
        AppConfig.retryCountNative = 3;
        // Rebuilt after the count changes, so the manager runs with 3 and the Events created below
        // bind to it.
        manager = new NativeAdManager(RuntimeEnvironment.getApplication());
        t5.yp.failLoads = true;
        int before = t5.yp.requests;
        Got got = new Got();
        Events events = new Events();
        manager.loadAd(MAIN, got, events);
        // After idle only the first attempt has run and no failure is reported yet, because the
        // retries wait on retryDelayNativeMs.
        idle();
        assertEquals(before + 1, t5.yp.requests);
        assertTrue(events.failures.isEmpty());
        // Ten delays plus 1 ms covers both retries. That gives 1 + 2 = 3 requests, after which a
        // single non-null failure reaches the ad listener and the requester gets nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10L * AppConfig.retryDelayNativeMs + 1));
        assertEquals(before + 3, t5.yp.requests);
        assertEquals(1, events.failures.size());
        assertNotNull(events.failures.get(0));
        assertTrue(got.ads.isEmpty());

        // the slot loads again once ads answer
        t5.yp.failLoads = false;
        // The failure passed through ResetListener and freed the slot, so this plain call loads
        // and delivers.
        manager.loadAd(MAIN, got, new Events());
        idle();
        assertEquals(1, got.ads.size());
    }

    @Test
    public void disabledSlotIsLeftUntouched() {
        // Edits the config the manager already holds, since the manager was built before this
        // line.
        manager.adConfigs.get(MAIN).enable = false;
        int before = t5.yp.requests;
        manager.loadAd(MAIN, new Got(), new Events());
        // No request is made and the handler stays the idle NativeAdLoader.
        assertTrue(manager.handlers.get(MAIN) instanceof NativeAdLoader);
        assertEquals(before, t5.yp.requests);
    }
}
