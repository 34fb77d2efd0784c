package app.main;

import android.content.DialogInterface;

import java.util.Date;

import o7.t0_2;

public final class RateNowClickListener implements DialogInterface.OnClickListener {

    public final RateUsDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        t0_2.E(dialog.i());
        cb.k_2 preferences = dialog.preferences;
        // Marks RUDSA as true after t0_2.E runs. The same click then also writes RULAD with the
        // current time, as the later button does.
        preferences.c();
        preferences.b.putBoolean("RUDSA", true);
        preferences.b();
        dialog.neutralListener.onClick(dialogInterface, which);
        cb.k_2 laterPreferences = dialog.preferences;
        Date date = new Date();
        laterPreferences.c();
        laterPreferences.b.putLong("RULAD", date.getTime());
        laterPreferences.b();
    }

    public RateNowClickListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }
}
