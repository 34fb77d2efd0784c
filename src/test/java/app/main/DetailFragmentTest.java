/*
 * Drives DetailActivity in Robolectric while the shared VpnState is connected to a ServerSocket on
 * the loopback address, checking the country, IP, elapsed time, speed lines, native ad, close
 * button and rate-us dialog. setUp connects through requiresDelay, waits for isConnected and then
 * moves connectedAt back 65 seconds, and tearDown stops the VPN before closing the socket. Ad and
 * rate-us behaviour is steered by counters in the default shared preferences and by AppConfig
 * fields; tests that change static fields restore them in finally blocks so later tests see the
 * originals.
 */
package app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.ixnoza.dinovpn.Controllers.DetailActivity;
import com.ixnoza.dinovpn.Controllers.MainActivity;
import com.ixnoza.dinovpn.R;

import app.config.AppConfig;
import app.config2.ProxyConfig;
import vpn.VpnState;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 11 and 12: the detail screen over a connection to a local stand-in server, and rate us. */
@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {
    ServerSocket server;
    VpnState vpn;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port, and a backlog of 1 is enough for the single tunnel.
        server = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        ProxyConfig config = new ProxyConfig();
        config.country = "Germany";
        config.countryCode = "DE";
        config.host = "127.0.0.1";
        config.port = server.getLocalPort();
        // The VpnState comes from the same application component the activity uses, so the screen
        // shows this connection.
        vpn = SplashFragmentTest.component().vpnStateProvider.get();
        vpn.requiresDelay(config);
        SplashFragmentTest.await(vpn::isConnected);
        // 65 seconds back makes the timer read 01:05; the test only checks the "01:0" prefix,
        // which leaves up to nine seconds for the run.
        vpn.connectedAt = SystemClock.elapsedRealtime() - 65_000;
        // The list of launched in-app reviews is cleared, so the review test counts only its own.
        t7.f_2.launched.clear();
    }

    @After
    public void tearDown() throws Exception {
        vpn.stop();
        server.close();
    }

    DetailActivity launch() {
        return Robolectric.buildActivity(DetailActivity.class).setup().get();
    }

    static String text(DetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheConnectionWithLiveSpeedsAndClosesToTheMainScreen() throws Exception {
        prefs.edit().putInt("DFVC", 0).commit(); // the after-connect ad is not due (this visit counts 1)
        app.config2.AdConfig nativeAd = AppConfig.nativeAds.detailNativeAd;
        boolean enabled = nativeAd.enable;
        // The native ad is turned on only for this launch; the finally block puts back the saved
        // value even if launch throws.
        nativeAd.enable = true;
        DetailActivity activity;
        try {
            activity = launch();
            // Running the main looper lets the posted ad load finish before the placeholder is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            nativeAd.enable = enabled;
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.native_ad_placeholder).getVisibility());
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA Germany", text(activity, R.id.countryText));
        assertEquals("127.0.0.1", text(activity, R.id.ipText));
        assertTrue(text(activity, R.id.elapsedTime).startsWith("01:0"));
        // the stand-in engine's traffic broadcast: "total-speed", shown as speed over total
        SplashFragmentTest.await(() -> text(activity, R.id.detailDownSpeed).equals("0 B/s\n0 B"));
        // The up line starts with "1 B/s" while the down line shows 0, so each direction is read
        // from its own part of the broadcast.
        assertTrue(text(activity, R.id.detailUpSpeed).startsWith("1 B/s\n"));

        View close = activity.findViewById(R.id.closeButton);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default given is the opposite of inAppAdsEnabled, so a missing EXTRA_IIA fails this
        // check.
        assertEquals(AppConfig.inAppAdsEnabled, next.getBooleanExtra("EXTRA_IIA", !AppConfig.inAppAdsEnabled));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void speedsWithoutADashAndTheKey100BroadcastShowAsGiven() {
        vpn.markStarting(); // the engine's own speed broadcasts stop, so only this test's count
        DetailActivity activity = launch();
        // Before any broadcast the down line shows 0 B/s with its arrow.
        assertEquals("0 B/s\u2193", text(activity, R.id.detailDownSpeed));
        // A key 100 broadcast carries "up - down"; the key 31 broadcast that follows leaves both
        // lines as key 100 set them.
        activity.sendBroadcast(new Intent("com.v2ray.ang.action.activity").setPackage(activity.getPackageName())
                .putExtra("key", 100).putExtra("content", "3 KB/s\u2191 - 7 KB/s\u2193"));
        activity.sendBroadcast(new Intent("com.v2ray.ang.action.activity").setPackage(activity.getPackageName())
                .putExtra("key", 31).putExtra("content", "x-y"));
        shadowOf(Looper.getMainLooper()).idle();
        // Each piece keeps the arrow character it was sent with.
        assertEquals("7 KB/s\u2193", text(activity, R.id.detailDownSpeed));
        assertEquals("3 KB/s\u2191", text(activity, R.id.detailUpSpeed));
    }

    @Test
    public void closeIsHeldBehindItsSpinnerForFetchDelayWhenTheAdIsDue() {
        prefs.edit().putInt("DFVC", 1).commit(); // this visit counts 2: the ad is due, its load held
        // A 60 s answer delay keeps the ad load pending for the whole test; it is reset in finally
        // so later tests load at once.
        t5.yp.answerDelayMs = 60000;
        DetailActivity activity;
        try {
            activity = launch();
        } finally {
            t5.yp.answerDelayMs = 0;
        }
        // A pending AdLoadCallback in the preloader shows that the launch started the
        // after-connect ad load.
        assertTrue(SplashFragmentTest.component().adPreloaderProvider.get().callbacks.values().stream().anyMatch(c -> c instanceof AdLoadCallback));
        View close = activity.findViewById(R.id.closeButton);
        assertEquals(View.GONE, close.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.closeButtonProgress).getVisibility());
        // Once fetchDelayMs of looper time has passed, close comes back and its spinner hides even
        // though the ad load is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConfig.fetchDelayMs));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.closeButtonProgress).getVisibility());
    }

    /**
     * Sets the connection count VCTK, the rated flag RUDSA and the last-asked time RULAD (removed
     * when null), then launches; ShadowDialog.reset makes the result null unless this launch
     * showed a dialog.
     */
    AlertDialog rateUs(int connections, Long lastAsked, boolean rated) {
        SharedPreferences.Editor editor = prefs.edit().putInt("VCTK", connections).putBoolean("RUDSA", rated);
        (lastAsked == null ? editor.remove("RULAD") : editor.putLong("RULAD", lastAsked)).commit();
        ShadowDialog.reset();
        launch();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the button with RULAD cleared, so only the button's own write is seen. */
    void tap(AlertDialog dialog, int button) {
        prefs.edit().remove("RULAD").commit();
        dialog.getButton(button).performClick();
        // Running the looper lets any work the button posted finish before the preferences are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateUsOnEveryIntervalOfConnectionsAndItsButtons() {
        long now = System.currentTimeMillis();
        // One connection past the interval shows nothing, while exactly the interval shows the
        // dialog.
        assertNull(rateUs(AppConfig.rateUsConnectInterval + 1, null, false));
        AlertDialog dialog = rateUs(AppConfig.rateUsConnectInterval, now, false);
        assertTrue(dialog.isShowing());
        tap(dialog, DialogInterface.BUTTON_NEGATIVE);
        // The negative button still records the time asked but leaves the rated flag false.
        assertTrue(prefs.getLong("RULAD", 0) >= now);
        assertFalse(prefs.getBoolean("RUDSA", false));

        // Twice the interval also shows the dialog, so it comes on every multiple.
        tap(rateUs(2 * AppConfig.rateUsConnectInterval, 0L, false), DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("RUDSA", false));
        assertTrue(prefs.getLong("RULAD", 0) >= now);
        // The store page is started from the application, not the activity, so the application's
        // shadow is read.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith("details?id=com.ixnoza.dinovpn"));
    }

    @Test
    public void onceRatedTheInAppReviewRunsOnTheIntervalButNotWithinADay() {
        long now = System.currentTimeMillis();
        // Once rated no dialog appears; with the last ask an hour ago, inside a day, no in-app
        // review runs either.
        assertNull(rateUs(AppConfig.rateUsConnectInterval, now - 3_600_000, true));
        assertTrue(t7.f_2.launched.isEmpty());
        // Two days since the last ask, but the count is not a multiple of the interval, so no
        // review.
        assertNull(rateUs(AppConfig.rateUsConnectInterval + 1, now - 2 * 86_400_000L, true));
        assertTrue(t7.f_2.launched.isEmpty());
        // Both conditions hold, so exactly one in-app review is launched.
        assertNull(rateUs(AppConfig.rateUsConnectInterval, now - 2 * 86_400_000L, true));
        assertEquals(1, t7.f_2.launched.size());
    }
}
