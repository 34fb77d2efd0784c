// Stand-in for the notification library's big text style: the expanded view shows the whole text.
package b0;

import android.app.Notification;

public class m_2 extends o_2 {
    @Override
    void a(Notification.Builder builder) {
        // No big text is passed, unlike the library's style.
        builder.setStyle(new Notification.BigTextStyle());
    }
}
