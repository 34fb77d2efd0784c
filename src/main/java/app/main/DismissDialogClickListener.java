/*
 * Dialog button listener with an empty onClick, shared as one INSTANCE, so a press has no effect
 * of its own.
 */
package app.main;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
	public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
