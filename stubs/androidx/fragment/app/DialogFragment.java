// Stand-in for AndroidX's DialogFragment: a fragment that shows a Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Creates its dialog (t0) when the host asks for its inflater, shows it on start, hides it on
 * stop, and removes itself from its manager when the dialog is dismissed.
 */
public class DialogFragment extends Fragment {
    /** Whether the dialog can be cancelled (back key, touch outside). */
    public boolean p0 = true;
    /** The dialog, once created. */
    public Dialog u0;
    boolean dismissed;

    /** onCreateDialog. */
    public Dialog t0(Bundle savedInstanceState) {
        return new Dialog(g0());
    }

    @Override
    public LayoutInflater S(Bundle savedInstanceState) {
        LayoutInflater inflater = super.S(savedInstanceState);
        u0 = t0(savedInstanceState);
        u0.setCancelable(p0);
        u0.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                s0(true, true);
            }
        });
        return inflater;
    }

    @Override
    public void X() {
        super.X();
        if (u0 != null) {
            u0.show();
        }
    }

    @Override
    public void Y() {
        super.Y();
        if (u0 != null) {
            u0.hide();
        }
    }

    /** show: adds this dialog to the manager under the tag. */
    public void v0(FragmentManager manager, String tag) {
        dismissed = false;
        manager.add(0, this, tag);
    }

    /** dismiss: closes the dialog (unless it is already closing) and removes this fragment. */
    public void s0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (u0 != null && !fromOnDismiss) {
            u0.dismiss();
        }
        FragmentManager manager = super.p0;
        if (manager != null) {
            manager.remove(this);
        }
    }
}
