/*
 * Exercises AdPolicy.isEligible and isEligibleAfterIncrement for each placement, against counters
 * kept in DefaultPrefStore's preferences. The AppConfig thresholds are fixed at 10, 3, 5 and 1.
 * These thresholds are static and shared by every test in the process, so setUp saves them and
 * tearDown restores them. setUp also removes the four counter keys, so each test begins with the
 * counters missing.
 */
package com.ixnoza.dinovpn.Services.AdServices;

import static com.ixnoza.dinovpn.Services.AdServices.AdPolicy.isEligible;
import static com.ixnoza.dinovpn.Services.AdServices.AdPolicy.isEligibleAfterIncrement;
import static com.ixnoza.dinovpn.Services.AdServices.AdPreloader.AdPlacement.*;
import static org.junit.Assert.*;

import app.config.AppConfig;
import app.config.DefaultPrefStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdPolicy's counter rules, on the default preferences the screens keep the counters in. */
@RunWith(RobolectricTestRunner.class)
public class AdPolicyTest {
    DefaultPrefStore prefs;
    /**
     * The four AppConfig threshold values found before the test, put back in tearDown.
     */
    int overtime, connect, start, disconnect;

    @Before
    public void setUp() {
        overtime = AppConfig.overtimeThreshold;
        connect = AppConfig.connectCheckThreshold;
        start = AppConfig.defaultStartThreshold;
        disconnect = AppConfig.disconnectCheckThreshold;
        AppConfig.overtimeThreshold = 10;
        AppConfig.connectCheckThreshold = 3;
        AppConfig.defaultStartThreshold = 5;
        AppConfig.disconnectCheckThreshold = 1;
        prefs = new DefaultPrefStore(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the reads made right after see the removal.
        prefs.preferences.edit().remove("MASFS").remove("CBCN").remove("DFVC").remove("DBCN").commit();
    }

    @After
    public void tearDown() {
        AppConfig.overtimeThreshold = overtime;
        AppConfig.connectCheckThreshold = connect;
        AppConfig.defaultStartThreshold = start;
        AppConfig.disconnectCheckThreshold = disconnect;
    }

    void counter(String key, int value) {
        prefs.preferences.edit().putInt(key, value).commit();
    }

    @Test
    public void countersAgainstThresholds() {
        assertFalse(isEligible(SPLASH, prefs));
        counter("MASFS", 20);
        assertTrue(isEligible(SPLASH, prefs));
        counter("MASFS", 15);
        assertFalse(isEligible(SPLASH, prefs));

        // missing counters: DFVC reads 0, CBCN and DBCN read -1 (a multiple of 1 only)
        assertTrue(isEligible(AFTER_CONNECT, prefs));
        assertTrue(isEligible(DISCONNECT, prefs));
        assertFalse(isEligible(BEFORE_CONNECT, prefs));
        AppConfig.connectCheckThreshold = 1;
        assertTrue(isEligible(BEFORE_CONNECT, prefs));
        AppConfig.connectCheckThreshold = 3;
        // With threshold 3, a count of 6 leaves remainder 0 and is eligible, while 7 leaves 1 and
        // is not.
        counter("CBCN", 6);
        assertTrue(isEligible(BEFORE_CONNECT, prefs));
        counter("CBCN", 7);
        assertFalse(isEligible(BEFORE_CONNECT, prefs));
        assertTrue(isEligible(APP_OPEN_INTERSTITIAL, prefs));
    }

    @Test
    public void afterIncrementLooksOneAhead() {
        // 4 is no multiple of 5, but the next value 5 is, so only the look-ahead check passes; at
        // 5 the look-ahead sees 6.
        counter("DFVC", 4);
        assertTrue(isEligibleAfterIncrement(AFTER_CONNECT, prefs));
        assertFalse(isEligible(AFTER_CONNECT, prefs));
        counter("DFVC", 5);
        assertFalse(isEligibleAfterIncrement(AFTER_CONNECT, prefs));
        // 9 plus one reaches the overtime threshold 10.
        counter("MASFS", 9);
        assertTrue(isEligibleAfterIncrement(SPLASH, prefs));
        assertTrue(isEligible(DISCONNECT, prefs));
        assertFalse(isEligibleAfterIncrement(DISCONNECT, prefs));
        assertFalse(isEligibleAfterIncrement(BEFORE_CONNECT, prefs));
    }

    @Test
    public void zeroThresholdThrows() {
        AppConfig.defaultStartThreshold = 0;
        // The remainder by a zero threshold throws ArithmeticException instead of yielding false.
        assertThrows(ArithmeticException.class, () -> isEligible(AFTER_CONNECT, prefs));
        AppConfig.overtimeThreshold = 0;
        counter("MASFS", 3);
        // The look-ahead path also divides by its threshold, so it throws the same way.
        assertThrows(ArithmeticException.class, () -> isEligibleAfterIncrement(SPLASH, prefs));
    }
}
