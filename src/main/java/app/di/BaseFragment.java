/*
 * Merges the four fragment injector contracts into the supertype FragmentComponent extends to
 * supply each inject method.
 */
package app.di;

import app.main.DetailFragmentInjector;
import app.main.SplashFragmentInjector;
import app.main.RateUsDialogInjector;
import app.main.MainFragmentInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseFragment implements DetailFragmentInjector, MainFragmentInjector, RateUsDialogInjector, SplashFragmentInjector, GeneratedComponent {}
