/*
 * Dialog button listener that does nothing, shared as a single INSTANCE; UpdateDialog uses it as
 * both its positive and neutral follow-up action.
 */
package app.main;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
