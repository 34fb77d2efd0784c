/*
 * Positive button handler for UpdateDialog. It launches the update from the dialog's activity,
 * then forwards the same click to the dialog's positiveListener.
 */
package app.main;

import android.content.DialogInterface;

import utils.ViewUtils;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
	public final UpdateDialog dialogFragment;
	
	public UpdateDialogClickListener(UpdateDialog dialogFragment) {
		this.dialogFragment = dialogFragment;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UpdateDialog updateDialog = dialogFragment;
		ViewUtils.launchUpdate(updateDialog.i());
		this.dialogFragment.positiveListener.onClick(dialog, which);
	}
}
