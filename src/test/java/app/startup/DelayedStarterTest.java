/*
 * Checks that DelayedStarter.run passes the expected bind flags to the ServiceLauncher, and that
 * the launcher, acting as the service connection, receives the binder Robolectric delivers for
 * PushService.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelayedStarterTest {

    /**
     * An empty service whose only role is to give the bind intent a real component.
     */
    public static class PushService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void runBindsTheServiceWithFlagsFive() {
        Application app = RuntimeEnvironment.getApplication();
        Binder binder = new Binder();
        // Tells the shadow application to answer a bind for this intent with binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, PushService.class), new ComponentName(app, PushService.class), binder);
        int[] flags = new int[1];
        // The anonymous subclass records the flags it is handed, then binds as normal.
        ServiceLauncher launcher = new ServiceLauncher(PushService.class) {
            @Override
            public boolean launch(Context context, int f) {
                flags[0] = f;
                return super.launch(context, f);
            }
        };
        new DelayedStarter(launcher, app).run();
        // The connection callback is posted to the main looper, so the looper must be idled before
        // binder is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // BIND_AUTO_CREATE is 1 and BIND_NOT_FOREGROUND is 4, so the expected flags value is 5.
        assertEquals(Context.BIND_AUTO_CREATE | Context.BIND_NOT_FOREGROUND, flags[0]);
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(launcher));
        assertSame(binder, launcher.binder);
    }
}
