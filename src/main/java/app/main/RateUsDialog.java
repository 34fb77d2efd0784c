/*
 * Builds the rate-us alert. The title and message are formatted string resources, and the message
 * is filled with the app name. The rate_us_button text is paired with a RateNowClickListener and
 * the later-button text with a RateLaterClickListener, both bound to this dialog.
 */
package app.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

import com.ixnoza.dinovpn.R;

import app.config.DefaultPrefStore;

public class RateUsDialog extends HiltRateUsDialog {

    public static final int NO_FLAGS = 0;

    /**
     * Both forwarded listeners are the shared no-op and final, so forwarding clicks to them has no
     * effect.
     */
    public final DialogInterface.OnClickListener neutralListener = NoOpClickListener.INSTANCE;

    public final DialogInterface.OnClickListener cancelListener = NoOpClickListener.INSTANCE;

    /**
     * Not assigned in this class; both button listeners write through it when clicked, so it must
     * be set by then.
     */
    public DefaultPrefStore preferences;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        v6.b_2 builder = new v6.b_2(i(), R.style.ThemeOverlay_App_MaterialAlertDialog);
        builder.a.d = F(R.string.rate_us_dialog_title, new String(Character.toChars(0x2B50)));
        String message = F(R.string.rate_us_dialog_text, E(R.string.app_name), new String(Character.toChars(0x1F64F)));
        AlertController.b_2 params = builder.a;
        params.f = message;
        RateNowClickListener rateNowListener = new RateNowClickListener(this);
        params.g = params.a.getText(R.string.rate_us_button);
        params.h = rateNowListener;
        RateLaterClickListener rateLaterListener = new RateLaterClickListener(this);
        params.i = params.a.getText(R.string.rate_us_dialog_later_button);
        params.j = rateLaterListener;

        return builder.a();
    }

}
