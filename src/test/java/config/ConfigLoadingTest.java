/*
 * Runs the configuration and session loaders against LocalServers, whose answers and hit counts
 * each test sets and reads. ConfigManager runs with each data provider alone, and
 * SettingsProvider's stored settings reach AdPreloader. RemoteConfigProvider meets bad data and a
 * server error, RealmDataSource gets a wrong API key, and SessionChecker retries. Loads finish
 * asynchronously, so await alternates idling the main looper and sleeping until a condition holds.
 * tearDown restores the statics captured in saved and clears the system properties that
 * LocalServers and the tests set.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import app.config2.DelayConfig;
import app.config2.ProxyConfig;
import app.models.ProviderData;
import app.policy.ServerPolicy;
import base.SessionState;
import com.ixnoza.dinovpn.Services.AdServices.AdPreloader;
import di.AdEntryPoint;
import db.SessionData;
import localserver.LocalServers;
import com.android.volley.VolleyError;
import session.SessionChecker;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoadingTest {
    private LocalServers servers;
    private Context context;
    private final List<ProviderData> received = new ArrayList<>();
    /**
     * Filled when the test instance is created; JUnit makes a new instance for each test method,
     * so each test restores exactly what it found.
     */
    private final Object[] saved = {AppConfig.dataProviders, AppConfig.selectMode, AppConfig.dataTimeout, AppConfig.loadingMessages, SessionData.ipInfo};

    @Before
    public void setUp() throws Exception {
        servers = LocalServers.start(0, 60);
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        servers.close();
        // LocalServers pointed the services' settings at itself: no later test should reach its port
        for (String url : new String[] {SettingsProvider.URL_SETTING, app.providers.ProviderDataLoader.URL_SETTING,
                SessionChecker.URL_SETTING}) System.clearProperty(url);
        AppConfig.dataProviders = (app.config2.DataProviderConfig) saved[0];
        AppConfig.selectMode = (ServerPolicy.SelectMode) saved[1];
        AppConfig.dataTimeout = (Integer) saved[2];
        AppConfig.loadingMessages = (List<String>) saved[3];
        SessionData.ipInfo = (SessionData.IpInfo) saved[4];
        System.clearProperty("dinovpn.realm.apiKey");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 2000 rounds of 10 ms, about 20 seconds. The final idle runs callbacks posted
        // just as the condition came true. On timeout await returns quietly and leaves the failure
        // to the assertions.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DelayConfig delay(long millis) {
        DelayConfig delay = new DelayConfig();
        delay.delayMillis = millis;
        return delay;
    }

    /** Only the provider given 0 runs: negative delays leave the others out. */
    private ConfigManager loadOnly(int provider) throws InterruptedException {
        // A fresh DataProviderConfig, so no delay from the previous round carries over.
        AppConfig.dataProviders = new app.config2.DataProviderConfig();
        // For provider 1, Realm and raw get -1 and the web service gets 0.
        AppConfig.dataProviders.RealmDataProvider = delay(provider == 0 ? 0 : -1);
        AppConfig.dataProviders.WebserviceDataProvider = delay(provider == 1 ? 0 : -1);
        AppConfig.dataProviders.RawDataProvider = delay(provider == 2 ? 0 : -1);
        ConfigManager manager = new ConfigManager(context);
        CountDownLatch latch = new CountDownLatch(1);
        manager.start(latch, () -> { });
        // The latch reaches zero once start has finished loading, and only then is manager.result
        // read.
        await(() -> latch.getCount() == 0);
        return manager;
    }

    /** Realm, web service and raw data each reach ConfigManager.result as ProxyConfigs. */
    @Test
    public void eachProviderReachesResult() throws Exception {
        // The /settings answer serves all three rounds, yet the check after the loop expects only
        // one fetch.
        servers.answer("/settings", 200, "{}");
        ConfigManager manager = null;
        for (int provider = 0; provider < 3; provider++) {
            manager = loadOnly(provider);
            ProviderData data = manager.result;
            // All three providers must yield the same four configs: DE first, JP last, the third
            // in group 2.
            assertEquals(4, data.getConfigs().size());
            ProxyConfig first = data.getConfigs().get(0);
            assertEquals("DE", first.getCountryCode());
            assertEquals("JP", data.getConfigs().get(3).getCountryCode());
            assertEquals(2, data.getConfigs().get(2).getGroupId());
            // Only the web service provider reaches /providers: 0 hits after the Realm round, then
            // 1 after the web round, still 1 after the raw round.
            assertEquals(provider == 0 ? 0 : 1, servers.hits("/providers"));
        }
        // the settings in force are fetched once; a load without refresh answers from the result
        assertEquals(1, servers.hits("/settings"));
        manager.load(false, received::add);
        assertSame(manager.result, received.get(0));
        assertEquals(1, servers.hits("/providers"));
    }

    /** Fetched settings are stored in <package>_cPref, and the app's AdPreloader takes its units from them. */
    @Test
    public void remoteSettingsAreStoredAndReachThePreloader() throws Exception {
        Object interstitials = AppConfig.interstitialAds;
        // CDTTSRD carries 7, and CIAU carries the disconnect interstitial's unit id.
        servers.answer("/settings", 200, "{\"CDTTSRD\":7,\"CIAU\":{\"disconnectInterstitialAd\":{\"adUnitId\":\"fetched\"}}}");
        List<Object> done = new ArrayList<>();
        try {
            new SettingsProvider(context).load(true, done::add);
            await(() -> !done.isEmpty());
            assertEquals(7, context.getSharedPreferences(context.getPackageName() + "_cPref", 0).getInt("CDTTSRD", 0));
            // The preloader comes through the Hilt entry point, so the check covers the instance
            // the app uses.
            AdPreloader preloader = dagger.hilt.android.EntryPointAccessors.fromApplication(context, AdEntryPoint.class).adPreloader();
            assertEquals("fetched", preloader.configs.get(AdPreloader.AdPlacement.DISCONNECT).adUnitId);
        } finally {
            AppConfig.interstitialAds = (app.config2.InterstitialAdConfigs) interstitials;
        }
    }

    /** A bad raw config is reported and skipped; without refresh the cache answers, no request. */
    @Test
    public void webProviderSkipsBadConfigAndCaches() throws Exception {
        // Two raw configs as JSON strings, one valid with id 9 and one not JSON at all; the whole
        // body goes out Base64 encoded.
        String body = "{\"rawConfigs\":[\"{\\\"id\\\":9,\\\"countryCode\\\":\\\"DE\\\"}\",\"not json\"]}";
        servers.answer("/providers", 200, Base64.encodeToString(body.getBytes(), Base64.NO_WRAP));
        // The size of the reported list before the load, so only entries added later are counted.
        int reported = l8.f_2.a().a.size();
        RemoteConfigProvider web = new RemoteConfigProvider(context);
        web.load(true, received::add);
        await(() -> !received.isEmpty());
        assertEquals(1, received.get(0).getConfigs().size());
        assertEquals(9, received.get(0).getConfigs().get(0).getId());
        // counted by kind: a late report from another test's background work does not count
        assertEquals(1, l8.f_2.a().a.stream().skip(reported).filter(e -> e instanceof com.google.gson.JsonParseException).count());
        // Without refresh the cached result comes back synchronously: received reaches 2 at once
        // and /providers stays at one hit.
        web.load(false, received::add);
        assertEquals(2, received.size());
        assertSame(received.get(0), received.get(1));
        assertEquals(1, servers.hits("/providers"));
    }

    /** A failed request is logged and reported and calls nothing. */
    @Test
    public void webProviderErrorPath() throws Exception {
        servers.answer("/providers", 500, "down");
        // Counts of logged analytics events and reported throwables before the request, compared
        // after it.
        int events = FirebaseAnalytics.getInstance(context).a.events.size(), before = l8.f_2.a().a.size();
        RemoteConfigProvider web = new RemoteConfigProvider(context);
        web.load(true, received::add);
        // Waits for both the hit and the new event, since the event may be logged after the
        // request was served.
        await(() -> servers.hits("/providers") == 1 && FirebaseAnalytics.getInstance(context).a.events.size() > events);
        assertEquals(events + 1, FirebaseAnalytics.getInstance(context).a.events.size());
        assertTrue(l8.f_2.a().a.stream().skip(before).anyMatch(e -> e instanceof VolleyError));
        assertTrue(received.isEmpty());
        assertNull(web.providerData);
    }

    /** An API key the Realm app does not accept: no data, no callback. */
    @Test
    public void realmLoginFailureCallsNothing() throws Exception {
        // tearDown clears this property, so later tests don't see the wrong key.
        System.setProperty("dinovpn.realm.apiKey", "wrong-key");
        RealmDataSource realm = new RealmDataSource(context);
        realm.load(true, received::add);
        // No callback ever arrives, so one completed executor task marks the login attempt as
        // done.
        await(() -> realm.executor.getCompletedTaskCount() == 1);
        assertTrue(received.isEmpty());
        assertNull(realm.data);
        assertNull(realm.app.osApp.currentUser());
    }

    /** The IP lookup is retried while it fails; an answer fills SessionData.ipInfo. */
    @Test
    public void sessionCheckRetries() throws Exception {
        SessionData.ipInfo = null;
        servers.answer("/ipinfo", 500, "");
        SessionChecker checker = new SessionChecker(context);
        SessionState state = new SessionState(context);
        // A count of 2 means one attempt plus two retries, giving three hits while the server
        // answers 500.
        checker.check(state, 2);
        await(() -> state.finished);
        assertEquals(3, servers.hits("/ipinfo"));
        assertEquals(3, state.attempts);
        assertNull(SessionData.ipInfo);

        // With status 200 the first attempt succeeds, and ipInfo is parsed from the JSON, the
        // boolean proxy field included.
        servers.answer("/ipinfo", 200, "{\"country\":\"Localland\",\"city\":\"Loopback\",\"proxy\":true}");
        SessionState second = new SessionState(context);
        checker.check(second, 2);
        await(() -> second.finished);
        assertEquals(1, second.attempts);
        assertEquals("Loopback", SessionData.ipInfo.city);
        assertTrue(SessionData.ipInfo.proxy);
    }
}
