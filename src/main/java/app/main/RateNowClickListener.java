/*
 * Handles the rate dialog's rate button. It passes the dialog's i() to t0_2.E, stores RUDSA as
 * true, and forwards the click to neutralListener. It then stores the current time under RULAD,
 * the key the later button also writes. Each write is its own beginEdit/endEdit pair on the same
 * store.
 */
package app.main;

import android.content.DialogInterface;

import java.util.Date;

import o7.t0_2;

public final class RateNowClickListener implements DialogInterface.OnClickListener {

    public final RateUsDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        t0_2.E(dialog.i());
        cb.PreferenceStore preferences = dialog.preferences;
        preferences.beginEdit();
        preferences.editor.putBoolean("RUDSA", true);
        preferences.endEdit();
        dialog.neutralListener.onClick(dialogInterface, which);
        cb.PreferenceStore laterPreferences = dialog.preferences;
        Date date = new Date();
        laterPreferences.beginEdit();
        laterPreferences.editor.putLong("RULAD", date.getTime());
        laterPreferences.endEdit();
    }

    public RateNowClickListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }
}
