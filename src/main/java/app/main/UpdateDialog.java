/*
 * Builds the app update prompt. The title depends on whether an update is required, the positive
 * button launches the update, and only a non-forced update gets a later button. Both follow-up
 * listeners are the shared no-op listener, so the buttons do nothing beyond launching the update.
 */
package app.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.DialogFragment;

import com.ixnoza.dinovpn.R;

import dialogs.DialogBuilder;

import utils.ViewUtils;

public class UpdateDialog extends DialogFragment {
	public final DialogInterface.OnClickListener positiveListener;
	public final DialogInterface.OnClickListener neutralListener;

	public static final int UNUSED_FLAG = 0;

	{
		positiveListener = NoOpDialogClickListener.INSTANCE;
		neutralListener = NoOpDialogClickListener.INSTANCE;
	}

	public UpdateDialog() {
		super();// empty public constructor required

	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = g0();
		boolean isForceUpdate = ViewUtils.isUpdateRequired(context);
		
		// A required update picks the forced title resource; otherwise the regular update title is
		// used.
		int layoutResId = isForceUpdate ? R.string.force_update_dialog_title : R.string.update_dialog_title;
		
		DialogBuilder builder = new DialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);

		String title =  E(layoutResId);
		builder.params.d = title;
		
		String message  = E(R.string.update_dialog_text);
		AlertController.b_2 bVar = builder.params;
		bVar.f = message;
		
		bVar.n = V;
		// The positive button always goes through UpdateDialogClickListener, which launches the
		// update and then calls positiveListener.
		DialogInterface.OnClickListener onClickListener = new UpdateDialogClickListener(this);
		
		bVar.g = bVar.a.getText(R.string.update_dialog_positive_button);
		bVar.h = onClickListener;
		
		// A forced update offers no way to postpone it
		if(!isForceUpdate) {
			 // The later button gets the no-op neutralListener, so pressing it runs no code of
			 // this dialog's own.
			 onClickListener = neutralListener;
			 CharSequence neutralText = bVar.a.getText(R.string.rate_us_dialog_later_button);
			 DialogInterface.OnClickListener neutralListener = onClickListener;
			 bVar.i = neutralText;
			 bVar.j = neutralListener;
		}

		return builder.create();
	}
}
