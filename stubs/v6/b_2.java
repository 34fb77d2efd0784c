// Stand-in for Material's alert dialog builder.
package v6;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class b_2 {

    /** The parameters filled before a() builds the dialog. */
    public final AlertController.b_2 a;
    private final int themeResId;

    public b_2(Context context, int themeResId) {
        this.a = new AlertController.b_2(context);
        this.themeResId = themeResId;
    }

    /** Sets the custom view shown below the message. */
    public b_2 b(View view) {
        a.n = view;
        return this;
    }

    /** Builds the dialog. */
    public AlertDialog a() {
        return a.create(themeResId);
    }
}
