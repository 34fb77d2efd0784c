/*
 * Drives the launcher's splash activity under Robolectric against an embedded HTTP server that
 * answers the settings and provider requests, then checks which screen or error layout the
 * activity ends on. setUp starts the server on a free port and points the app's URL system
 * properties at it. tearDown stops the server and puts back every property and static AppConfig
 * value a test changed, so each test starts from the same state. Tests launch the activity, then
 * await alternately advances the main looper's clock and sleeps real time, so that both server
 * threads and main-thread callbacks make progress. Started screens are read from Robolectric's
 * queue of started intents.
 */
package app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.HostedFragments;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ixnoza.dinovpn.Controllers.DetailActivity;
import com.ixnoza.dinovpn.Controllers.MainActivity;
import com.ixnoza.dinovpn.Controllers.SplashActivity;
import com.ixnoza.dinovpn.R;
import com.sun.net.httpserver.HttpServer;

import app.config.AppConfig;
import app.di.ApplicationComponent;
import app.di.BaseApplication;
import app.providers.ProviderDataLoader;
import config.SettingsProvider;
import session.SessionChecker;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 2: the splash from the launcher activity, with local stand-in servers for the config. */
@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {
    HttpServer server;
    String base;
    /**
     * These static AppConfig values are copied when JUnit builds the test instance, which happens
     * once per test and before any test body changes them, so tearDown can restore them.
     */
    int holdTime = AppConfig.startHoldTime;
    long rawDelay = AppConfig.dataProviders.RawDataProvider.delayMillis;
    boolean showOnAppStart = AppConfig.showOnAppStart;

    @Before
    public void setUp() throws Exception {
        // The web provider alone serves the configs: one French server, Base64 as the service sends it.
        String data = "{\"rawConfigs\":[\"{\\\"id\\\":7,\\\"country\\\":\\\"France\\\",\\\"countryCode\\\":\\\"FR\\\","
                + "\\\"host\\\":\\\"127.0.0.1\\\",\\\"port\\\":11950}\"]}";
        // Port 0 lets the system pick a free port; the real port is read back after start to build
        // base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/settings", "{}");
        // The provider reply is the JSON above encoded as Base64, so the loader must decode it
        // before parsing; its single config has country code FR, which the first test checks.
        reply("/providers", Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8)));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Each service URL comes from a system property, so setting these redirects the app to the
        // local server; tearDown clears all three.
        System.setProperty(SettingsProvider.URL_SETTING, base + "/settings");
        System.setProperty(ProviderDataLoader.URL_SETTING, base + "/providers");
        System.setProperty(SessionChecker.URL_SETTING, base + "/ipinfo"); // not served: the lookup fails here
        // A changed static value; tearDown restores it from rawDelay.
        AppConfig.dataProviders.RawDataProvider.delayMillis = -1;
    }

    /**
     * Registers a handler that answers every request under path with status 200 and body encoded
     * as UTF-8. Only /providers waits 2 s before replying, which keeps the splash in its loading
     * state while the first test inspects it.
     */
    void reply(String path, String body) {
        server.createContext(path, exchange -> {
            try {
                Thread.sleep(path.equals("/providers") ? 2000 : 0); // long enough to see the splash at work
            } catch (InterruptedException e) {
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length passed is the exact byte count, so the client receives a fixed-length
            // body; close ends the exchange after the write.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @After
    public void tearDown() {
        // stop(0) shuts the server down without waiting for open exchanges to finish.
        server.stop(0);
        System.clearProperty(SettingsProvider.URL_SETTING);
        System.clearProperty(ProviderDataLoader.URL_SETTING);
        System.clearProperty(SessionChecker.URL_SETTING);
        AppConfig.dataProviders.RawDataProvider.delayMillis = rawDelay;
        AppConfig.startHoldTime = holdTime;
        AppConfig.showOnAppStart = showOnAppStart;
    }

    /**
     * Reaches the dependency component of the running application, so a test reads and drives the
     * same VPN state provider and task executor that the splash uses.
     */
    static ApplicationComponent component() {
        return (ApplicationComponent) ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /**
     * Sets the shadow connectivity manager's active network to a connected Wi-Fi network, or to
     * null so the app sees no active network; tests that never call this keep Robolectric's
     * default.
     */
    static void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper (and the clock) until the condition holds, for at most 20 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Each pass advances the looper's clock by 50 ms and also sleeps 50 ms of real time,
        // because the HTTP replies come from threads the looper does not drive; the cap of 400
        // passes gives the 20 s limit.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue(i < 400);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees only later
     * starts; callers that need the intent keep the first result.
     */
    static Intent next(SplashActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views can be read at once.
     */
    static SplashActivity launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    static View view(SplashActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void loadsTheConfigFromTheLocalServersThenOpensTheMainScreen() throws Exception {
        // The test launches online with the default network; the providers reply is still 2 s
        // away, so the loading layout is showing.
        SplashActivity activity = launch(null);
        assertEquals(View.VISIBLE, view(activity, R.id.progressBar).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.retryButton).getVisibility());
        // the first loading message comes after loadingMessageInterval
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConfig.loadingMessageInterval));
        // The shown text must be one of the configured messages; the test does not fix which one.
        assertTrue(AppConfig.loadingMessages.contains(((TextView) view(activity, R.id.loadingText)).getText().toString()));

        // A one-element array lets the lambda keep the intent, because next consumes it and a
        // lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = next(activity)) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        // configManager.result holds the decoded server list, whose only entry came from the
        // Base64 reply.
        assertEquals("FR", activity.configManager.result.configs.get(0).getCountryCode());
        assertTrue(activity.isFinishing());
        // Progress must be at least 70 once the main screen opens; the exact value is left free.
        assertTrue(((ProgressBar) view(activity, R.id.progressBar)).getProgress() >= 70);
    }

    @Test
    public void withoutNetworkShowsRetryAndATapWithNetworkLoadsAgain() throws Exception {
        // When the app starts offline, the splash shows the network error layout instead of
        // loading.
        network(false);
        SplashActivity activity = launch(null);
        View retry = view(activity, R.id.retryButton);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, view(activity, R.id.progressBar).getVisibility());
        assertTrue(shown(activity, R.string.network_issue));

        // still no network: the layout stays
        retry.performClick();
        assertEquals(View.VISIBLE, retry.getVisibility());

        // With the network back, a tap switches to the loading layout, and the normal load runs
        // until a screen is started.
        network(true);
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, view(activity, R.id.progressBar).getVisibility());
        await(() -> next(activity) != null);
    }

    /**
     * Looks up the string resource, then searches the whole content view tree for a TextView
     * showing exactly that text.
     */
    static boolean shown(SplashActivity activity, int text) {
        String expected = activity.getString(text);
        return find(activity.findViewById(android.R.id.content), expected);
    }

    /**
     * Depth-first search: a TextView matches when its text equals the string (contentEquals also
     * compares styled CharSequences), a ViewGroup matches when any descendant does, and other
     * views never match; the first match ends the search.
     */
    static boolean find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (find(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void connectedOpensTheDetailScreen() throws Exception {
        // Reporting a CONNECTED state to the app's VPN state provider before launch makes the
        // splash open the detail screen instead of the main one.
        component().vpnStateProvider.get().onState("CONNECTED", "127.0.0.1");
        SplashActivity activity = launch(null);
        Intent[] started = new Intent[1];
        await(() -> (started[0] = next(activity)) != null);
        assertEquals(DetailActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void aConfigThatNeverArrivesEndsInTheErrorPath() throws Exception {
        // The server has no /none context, so it answers 404 and neither config request can
        // succeed.
        System.setProperty(SettingsProvider.URL_SETTING, base + "/none");
        System.setProperty(ProviderDataLoader.URL_SETTING, base + "/none");
        // A changed static value; tearDown restores it from holdTime.
        AppConfig.startHoldTime = 300;
        SplashActivity activity = launch(null);
        // Both the retry button and the loading error text must appear, and no activity may be
        // started.
        await(() -> view(activity, R.id.retryButton).getVisibility() == View.VISIBLE);
        await(() -> shown(activity, R.string.loading_app_error));
        assertNull(next(activity));
        await(() -> component().taskExecutorProvider.get().getActiveCount() == 0); // no thread is held
    }

    @Test
    public void progressNeverGoesDownAndStopsAt99() {
        // The app is launched offline because the retry button then carries a
        // NetworkRetryClickListener, whose fragment field gives direct access to the splash
        // fragment.
        network(false);
        SplashActivity activity = launch(null);
        SplashFragment fragment = ((NetworkRetryClickListener) shadowOf(view(activity, R.id.retryButton)).getOnClickListener()).fragment;
        ProgressBar bar = (ProgressBar) view(activity, R.id.progressBar);
        // With false the value is absolute and a lower value is ignored: 60 then 40 leaves 60.
        // With true the amount is added: 60 plus 30 gives 90, and a further 30 would reach 120 but
        // is held at 99, which the percentage text shows as well.
        fragment.setProgress(60, false);
        fragment.setProgress(40, false);
        assertEquals(60, bar.getProgress());
        fragment.setProgress(30, true);
        assertEquals(90, bar.getProgress());
        fragment.setProgress(30, true);
        assertEquals(99, bar.getProgress());
        assertEquals("99%", ((TextView) view(activity, R.id.progressText)).getText().toString());
    }

    @Test
    public void remoteDataExtrasOpenTheLinkAndNoOtherScreen() throws Exception {
        // The two extras mark a launch that carries a link to open and a topic name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("REMOTE_DATA_LINK", "http://127.0.0.1/offer")
                .putExtra("REMOTE_DATA_TOPIC", "offers");
        // Only create() runs, because the activity finishes itself in onCreate when these extras
        // are present.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).create();
        SplashActivity activity = controller.get();
        assertTrue(activity.isFinishing());
        // The splash fragment is read before the activity is destroyed.
        SplashFragment fragment = (SplashFragment) HostedFragments.first(activity);
        controller.destroy(); // as Android does with an activity finished in onCreate: it never starts
        // After destroy, the fragment's binding must be cleared and i() must return null.
        assertNull(fragment.binding);
        assertNull(fragment.i());
        // 80 passes of 50 ms give 4 s of both looper time and real time, twice the 2 s /providers
        // delay, so any load that had been started would have finished and opened its screen.
        for (int i = 0; i < 80; i++) { // long enough for a load that was started to open the main screen
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Exactly one intent is started, a VIEW of the link, and the queue is then empty, so no
        // main screen followed.
        Intent opened = next(activity);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://127.0.0.1/offer"), opened.getData());
        assertNull(next(activity));
        assertTrue(FirebaseMessaging.m.a.contains("offers"));
    }
}
