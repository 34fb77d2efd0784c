/*
 * build casts this to FragmentComponentBuilder, so any other implementer fails with
 * ClassCastException.
 */
package bc;

import androidx.fragment.app.Fragment;

import app.di.ApplicationComponent;

/**
 * Builds the component of one fragment from the parents that ApplicationComponent's builder holds.
 */
public interface FragmentComponentBuilderContract {
    default ApplicationComponent.FragmentComponent build(Fragment fragment) {
        ApplicationComponent.FragmentComponentBuilder builder = (ApplicationComponent.FragmentComponentBuilder) this;
        // The fragment is stored on the builder and passed in, along with the three parent
        // components the builder holds.
        builder.fragment = fragment;
        return new ApplicationComponent.FragmentComponent(builder.applicationComponent, builder.activityRetainedComponent, builder.activityComponent, fragment);
    }
}
