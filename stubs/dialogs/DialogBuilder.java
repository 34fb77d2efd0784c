// Stand-in for appcompat's AlertDialog.Builder, under the name the app uses: callers fill params
// (the alert params), then create() makes the dialog in the theme given (0 for the default alert
// theme).
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class DialogBuilder {
    public final AlertController.b_2 params;
    private final int themeResId;

    public DialogBuilder(Context context, int themeResId) {
        this.params = new AlertController.b_2(context);
        this.themeResId = themeResId;
    }

    public AlertDialog create() {
        return params.create(themeResId);
    }
}
