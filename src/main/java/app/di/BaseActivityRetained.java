/*
 * Combines the retained-scope contracts, including Hilt's activity-builder and lifecycle entry
 * points, into the supertype that ActivityRetainedComponent extends to supply
 * activityComponentBuilder and getActivityRetainedLifecycle.
 */
package app.di;

import ac.RetainedComponentManager;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityRetained implements RetainedComponentManager,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {}
