/*
 * onCreate injects through the component once, then lets the activity create itself, then adds the
 * fragment from createFragment().
 */
package base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An activity injected through its ActivityComponent before it is created, whose screen is the
 * fragment createFragment() returns.
 */
public abstract class FragmentHostActivity extends FragmentActivity implements GeneratedComponentManager {
    public final ActivityComponentManager componentManager = new ActivityComponentManager(this);
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /** Injects this activity through its component. */
    public abstract void inject(Object activityComponent);

    /** The fragment that this activity shows. */
    public abstract Fragment createFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag keeps a second onCreate call on the same instance from injecting again.
        if (!injected) {
            injected = true;
            // Injecting before super.onCreate means fields are set before any fragment restored
            // there can read them.
            inject(generatedComponent());
        }
        super.onCreate(savedInstanceState);
        // android.R.id.content is the window's content root, so the fragment fills the screen
        // without a layout of its own.
        getSupportFragmentManager().add(android.R.id.content, createFragment(), null);
    }
}
