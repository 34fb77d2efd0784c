/*
 * Gathers the three activity injector contracts and Hilt's fragment-builder entry point into one
 * supertype, which ActivityComponent extends and implements.
 */
package app.di;

import db.SplashActivityInjector;
import db.MainActivityInjector;
import db.DetailActivityInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivity implements SplashActivityInjector, MainActivityInjector, DetailActivityInjector,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {}
