// Stand-in for the notification library's big picture style: picture b, and the large icon hidden when expanded.
package b0;

import android.app.Notification;
import android.graphics.Bitmap;

public class l_2 extends o_2 {
    public Bitmap b;
    private boolean largeIconSet;
    private Bitmap largeIcon;

    /** The large icon shown when expanded; null hides it. */
    public void d(Bitmap icon) {
        largeIcon = icon;
        largeIconSet = true;
    }

    @Override
    void a(Notification.Builder builder) {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(b);
        if (largeIconSet) {
            style.bigLargeIcon(largeIcon);
        }
        builder.setStyle(style);
    }
}
