/*
 * A Runnable that calls owner.launch(context, 5) with the ServiceLauncher and Context captured at
 * construction.
 */
package app.startup;

import android.content.Context;

public class DelayedStarter implements Runnable {

    public final ServiceLauncher owner;
    public final Context context;

    public DelayedStarter(ServiceLauncher serviceLauncher, Context context) {
        this.owner = serviceLauncher;
        this.context = context;
    }

    @Override
    public void run() {
        this.owner.launch(this.context, 5);
    }
}
