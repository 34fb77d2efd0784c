/*
 * Launches the app in a Robolectric JVM test and walks its screens. start() opens the local
 * servers and builds the splash activity, then calls next(), which advances the main looper until
 * the current activity starts another and builds that one. show() lays out each screen, prints its
 * texts through texts() and saves it as a PNG. After the first screen that follows the splash,
 * each name in the taps system property is clicked on the current screen, and next() is asked
 * again for the screen it leads to. The counter n only grows, so every picture gets its own file
 * name.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.VpnService;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnoza.dinovpn.Controllers.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import localserver.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Starts the app as Android would, under Robolectric: the manifest's Application, then the
 * launcher activity, with the stand-in servers on 127.0.0.1. It runs until the first screen after
 * the splash shows (then taps as -Dtaps names them), printing each screen's visible texts and
 * writing target/screen-N-NAME.png.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The servers stay up for the whole walk and are closed when the try block exits, even if
        // an assertion fails.
        try (LocalServers servers = LocalServers.start(0, 120).openVpnServers()) {
            // setup() takes the activity through create, start and resume and makes its window
            // visible, as a launch would.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
            int n = 1;
            show(screen.get(), n);
            // Up to 600 steps of 50 ms, about 30 seconds of looper time and as much wall time, for
            // the splash to move on.
            screen = next(screen, 600);
            if (screen == null) {
                throw new AssertionError("no screen after the splash");
            }
            show(screen.get(), ++n);
            // -Dtaps=connect_button,yes,...: taps each view by its id name on the screen then shown
            // ("yes"/"no": the open dialog's buttons), then shows the screen that follows.
            for (String tap : System.getProperty("taps", "").split(",")) {
                // An unset property gives one empty entry, and doubled commas give more; these are
                // skipped rather than looked up as ids.
                if (tap.isEmpty()) {
                    continue;
                }
                System.out.println("-- tap " + tap);
                // yes and no always mean dialog buttons, so a view whose id is yes or no cannot be
                // tapped by name.
                if (tap.equals("yes") || tap.equals("no")) {
                    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(tap.equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
                } else {
                    Activity shown = screen.get();
                    // getIdentifier turns the id name into the resource id in the app's package,
                    // the value R.id would give.
                    shown.findViewById(shown.getResources().getIdentifier(tap, "id", shown.getPackageName())).performClick();
                }
                // Only 20 steps, about one second, are given after a tap.
                ActivityController<? extends Activity> following = next(screen, 20);
                // When the tap started no other activity, the same screen is shown again under a
                // new number, so an opened dialog or changed texts still get printed and pictured.
                screen = following != null ? following : screen;
                show(screen.get(), ++n);
            }
        }
    }

    /**
     * Runs the main looper (in steps of 50 ms) until the activity starts another, which it builds;
     * the activity left is paused and stopped, and destroyed when it finished.
     */
    static ActivityController<? extends Activity> next(ActivityController<? extends Activity> left, int steps) throws Exception {
        Activity activity = left.get();
        Intent next = null;
        for (int i = 0; i < steps && next == null; i++) {
            // idleFor runs the main-looper tasks due within the next 50 ms of Robolectric's clock;
            // the real sleep gives other threads, such as the servers, time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            // Each call takes the oldest started intent off the activity's list, so an intent seen
            // here is not seen again.
            next = shadowOf(activity).getNextStartedActivity();
            // VpnService.prepare gives null once consent is held and otherwise the consent
            // screen's intent, so a match against it identifies a consent request.
            Intent consent = VpnService.prepare(activity);
            if (next != null && consent != null && next.filterEquals(consent)) {
                // The system's VPN consent screen: the user grants it.
                System.out.println("-- VPN consent asked: granted");
                // After setPrepareResult(null), later prepare calls give null, as if consent were
                // already held; RESULT_OK then reaches the activity's onActivityResult, and next
                // is cleared so that waiting goes on for the real next screen.
                ShadowVpnService.setPrepareResult(null);
                shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
                next = null;
            }
        }
        // An intent without a component names no class to build, so it is printed and treated as
        // if no new screen had started.
        if (next == null || next.getComponent() == null) {
            if (next != null) {
                System.out.println("-- started: " + next);
            }
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // Android's order is kept: the old activity is paused before the new one is created and
        // resumed, and it is stopped only after that.
        left.pause();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next).setup();
        left.stop();
        // Only an activity that called finish() is destroyed; any other stays stopped.
        if (activity.isFinishing()) {
            left.destroy();
        }
        // Half a second of looper time lets the new screen's posted work run before the screen is
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return screen;
    }

    static void show(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window that Robolectric never sized has width 0; it is measured and laid out at 480 by
        // 800 because createBitmap throws on a zero size.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        String name = activity.getClass().getSimpleName();
        System.out.println("== Screen " + n + ": " + name);
        texts(root);
        // The latest dialog may be from an earlier screen or already dismissed, hence the
        // isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog]");
            texts(dialog.getWindow().getDecorView());
        }
        // Only the activity's window is drawn, so an open dialog appears in the printed texts but
        // not in the picture.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For the first screen, n = 1 and SplashActivity give target/screen-1-SplashActivity.png,
        // relative to the working directory.
        File file = new File("target/screen-" + n + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getAbsolutePath());
    }

    static void texts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, so blank labels and fields print no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
