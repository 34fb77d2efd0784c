package dialogs;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * Alert builder for the app's dialogs: callers fill params, then create() makes the dialog in the
 * theme given here (0 for the default alert theme).
 */
public class DialogBuilder {
    public final AlertController.b_2 params;
    private final int themeResId;

    public DialogBuilder(Context context, int themeResId) {
        this.params = new AlertController.b_2(context);
        this.themeResId = themeResId;
    }

    public Dialog create() {
        return params.create(themeResId);
    }
}
