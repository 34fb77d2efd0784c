// Stand-in for AndroidX's LocalBroadcastManager: a(ctx) the instance, b register, c send, d unregister.
package c1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers receivers for the app's own broadcasts with the application context, where the
 * app's broadcasts (sendBroadcast) reach them.
 */
public final class a_2 {
    private static a_2 instance;
    private final Context appContext;

    private a_2(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized a_2 a(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new a_2(appContext);
        }
        return instance;
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** sendBroadcast: delivered to the receivers registered for its action. */
    public boolean c(Intent intent) {
        appContext.sendBroadcast(intent.setPackage(appContext.getPackageName()));
        return true;
    }

    public void d(BroadcastReceiver receiver) {
        appContext.unregisterReceiver(receiver);
    }
}
