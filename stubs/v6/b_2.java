// Stand-in for Material's alert dialog builder: appcompat's builder (dialogs.DialogBuilder) under
// Material's names.
package v6;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;

import dialogs.DialogBuilder;

public class b_2 extends DialogBuilder {

    /** The parameters filled before a() builds the dialog. */
    public final AlertController.b_2 a = params;

    public b_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Sets the custom view shown below the message. */
    public b_2 b(View view) {
        a.n = view;
        return this;
    }

    /** Builds the dialog. */
    public AlertDialog a() {
        // No Material background is applied here; Material's create() also gives the dialog a
        // shaped, inset background.
        return create();
    }
}
