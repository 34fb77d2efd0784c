/*
 * Runs TaskRunnable with kind 0 three times against Robolectric's NotificationManager and the
 * messaging preferences file. The first run enables with the app's own calling uid, the second
 * disables, and the third enables from another uid. The order matters: the second run removes the
 * delegate set by the first, and the third starts from cleared preferences so any write would
 * show. The test reads the completion source's a field after every run.
 */
package async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Test
    public void kindZeroSetsTheNotificationDelegateAndCompletes() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        SharedPreferences prefs = app.getSharedPreferences("com.google.firebase.messaging", 0);
        // The first two runs depend on the Binder calling uid matching the app's own uid, which
        // ShadowBinder sets here.
        ShadowBinder.setCallingUid(app.getApplicationInfo().uid);

        TaskCompletionSource<Object> on = new TaskCompletionSource<>();
        new TaskRunnable(app, true, on, 0).run();
        assertTrue(on.a);
        assertTrue(prefs.getBoolean("proxy_notification_initialized", false));
        assertEquals("com.google.android.gms", manager.getNotificationDelegate());

        TaskCompletionSource<Object> off = new TaskCompletionSource<>();
        // With false, the delegate set by the first run is removed again.
        new TaskRunnable(app, false, off, 0).run();
        assertTrue(off.a);
        assertNull(manager.getNotificationDelegate());

        // Another caller's uid: nothing changes, but the listener is still completed.
        prefs.edit().clear().commit();
        ShadowBinder.setCallingUid(app.getApplicationInfo().uid + 1);
        TaskCompletionSource<Object> foreign = new TaskCompletionSource<>();
        new TaskRunnable(app, true, foreign, 0).run();
        assertTrue(foreign.a);
        assertFalse(prefs.contains("proxy_notification_initialized"));
        assertNull(manager.getNotificationDelegate());
    }
}
