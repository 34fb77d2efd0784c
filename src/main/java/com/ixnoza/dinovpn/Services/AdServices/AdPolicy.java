/*
 * Decides from stored counters whether an ad placement is due: a placement qualifies when its
 * counter is an exact multiple of its configured threshold. isEligible tests the stored counter,
 * while isEligibleAfterIncrement tests the counter plus one and only for SPLASH and AFTER_CONNECT.
 */
package com.ixnoza.dinovpn.Services.AdServices;

import app.config.AppConfig;
import app.config.DefaultPrefStore;

public class AdPolicy {

    public static boolean isEligible(AdPreloader.AdPlacement p, DefaultPrefStore prefs) {
        if (p == AdPreloader.AdPlacement.SPLASH) {
            int splashCount = prefs.preferences.getInt("MASFS", 0);
            // A zero splash count never qualifies; with a threshold of 3, counts 3 and 6 do and 4
            // does not.
            return splashCount != 0 && (splashCount % AppConfig.overtimeThreshold == 0);
        }
        else if (p == AdPreloader.AdPlacement.BEFORE_CONNECT) {
            // A missing CBCN counter reads as -1, and -1 divides evenly only by a threshold of 1.
            return (prefs.preferences.getInt("CBCN", -1) % AppConfig.connectCheckThreshold == 0);
        }
        else if (p == AdPreloader.AdPlacement.AFTER_CONNECT) {
            // DFVC defaults to 0, and 0 is a multiple of every threshold, so with no stored count
            // AFTER_CONNECT is eligible here.
            return (prefs.preferences.getInt("DFVC", 0) % AppConfig.defaultStartThreshold == 0);
        }
        else if (p == AdPreloader.AdPlacement.DISCONNECT) {
            return (prefs.preferences.getInt("DBCN", -1) % AppConfig.disconnectCheckThreshold == 0);
        }
        else {
            // Any placement not listed above is always eligible.
            return true;
        }
    }

    public static boolean isEligibleAfterIncrement(AdPreloader.AdPlacement p, DefaultPrefStore prefs) {
        if (p == AdPreloader.AdPlacement.SPLASH) {
            // With a stored count of 2 and a threshold of 3 this tests 3 and returns true, while
            // isEligible would test 2 and return false.
            int splashCount = prefs.preferences.getInt("MASFS", 0) + 1;
            return splashCount != 0 && (splashCount % AppConfig.overtimeThreshold == 0);
        }
        else if (p == AdPreloader.AdPlacement.AFTER_CONNECT) {
            int startCount = prefs.preferences.getInt("DFVC", 0) + 1;
            return startCount != 0 && (startCount % AppConfig.defaultStartThreshold == 0);
        }
        else {
            // Every other placement, including BEFORE_CONNECT and DISCONNECT, is never eligible
            // under this check.
            return false;
        }
    }
}
