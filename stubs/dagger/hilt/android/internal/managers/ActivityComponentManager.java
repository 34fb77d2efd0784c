// Stand-in for Hilt's ActivityComponentManager: builds an activity's component.
package dagger.hilt.android.internal.managers;

import android.app.Activity;

import bc.ActivityComponentBuilderContract;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds the activity component once, from the retained component's builder; unlike Hilt, it skips
 * the check that the application is a component manager, which throws IllegalStateException there.
 */
public final class ActivityComponentManager implements GeneratedComponentManager<Object> {
    /** What a retained component gives for building activity components. */
    public interface ActivityComponentBuilderEntryPoint {
        ActivityComponentBuilderContract activityComponentBuilder();
    }

    private final Activity activity;
    private final ActivityRetainedComponentManager retainedManager;
    private volatile Object component;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
        this.retainedManager = new ActivityRetainedComponentManager(activity);
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    Object retained = retainedManager.generatedComponent();
                    component = ((ActivityComponentBuilderEntryPoint) retained).activityComponentBuilder().build(activity);
                }
            }
        }
        return component;
    }
}
