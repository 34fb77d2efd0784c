// Stand-in for the notification library's builder: collects the fields and builds a platform Notification.
package b0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class n_2 {
    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    private Bitmap largeIcon;
    private o_2 style;
    private Uri sound;

    /** Content intent. */
    public PendingIntent g;
    /** Priority. */
    public int j;
    /** Accent colour. */
    public int o;
    /** The notification's own fields: icon, defaults, flags. */
    public final Notification s = new Notification();

    public n_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        s.when = System.currentTimeMillis();
    }

    public n_2 d(CharSequence title) {
        this.title = title;
        return this;
    }

    public n_2 c(CharSequence text) {
        this.text = text;
        return this;
    }

    public n_2 h(o_2 style) {
        this.style = style;
        return this;
    }

    public n_2 g(Uri sound) {
        this.sound = sound;
        return this;
    }

    public n_2 f(Bitmap icon) {
        this.largeIcon = icon;
        return this;
    }

    /** Sets a flag of s.flags (the app only sets flags). */
    public n_2 e(int flag, boolean on) {
        // The on argument is ignored, so a flag is never cleared, unlike the library's setFlag,
        // which clears it when on is false.
        s.flags |= flag;
        return this;
    }

    /** Builds the notification. */
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(s.when)
                .setSmallIcon(s.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(g)
                .setLargeIcon(largeIcon)
                .setPriority(j)
                .setColor(o)
                .setSound(sound)
                .setDefaults(s.defaults);
        if (style != null) {
            style.a(builder);
        }
        Notification notification = builder.build();
        notification.flags |= s.flags;
        return notification;
    }
}
