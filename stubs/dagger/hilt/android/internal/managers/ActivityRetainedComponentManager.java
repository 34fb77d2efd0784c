// Stand-in for Hilt's ActivityRetainedComponentManager: builds an activity's retained component.
package dagger.hilt.android.internal.managers;

import android.app.Activity;

import bc.ActivityRetainedComponentBuilderContract;

import dagger.hilt.internal.GeneratedComponentManager;

import zb.ActivityRetainedLifecycle;

public final class ActivityRetainedComponentManager implements GeneratedComponentManager<Object> {
    /** What the application component gives for building retained components. */
    public interface ActivityRetainedComponentBuilderEntryPoint {
        ActivityRetainedComponentBuilderContract retainedComponentBuilder();
    }

    /** What a retained component gives: its lifecycle. */
    public interface ActivityRetainedLifecycleEntryPoint {
        ActivityRetainedLifecycle getActivityRetainedLifecycle();
    }

    /** The lifecycle of one retained component. */
    public static final class Lifecycle implements ActivityRetainedLifecycle {
    }

    private final Activity activity;
    private volatile Object component;

    public ActivityRetainedComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        // This is held by this manager only; Hilt keeps it in a ViewModel so it survives
        // configuration changes.
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    Object application = activity.getApplication();
                    if (!(application instanceof GeneratedComponentManager)) {
                        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application.");
                    }
                    Object appComponent = ((GeneratedComponentManager<?>) application).generatedComponent();
                    component = ((ActivityRetainedComponentBuilderEntryPoint) appComponent).retainedComponentBuilder().build();
                }
            }
        }
        return component;
    }
}
