// Stand-in for appcompat's AlertController: the alert's parameters, made into a framework AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** What the alert builders fill: context, title, message, two buttons and an optional view. */
    public static class b_2 {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public View n;

        public b_2(Context context) {
            this.a = context;
        }

        /** Builds the dialog in the given theme (0 for the default alert theme). */
        public AlertDialog create(int themeResId) {
            // The result is a framework android.app.AlertDialog, whereas appcompat's own builders
            // produce androidx.appcompat.app.AlertDialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(a, themeResId);
            builder.setTitle(d);
            builder.setMessage(f);
            if (g != null) {
                builder.setPositiveButton(g, h);
            }
            if (i != null) {
                builder.setNegativeButton(i, j);
            }
            if (n != null) {
                builder.setView(n);
            }
            return builder.create();
        }
    }
}
