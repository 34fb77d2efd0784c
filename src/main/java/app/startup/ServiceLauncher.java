/*
 * launch binds the service with this object as its ServiceConnection, so the same instance
 * receives the connect and disconnect calls that set binder.
 */
package app.startup;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Brings up one of the app's services by binding to it, and holds the binding while it lasts.
 */
public class ServiceLauncher implements ServiceConnection {
    public final Class<? extends Service> service;

    /** The service's binder while connected, else null. */
    public volatile IBinder binder;

    public ServiceLauncher(Class<? extends Service> service) {
        this.service = service;
    }

    /**
     * Binds the service with the given bindService flags. DelayedStarter passes 5, that is
     * BIND_AUTO_CREATE | BIND_NOT_FOREGROUND: the service is created when not running, without
     * raising it to foreground priority. Returns whether the system accepted the bind.
     */
    public boolean launch(Context context, int flags) {
        // Binding through the application context ties the binding to the app, not to the lifetime
        // of an activity passed in.
        Context appContext = context.getApplicationContext();
        return appContext.bindService(new Intent(appContext, service), this, flags);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // A disconnect means the service's process went away while still bound; the system may
        // connect again later, which sets binder anew.
        binder = null;
    }
}
