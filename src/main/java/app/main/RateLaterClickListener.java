/*
 * Handles the rate dialog's later button. It forwards the click to the dialog's cancelListener
 * first, then saves the current time in epoch milliseconds under RULAD in the dialog's preference
 * store, inside one beginEdit/endEdit pair.
 */
package app.main;

import android.content.DialogInterface;

import java.util.Date;

public final class RateLaterClickListener implements DialogInterface.OnClickListener {

    public final RateUsDialog dialog;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.dialog.cancelListener.onClick(dialog, which);
        // Remember when the user postponed rating
        cb.PreferenceStore preferences = this.dialog.preferences;
        Date date = new Date();
        preferences.beginEdit();
        preferences.editor.putLong("RULAD", date.getTime());
        preferences.endEdit();
    }

    public RateLaterClickListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }
}
