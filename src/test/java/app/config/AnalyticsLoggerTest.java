/*
 * Checks AnalyticsLogger under Robolectric by reading back the events it sends. Names arrive
 * Base64-encoded and must come out decoded. AppConfig.logUserInfo, AppConfig.logDeviceInfo and
 * SessionData.ipInfo decide which common parameters an event carries. Topic flags from system
 * properties become parameters and messaging subscriptions. Failures are reported rather than
 * thrown. setUp saves the shared statics the tests change and tearDown restores them.
 */
package app.config;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import db.SessionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import z5.g2_2;

/** Job 16: AnalyticsLogger's events reaching the analytics stand-in, with their common parameters. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsLoggerTest {
    final Application app = RuntimeEnvironment.getApplication();
    boolean userInfo, deviceInfo;
    String userId;
    SessionData.IpInfo ipInfo;
    g2_2 analytics;

    @Before
    public void setUp() {
        userInfo = AppConfig.logUserInfo;
        deviceInfo = AppConfig.logDeviceInfo;
        userId = SessionData.userId;
        ipInfo = SessionData.ipInfo;
        // Takes the object held in field a of the FirebaseAnalytics instance, whose events list
        // sent() searches.
        analytics = FirebaseAnalytics.getInstance(app).a;
    }

    @After
    public void tearDown() {
        AppConfig.logUserInfo = userInfo;
        AppConfig.logDeviceInfo = deviceInfo;
        SessionData.userId = userId;
        SessionData.ipInfo = ipInfo;
    }

    /** The event name as the callers pass it: Base64 of a name made up here. */
    static String encoded(String name) {
        // NO_WRAP keeps line breaks out of the output, so the logger receives a single Base64
        // token.
        return Base64.encodeToString(name.getBytes(), Base64.NO_WRAP);
    }

    /** The parameters of the last event of that name. */
    Bundle sent(String name) {
        Bundle found = null;
        // The loop does not stop at a match, so a repeated name yields its latest event. null
        // means no event of that name was sent.
        for (g2_2.Event event : analytics.events) {
            if (event.name.equals(name)) found = event.params;
        }
        return found;
    }

    static List<Object> values(Bundle bundle) {
        List<Object> values = new ArrayList<>();
        for (String key : bundle.keySet()) values.add(bundle.get(key));
        return values;
    }

    @Test
    public void eventCarriesUserAndDeviceParameters() {
        // With no user id set, the constructor gives analytics the id "UNKNOWN".
        SessionData.userId = null;
        AnalyticsLogger logger = new AnalyticsLogger(app);
        assertEquals("UNKNOWN", analytics.userId);

        AppConfig.logUserInfo = true;
        AppConfig.logDeviceInfo = true;
        SessionData.IpInfo ip = new SessionData.IpInfo();
        ip.country = "DE"; ip.city = "Berlin"; ip.isp = "Isp1"; ip.org = "Org1"; ip.as = "AS1";
        ip.mobile = true; ip.hosting = true;
        SessionData.ipInfo = ip;
        // The flags are set after the logger was built, so parameters follow the flags at logging
        // time.
        logger.logEvent(encoded("settings_job"));

        Bundle params = sent("settings_job");
        List<Object> values = values(params);
        // The twelve values are eight strings (five IP fields plus Build.DEVICE, BRAND and MODEL)
        // and four booleans: three true, including mobile and hosting, and one false.
        assertEquals(12, params.size());
        assertTrue(values.containsAll(Arrays.asList("DE", "Berlin", "Isp1", "Org1", "AS1",
                Build.DEVICE, Build.BRAND, Build.MODEL)));
        assertEquals(3, values.stream().filter(Boolean.TRUE::equals).count());
        assertEquals(1, values.stream().filter(Boolean.FALSE::equals).count());
    }

    @Test
    public void commonParameterBranchesAndNameLength() {
        AnalyticsLogger logger = new AnalyticsLogger(app);
        AppConfig.logUserInfo = true;
        AppConfig.logDeviceInfo = false;
        SessionData.ipInfo = null;
        logger.logEvent(encoded("no_ip_yet"));
        // With no IP info and device logging off, user logging still adds exactly one parameter,
        // whose value is false.
        assertEquals(Arrays.asList(false), values(sent("no_ip_yet")));

        AppConfig.logUserInfo = false;
        logger.logEvent(encoded("no_common"));
        // With both flags off the event is still sent, but with an empty bundle.
        assertTrue(sent("no_common").isEmpty());

        // only the last 40 characters of a long name are kept
        String longName = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJ";
        logger.logEvent(encoded(longName));
        assertNotNull(sent(longName.substring(longName.length() - 40)));
    }

    @Test
    public void positiveTopicFlagsOfTheNativeSideSubscribe() {
        // Removes earlier subscriptions to these topics so the checks below see only this call's
        // effect.
        FirebaseMessaging.m.a.removeAll(Arrays.asList("n_dc", "n_ds", "n_ud"));
        AppConfig.logUserInfo = false;
        // "1" subscribes and adds an int parameter, "0" does neither, and the unset n_ud adds no
        // key.
        System.setProperty("dinovpn.native.n_dc", "1");
        System.setProperty("dinovpn.native.n_ds", "0");
        try {
            new AnalyticsLogger(app).logEvent(encoded("topics"));
        } finally {
            // Cleared in finally so the properties can't leak into later tests if logging throws.
            System.clearProperty("dinovpn.native.n_dc");
            System.clearProperty("dinovpn.native.n_ds");
        }
        assertEquals(1, sent("topics").getInt("n_dc"));
        assertFalse(sent("topics").containsKey("n_ud"));
        assertTrue(FirebaseMessaging.m.a.contains("n_dc"));
        assertFalse(FirebaseMessaging.m.a.contains("n_ds"));
        assertFalse(FirebaseMessaging.m.a.contains("n_ud"));
    }

    @Test
    public void failuresAreReportedNotThrown() {
        List<Throwable> reported = l8.f_2.a().a;
        int before = reported.size();
        AnalyticsLogger logger = new AnalyticsLogger(app);
        IllegalStateException failure = new IllegalStateException("filler");
        // The callback's exception must be caught and reported, and the event it belonged to is
        // then not sent.
        logger.logEventWithCallback(encoded("never_sent"), bundle -> {
            throw failure;
        });
        // "%%" is not valid Base64, so decoding fails with an IllegalArgumentException, which is
        // reported the same way.
        logger.logEvent("not base64 %%");
        // Only entries added during this test are checked, since the reported list is shared and
        // may already hold others.
        List<Throwable> news = reported.subList(before, reported.size());
        assertTrue(news.contains(failure));
        assertTrue(news.stream().anyMatch(e -> e instanceof IllegalArgumentException));
        assertNull(sent("never_sent"));
    }
}
