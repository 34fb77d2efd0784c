/*
 * Collects the application-level contracts under one supertype: the injector interfaces,
 * ApplicationInjector and Hilt's retained-builder entry point. ApplicationComponent extends it, so
 * each method it marks @Override, from analyticsTracker() to vpnDataStore(), is declared by one of
 * these interfaces.
 */
package app.di;

import za.ActivityInjector;
import za.ActivityRetainedInjector;
import za.AppInjector;
import za.BroadcastReceiverInjector;
import za.ContentProviderInjector;
import za.FragmentInjector;
import za.FragmentRetainedInjector;
import za.ServiceInjector;
import za.SingletonInjector;
import za.ViewInjector;
import za.ViewModelInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltApplicationBase implements ServiceInjector, BroadcastReceiverInjector, ActivityInjector, FragmentInjector, ViewInjector,
        ViewModelInjector, ContentProviderInjector, ActivityRetainedInjector, FragmentRetainedInjector, SingletonInjector, AppInjector, ApplicationInjector,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {}
