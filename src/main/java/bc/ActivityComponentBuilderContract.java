/*
 * Works only when mixed into ActivityComponentBuilder, since build casts this to it.
 */
package bc;

import android.app.Activity;

import app.di.ApplicationComponent;

/**
 * Builds the component of one activity from the parents that ApplicationComponent's builder holds.
 */
public interface ActivityComponentBuilderContract {
    default ApplicationComponent.ActivityComponent build(Activity activity) {
        ApplicationComponent.ActivityComponentBuilder builder = (ApplicationComponent.ActivityComponentBuilder) this;
        // The activity goes both onto the builder and straight into the new component, beside the
        // two parents the builder already holds.
        builder.activity = activity;
        return new ApplicationComponent.ActivityComponent(builder.applicationComponent, builder.activityRetainedComponent, activity);
    }
}
