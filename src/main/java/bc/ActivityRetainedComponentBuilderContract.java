/*
 * build throws ClassCastException if this is not an ActivityRetainedComponentBuilder.
 */
package bc;

import app.di.ApplicationComponent;

/**
 * Builds the retained component of an activity. Only ApplicationComponent's builder implements
 * this; the builder holds the parent component, and build() makes the child from it.
 */
public interface ActivityRetainedComponentBuilderContract {
    default ApplicationComponent.ActivityRetainedComponent build() {
        ApplicationComponent.ActivityRetainedComponentBuilder builder = (ApplicationComponent.ActivityRetainedComponentBuilder) this;
        // Only the application component comes from the builder; the second argument is always
        // null.
        return new ApplicationComponent.ActivityRetainedComponent(builder.applicationComponent, null);
    }
}
