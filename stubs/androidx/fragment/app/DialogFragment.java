// Stand-in for AndroidX's DialogFragment: a fragment that shows a Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Creates its dialog (onCreateDialog) when the host asks for its inflater, shows it on start, hides it on
 * stop, and removes itself from its manager when the dialog is dismissed.
 */
public class DialogFragment extends Fragment {
    /** Whether the dialog can be cancelled (back key, touch outside). */
    public boolean mCancelable = true;
    /** The dialog, once created. */
    public Dialog mDialog;
    boolean dismissed;

    /** onCreateDialog. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(g0());
    }

    @Override
    public LayoutInflater S(Bundle savedInstanceState) {
        LayoutInflater inflater = super.S(savedInstanceState);
        mDialog = onCreateDialog(savedInstanceState);
        mDialog.setCancelable(mCancelable);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissInternal(true, true);
            }
        });
        return inflater;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    /** show: adds this dialog to the manager under the tag. */
    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        // The fragment is added at once, whereas the library's show commits a transaction that
        // runs later on the main thread.
        manager.add(0, this, tag);
    }

    /** dismissInternal, as dismiss() calls it: closes the dialog (unless it is already closing) and removes this fragment. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (mDialog != null && !fromOnDismiss) {
            mDialog.dismiss();
        }
        FragmentManager manager = super.mFragmentManager;
        if (manager != null) {
            manager.remove(this);
        }
    }
}
