// Stand-in for AndroidX's LocalBroadcastManager.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers receivers for the app's own broadcasts with the application context, where the
 * app's broadcasts (sendBroadcast) reach them.
 */
public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final Context appContext;

    private LocalBroadcastManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new LocalBroadcastManager(appContext);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Registers a system receiver, unlike AndroidX, which keeps receivers inside the process.
        appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** sendBroadcast: delivered to the receivers registered for its action. */
    public boolean sendBroadcast(Intent intent) {
        appContext.sendBroadcast(intent.setPackage(appContext.getPackageName()));
        // Always true, unlike AndroidX, which returns false when no receiver matched.
        return true;
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        appContext.unregisterReceiver(receiver);
    }
}
