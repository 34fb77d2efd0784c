/*
 * Runs MainActivity and its MainFragment in Robolectric against ServerSocket listeners on the
 * loopback address, covering connect and disconnect, status text, replacing a server that fails to
 * connect, sharing, the drawer, update prompts, start refusals, broadcasts and ad placement.
 * launch puts the given configs into the shared config manager before the activity is built, so
 * each test chooses its servers by its launch call. The AppConfig statics that tests change are
 * saved into constants when the class loads and restored in tearDown, which also marks the VPN
 * starting and closes the server and every accepted socket. consentGiven clears the VPN prepare
 * result so the consent screen is skipped unless a test sets one.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.HostedFragments;

import com.google.android.gms.ads.AdError;

import com.ixnoza.dinovpn.Controllers.DetailActivity;
import com.ixnoza.dinovpn.Controllers.MainActivity;
import com.ixnoza.dinovpn.Controllers.SplashActivity;
import com.ixnoza.dinovpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVpnService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.config2.ProxyConfig;
import app.di.ApplicationComponent;
import app.di.BaseApplication;
import app.models.ProviderData;
import app.policy.ServerPolicy;
import vpn.VpnState;

/** The main screen as MainActivity shows it, with VPN servers on this machine. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Read once when the class loads, before any test changes them, so tearDown can restore them.
     */
    private static final String VERSION = AppConfig.appVersion, FORCED = AppConfig.latestVersion;
    /**
     * adCacheTimeoutMs is saved because the server-replacement test lowers it to 500.
     */
    private static final int POLL_DELAY = AppConfig.adCacheTimeoutMs;
    /**
     * The accept thread adds sockets while the test thread reads and closes them, hence a
     * copy-on-write list.
     */
    private final List<Socket> peers = new CopyOnWriteArrayList<>();
    private ServerSocket server;
    private Activity activity;
    private MainFragment f;

    @Before
    public void consentGiven() {
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void tearDown() throws IOException {
        vpn().markStarting();
        if (server != null) server.close();
        for (Socket s : peers) s.close();
        AppConfig.appVersion = VERSION;
        AppConfig.latestVersion = FORCED;
        AppConfig.adCacheTimeoutMs = POLL_DELAY;
        AppConfig.selectMode = ServerPolicy.SelectMode.RANDOM_GROUPED;
    }

    private static ApplicationComponent app() {
        return (ApplicationComponent) ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    private static VpnState vpn() {
        return app().vpnStateProvider.get();
    }

    /** A VPN server on this machine that accepts tunnels (and closes itself after 20 s). */
    private int serve() throws IOException {
        // With a 20000 ms accept timeout, accept throws once no tunnel arrives for 20 s, which
        // ends the accept loop; closing the server in tearDown ends it the same way.
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        server.setSoTimeout(20000);
        Thread t = new Thread(() -> {
            try {
                while (true) peers.add(server.accept());
            } catch (IOException ignored) {
            }
        });
        // A daemon thread cannot keep the JVM alive if accept is still blocked when the tests
        // finish.
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    private static int closedPort() throws IOException {
        // The port is bound and then released by try-with-resources, so a connection to it is
        // refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    private static ProxyConfig cfg(int port) {
        ProxyConfig c = new ProxyConfig();
        c.host = "127.0.0.1";
        c.port = port;
        c.country = "Germany";
        c.countryCode = "DE";
        return c;
    }

    /** Starts MainActivity with the loaded configs, as after the splash screen. */
    private void launch(ProxyConfig... configs) {
        ProviderData data = new ProviderData();
        data.configs = new ArrayList<>(Arrays.asList(configs));
        // The result is set before the activity is built, so the configs are there when setup()
        // runs the lifecycle.
        app().configManagerProvider.get().result = data;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        f = (MainFragment) HostedFragments.first((MainActivity) activity);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 400 rounds, each moving the looper clock 50 ms and sleeping 10 ms, give 20 s of looper
     * time; if done still fails, the final assert fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits up to 20 s for the engine's connection and the server's accept, running the main
     * looper without moving its clock, so no pending poll comes meanwhile however slow the machine.
     */
    private void awaitConnected() throws InterruptedException {
        // 2000 rounds of 10 ms is about 20 s, matching the server's accept timeout; both the
        // engine's report and an accepted socket are needed.
        for (int i = 0; i < 2000 && !(vpn().isConnected() && !peers.isEmpty()); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(vpn().isConnected() && !peers.isEmpty());
    }

    private String status() {
        return f.binding.vpnStatusText.getText().toString();
    }

    /** Whether a view on screen shows the text (a snackbar's message). */
    private boolean shows(int textId) {
        return shows(activity.getWindow().getDecorView(), activity.getString(textId));
    }

    private static boolean shows(View v, String text) {
        // The whole window tree is searched depth-first, with an exact text match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void connectGoesConnectingThenOnStartsTimerAndOpensDetail() throws Exception {
        launch(cfg(serve()));
        click(R.id.connect_button);
        assertEquals(activity.getString(R.string.connecting, ""), status());
        awaitConnected();
        // A further idle runs the status update posted after the connection came up.
        idle();
        assertEquals(activity.getString(R.string.vpn_is_on, "Germany"), status());
        assertEquals(View.VISIBLE, f.binding.connectDuration.getVisibility());
        assertTrue(vpn().connectedAt != null && "127.0.0.1".equals(vpn().ipAddress));
        assertEquals(DetailActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** An ad that can't be shown still lets the press go on: the connection starts. */
    @Test
    public void adThatFailsToShowStillConnects() throws Exception {
        launch(cfg(serve()));
        // The listener is called directly with an AdError, as if the ad failed to show, and the
        // connection must still start.
        new DisconnectAdListener(new MainFragmentHolder(f, new LoadingAdsDialogFragment())).onAdFailedToShowFullScreenContent(new AdError(1, "No ad to show."));
        awaitConnected();
    }

    @Test
    public void serverThatDoesNotConnectInTimeIsReplaced() throws Exception {
        // FIRST_SELECT makes the unreachable config, listed first, the first pick; a 500 ms
        // adCacheTimeoutMs makes the check that finds it down fire soon.
        AppConfig.selectMode = ServerPolicy.SelectMode.FIRST_SELECT;
        AppConfig.adCacheTimeoutMs = 500;
        ProxyConfig dead = cfg(closedPort()), live = cfg(serve());
        launch(dead, live);
        click(R.id.connect_button);
        assertEquals(dead, vpn().getSelected());
        // the poll finds dead not up and the retry picks live; live's own poll is not reached
        waitFor(() -> vpn().getSelected() == live);
        awaitConnected();
        assertEquals(live, vpn().getSelected());
        // A single accepted socket shows the closed port never connected and live was connected
        // once.
        assertEquals(1, peers.size());
    }

    @Test
    public void disconnectAsksAndYesTurnsOff() throws Exception {
        int port = serve();
        // Connecting before launch makes the screen open in the on state.
        vpn().requiresDelay(cfg(port));
        awaitConnected();
        launch(cfg(port));
        assertEquals(activity.getString(R.string.vpn_is_on, "Germany"), status());
        click(R.id.connect_button);
        // Pressing connect while on asks for confirmation instead of disconnecting right away.
        waitFor(() -> activity.getString(R.string.disconnect_confirm_message)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.getString(R.string.vpn_is_off).equals(status()));
        assertFalse(vpn().isConnected());
        assertEquals(View.GONE, f.binding.connectDuration.getVisibility());
    }

    @Test
    public void shareOpensChooserOrSaysNothingCanTakeIt() {
        // With no app handling ACTION_SEND for text/plain, share shows a message instead of
        // starting anything.
        launch();
        click(R.id.shareButton);
        assertTrue(shows(R.string.no_messaging_app_found));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "test.messenger";
        info.activityInfo.name = "Send";
        // After a resolver for text/plain sends is registered, the second press opens a chooser
        // around the send intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
        click(R.id.shareButton);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.ixnoza.dinovpn"));
    }

    @Test
    public void drawerOpensFromToolbarAndItemsAct() {
        launch();
        // The drawer is opened by clicking each ImageButton child of the toolbar, which includes
        // its navigation button.
        for (int i = 0; i < f.binding.topAppBar.getChildCount(); i++) {
            if (f.binding.topAppBar.getChildAt(i) instanceof ImageButton) f.binding.topAppBar.getChildAt(i).performClick();
        }
        assertEquals(View.VISIBLE, f.binding.navigationView.getVisibility());
        click(R.id.nav_privacy_policy);
        assertEquals(AppConfig.privacyPolicyUrl, started().getDataString());
        // Choosing an item also closes the drawer.
        assertEquals(View.GONE, f.binding.navigationView.getVisibility());
        click(R.id.nav_contact_support);
        assertEquals("mailto:" + AppConfig.supportEmail, started().getDataString());
    }

    @Test
    public void newerVersionShowsUpdatePromptNotCancelableWhenForced() {
        AppConfig.appVersion = "3.3.2";
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // 3.3.2 shows no prompt and 3.3.10 does; the two differ only in the last part, where 10 is
        // greater than 2 as a number but not as text.
        AppConfig.appVersion = "3.3.10";
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.update_dialog_title), shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        // Setting latestVersion to 3.4 switches to the forced prompt, which cannot be cancelled.
        AppConfig.latestVersion = "3.4";
        launch();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.force_update_dialog_title), shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(started().getDataString().endsWith("details?id=com.ixnoza.dinovpn"));
    }

    @Test
    public void startRefusalsAndMissingServers() throws Exception {
        launch(cfg(serve()));
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, connect shows network_issue and the state stays 0; the saved
        // network is restored before the next case.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(R.id.connect_button);
        assertTrue(shows(R.string.network_issue));
        assertEquals(0, vpn().state());
        shadowOf(cm).setActiveNetworkInfo(network);

        // A non-null prepare result makes connect ask for consent, and a cancelled result gives
        // permission_denied.
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        click(R.id.connect_button);
        shadowOf(activity).receiveResult(started(), Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(shows(R.string.permission_denied));
        assertEquals(0, vpn().state());
        click(R.id.connect_button);
        Intent consent = started();
        // The prepare result is cleared before the OK result arrives, so the check after consent
        // needs no second approval and connecting starts.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.connecting, ""), status());
        // Stopping here makes the next launch start idle.
        vpn().stop();

        // With no configs, connect ends in something_went_wrong and state 1.
        launch();
        click(R.id.connect_button);
        waitFor(() -> shows(R.string.something_went_wrong));
        assertEquals(1, vpn().state());

        launch();
        // With profileSource null, connect sends the user back to SplashActivity.
        f.profileSource = null;
        click(R.id.connect_button);
        idle();
        assertEquals(SplashActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void statePollerLeavesIdleAndConnectedAlone() throws Exception {
        launch(cfg(serve()));
        // A poll while idle, with 2 s of looper time, leaves state 0 and the off text.
        f.statePoller.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, vpn().state());
        assertEquals(activity.getString(R.string.vpn_is_off), status());
        vpn().requiresDelay(cfg(server.getLocalPort()));
        awaitConnected();
        // A poll while connected leaves state 3 and makes no new connection, so the server still
        // holds one socket.
        f.statePoller.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, vpn().state());
        assertEquals(1, peers.size());
    }

    @Test
    public void activityBroadcastKeysAndStatusPerState() {
        launch();
        Intent keyed = new Intent("com.v2ray.ang.action.activity").setPackage(activity.getPackageName());
        // A key 61 broadcast leaves the status unchanged.
        activity.sendBroadcast(new Intent(keyed).putExtra("key", 61).putExtra("content", "x"));
        idle();
        assertEquals(activity.getString(R.string.vpn_is_off), status());
        // Key 31 turns the status on with an empty name and opens the detail screen; key 41 turns
        // it off and clears connectedAt.
        activity.sendBroadcast(new Intent(keyed).putExtra("key", 31));
        idle();
        assertEquals(activity.getString(R.string.vpn_is_on, ""), status());
        assertEquals(DetailActivity.class.getName(), started().getComponent().getClassName());
        activity.sendBroadcast(new Intent(keyed).putExtra("key", 41));
        idle();
        assertEquals(activity.getString(R.string.vpn_is_off), status());
        assertNull(vpn().connectedAt);

        // Called directly, state 3 fills the button's progress to 1, and after 0 the text still
        // reads on with an empty name.
        f.updateStatusUi(3, false);
        assertEquals(1f, f.binding.connectButton.getProgress(), 0f);
        f.updateStatusUi(0, false);
        assertEquals(activity.getString(R.string.vpn_is_on, ""), status());
        // State 5 shows connecting in #54DBF0, and state 2 resets the progress to 0.
        f.updateStatusUi(5, false);
        assertEquals(Color.parseColor("#54DBF0"), f.binding.vpnStatusText.getCurrentTextColor());
        assertEquals(activity.getString(R.string.connecting, ""), status());
        f.updateStatusUi(2, false);
        assertEquals(0f, f.binding.connectButton.getProgress(), 0f);
    }

    /** Job 10: with the banner and the main native ad enabled, the main screen shows both. */
    @Test
    public void bannerAndMainNativeAdShown() {
        app.config2.AdConfig nativeAd = AppConfig.nativeAds.mainNativeAd;
        boolean banner = AppConfig.bannerAdUnit.enable, enabled = nativeAd.enable;
        AppConfig.bannerAdUnit.enable = true;
        // Both ads are turned on only for this launch and restored in finally, even if an assert
        // fails.
        nativeAd.enable = true;
        try {
            launch();
            idle(); // the ad comes in after onStart's reload, which left the listener waiting
            ViewGroup frame = f.binding.bannerAdView;
            assertEquals(View.VISIBLE, frame.getVisibility());
            // The banner AdView is the frame's last child.
            assertTrue(frame.getChildAt(frame.getChildCount() - 1) instanceof com.google.android.gms.ads.AdView);
            assertEquals(View.VISIBLE, f.binding.nativeAdView.getVisibility());
            assertTrue(f.nativeAd != null);
        } finally {
            AppConfig.bannerAdUnit.enable = banner;
            nativeAd.enable = enabled;
        }
    }

    @Test
    public void splashAdAskedOnReturnOnlyWithTheExtra() {
        // MASFS is set to overtimeThreshold before either launch.
        app().defaultPrefStoreProvider.get().preferences.edit().putInt("MASFS", AppConfig.overtimeThreshold).commit();
        com.ixnoza.dinovpn.Services.AdServices.AdPreloader ads = app().adPreloaderProvider.get();
        com.ixnoza.dinovpn.Services.AdServices.AdPreloader.AdPlacement splash = com.ixnoza.dinovpn.Services.AdServices.AdPreloader.AdPlacement.SPLASH;
        // The delay is reset in finally so later tests load ads at once.
        t5.yp.answerDelayMs = 60000; // the load stays in flight with its callback
        try {
            // With EXTRA_IIA false, no splash callback is registered.
            Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("EXTRA_IIA", false)).setup();
            assertNull(ads.callbacks.get(splash));
            launch(); // as from the detail screen's close, or without the extra
            // Without the extra, the launch registers a SplashAdCallback for the splash placement.
            assertTrue(ads.callbacks.get(splash) instanceof SplashAdCallback);
        } finally {
            t5.yp.answerDelayMs = 0;
        }
    }

    @Test
    public void adaptiveBannerHeightBands() {
        // Each case is width dp, height dp and expected banner height; at 1000 dp high the height
        // grows with the width band, while 400 wide gives 63 at 1000 high, 60 at 400 and 50 at
        // 300.
        int[][] cases = {{700, 1000, 87}, {640, 1000, 81}, {600, 1000, 77}, {500, 1000, 68},
                {400, 1000, 63}, {400, 400, 60}, {400, 300, 50}};
        for (int[] c : cases) {
            // Qualifiers must be set before launch so the new activity is built at that screen
            // size.
            RuntimeEnvironment.setQualifiers("w" + c[0] + "dp-h" + c[1] + "dp");
            launch();
            f.setupBannerAd(true);
            ViewGroup frame = f.binding.bannerAdView;
            com.google.android.gms.ads.AdView banner = (com.google.android.gms.ads.AdView) frame.getChildAt(frame.getChildCount() - 1);
            // The message names the case, e.g. "400x300", and the width must equal the screen
            // width.
            assertEquals(c[0] + "x" + c[1], c[2], banner.adSize.height);
            assertEquals(c[0], banner.adSize.width);
        }
    }
}
