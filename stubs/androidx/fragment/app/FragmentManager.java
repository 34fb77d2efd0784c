// Stand-in for AndroidX's FragmentManager: adds fragments to an activity and drives their lifecycle.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the fragments of one activity and moves each one to the activity's state, calling the
 * fragment's lifecycle methods in Android's order.
 */
public class FragmentManager {
    static final int NONE = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    /** True once the activity has saved its state or is destroyed: no dialog may be shown then. */
    public boolean D;
    final FragmentActivity host;
    int state = NONE;
    final List<Fragment> added = new ArrayList<>();
    final Map<Fragment, Integer> fragmentStates = new HashMap<>();
    final Map<Integer, Fragment> resultTargets = new HashMap<>();
    /** Where each fragment's view goes (0 for none); its view is created when the activity starts. */
    final Map<Fragment, Integer> containers = new HashMap<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Adds the fragment, its view going into the container (0 for none), and brings it up to the activity's state. */
    public void add(int containerViewId, Fragment fragment, String tag) {
        if (D) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        // Adding the same fragment twice is accepted here and lists it twice, whereas the library
        // throws IllegalStateException because the fragment is already added.
        added.add(fragment);
        fragmentStates.put(fragment, NONE);
        fragment.host = host;
        fragment.mFragmentManager = this;
        fragment.M(host);
        fragment.onCreate(null);
        containers.put(fragment, containerViewId);
        fragmentStates.put(fragment, CREATED);
        moveTo(fragment, state);
    }

    /** Creates the fragment's view, once, as its activity starts. */
    void createView(Fragment fragment) {
        Integer containerViewId = containers.remove(fragment);
        if (containerViewId == null) {
            return;
        }
        LayoutInflater inflater = fragment.S(null);
        ViewGroup container = containerViewId != 0 ? host.findViewById(containerViewId) : null;
        View view = fragment.onCreateView(inflater, container, null);
        fragment.V = view;
        if (view != null && container != null) {
            container.addView(view);
        }
        if (view != null) {
            fragment.onViewCreated(view, null);
        }
    }

    /** Takes the fragment down (pause, stop), removes its view and detaches it. */
    public void remove(Fragment fragment) {
        if (!added.remove(fragment)) {
            return;
        }
        // A removed fragment only goes down to CREATED here and never gets onDestroyView,
        // onDestroy or onDetach, all of which the library calls on removal.
        moveTo(fragment, CREATED);
        if (fragment.V != null && fragment.V.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.V.getParent()).removeView(fragment.V);
        }
        fragmentStates.remove(fragment);
        containers.remove(fragment);
        fragment.host = null;
        fragment.mFragmentManager = null;
    }

    /** The activity is destroyed: each fragment goes down and is detached. */
    void destroy() {
        for (Fragment fragment : new ArrayList<>(added)) {
            remove(fragment);
        }
    }

    void dispatch(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            moveTo(fragment, newState);
        }
    }

    void moveTo(Fragment fragment, int target) {
        int current = fragmentStates.get(fragment);
        target = Math.max(target, CREATED);
        while (current < target) {
            current++;
            fragmentStates.put(fragment, current);
            if (current == STARTED) {
                createView(fragment);
                fragment.onStart();
            }
            if (current == RESUMED) fragment.onResume();
        }
        while (current > target) {
            fragmentStates.put(fragment, current - 1);
            if (current == RESUMED) fragment.onPause();
            if (current == STARTED) fragment.onStop();
            current--;
        }
    }

    void startForResult(Fragment fragment, Intent intent, int requestCode) {
        resultTargets.put(requestCode, fragment);
        host.startActivityForResult(intent, requestCode);
    }

    boolean deliverResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = resultTargets.remove(requestCode);
        if (fragment == null || !added.contains(fragment)) {
            return false;
        }
        fragment.onActivityResult(requestCode, resultCode, data);
        return true;
    }
}
