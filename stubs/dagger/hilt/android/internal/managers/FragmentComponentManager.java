// Stand-in for Hilt's FragmentComponentManager: builds a fragment's component from its activity's.
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import bc.FragmentComponentBuilderContract;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public final class FragmentComponentManager implements GeneratedComponentManager<Object> {
    /** What an activity component gives for building fragment components. */
    public interface FragmentComponentBuilderEntryPoint {
        FragmentComponentBuilderContract fragmentComponentBuilder();
    }

    private final Fragment fragment;
    private volatile Object component;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    Activity host = fragment.i();
                    Preconditions.checkState(host != null, "Hilt Fragments must be attached before creating the component.");
                    Preconditions.checkState(host instanceof GeneratedComponentManager,
                            "Hilt Fragments must be attached to an @AndroidEntryPoint Activity.");
                    Object activityComponent = ((GeneratedComponentManager<?>) host).generatedComponent();
                    component = ((FragmentComponentBuilderEntryPoint) activityComponent).fragmentComponentBuilder().build(fragment);
                }
            }
        }
        return component;
    }

    /** The activity a context wraps, or null when it wraps none. */
    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Hilt's findActivity returns the innermost context reached even when it is not an
        // Activity; this stub returns null instead.
        return context instanceof Activity ? context : null;
    }
}
