// Stand-in for the notification library's style base: a style applies itself to the platform builder.
package b0;

import android.app.Notification;

public abstract class o_2 {
    abstract void a(Notification.Builder builder);
}
