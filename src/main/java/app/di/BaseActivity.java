package app.di;

import db.ActivityCallbacks;
import db.ActivityResultHandler;
import db.ComponentHost;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Groups the activity-level entry points that ActivityComponent must implement, including the
 * fragment builder entry point.
 */
public abstract class BaseActivity implements ActivityCallbacks, ActivityResultHandler, ComponentHost,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {}
