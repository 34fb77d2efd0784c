// Stand-in for AndroidX's Fragment (the members still lettered are obfuscated names the app calls).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part of an activity's screen. Its host (FragmentManager) attaches it and calls its lifecycle
 * methods in Android's order: L/M attach, onCreate, S inflater, onCreateView, onViewCreated,
 * onStart, onResume, onPause, onStop; onActivityResult gets the result of startActivityForResult.
 */
public class Fragment {
    /** The manager this fragment is added to (null while detached). */
    public FragmentManager mFragmentManager;
    /** Set by every base lifecycle method, as Android's super-call check does. */
    public boolean T;
    /** The activity hosting this fragment while attached. */
    FragmentActivity host;
    /** The view onCreateView returned (getView; a dialog fragment's is null). */
    public View V;

    /** onAttach(Activity): called from M with the host activity. */
    public void L(Activity activity) {
        T = true;
    }

    /** onAttach(Context). */
    public void M(Context context) {
        L(host);
    }

    /** onCreate. */
    public void onCreate(Bundle savedInstanceState) {
        T = true;
    }

    /** onGetLayoutInflater: the inflater that onCreateView receives. */
    public LayoutInflater S(Bundle savedInstanceState) {
        return LayoutInflater.from(host);
    }

    /** onCreateView; a fragment without a view returns null. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Always null here, whereas the library's Fragment inflates the layout id passed to its
        // Fragment(int) constructor.
        return null;
    }

    /** onViewCreated. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** onStart. */
    public void onStart() {
        T = true;
    }

    /** onResume. */
    public void onResume() {
        T = true;
    }

    /** onPause. */
    public void onPause() {
        T = true;
    }

    /** onStop. */
    public void onStop() {
        T = true;
    }

    /** onActivityResult. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** getActivity: the host activity, or null while detached. */
    public final FragmentActivity i() {
        return host;
    }

    /** getContext. */
    public Context m() {
        return host;
    }

    /** requireActivity. */
    public final FragmentActivity f0() {
        FragmentActivity activity = i();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** requireContext. */
    public final Context g0() {
        Context context = m();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** requireView. */
    public final View requireView() {
        if (V == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView.");
        }
        return V;
    }

    /** isAdded. */
    public final boolean isAdded() {
        return host != null && mFragmentManager != null;
    }

    /** getResources. */
    public final Resources A() {
        return g0().getResources();
    }

    /** getString. */
    public final String E(int resId) {
        return A().getString(resId);
    }

    /** getString with format arguments. */
    public final String F(int resId, Object... formatArgs) {
        return A().getString(resId, formatArgs);
    }

    /** startActivity through the host. */
    public void startActivity(Intent intent) {
        f0().startActivity(intent);
    }

    /** The host delivers the result to this fragment's onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        f0();
        mFragmentManager.startForResult(this, intent, requestCode);
    }
}
