/*
 * Builds and holds the app-wide object graph. A SwitchingProvider numbered 0 to 15 creates each
 * dependency, mostly from the application Context, and the constructor wraps each one in a
 * DoubleCheck so repeated get() calls return one cached instance. The accessor methods hand out
 * those cached instances, while AnalyticsLogger is built fresh on every request. Nested components
 * form a chain (application, retained activity, activity, fragment) whose builders and inject
 * methods read this object's provider fields. So every activity and fragment reached through one
 * chain shares the same cached objects. Nothing is built until the first get() call on a provider.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import bc.ActivityComponentBuilderContract;
import bc.ActivityRetainedComponentBuilderContract;
import bc.FragmentComponentBuilderContract;

import cb.AnalyticsTracker;
import cb.DataProvider;
import cb.Reporter;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import cc.ContextModuleFactory;

import com.ixnoza.dinovpn.Controllers.DetailActivity;
import com.ixnoza.dinovpn.Controllers.MainActivity;
import com.ixnoza.dinovpn.Controllers.SplashActivity;
import com.ixnoza.dinovpn.Services.AdServices.AdPreloader;
import com.ixnoza.dinovpn.Services.AdServices.AppOpenManager;
import com.ixnoza.dinovpn.mApplication;

import app.main.DetailFragment;
import app.main.MainFragment;
import app.main.RateUsDialog;
import app.main.SplashFragment;

import dagger.internal.DoubleCheck;
import app.config.AnalyticsLogger;
import app.config.DefaultPrefStore;
import app.config.RemoteConfigLoader;
import app.config.VpnDataStore;
import app.tasks.TaskExecutor;
import app.models.ProviderData;
import javax.inject.Provider;
import mb.ContextStore;
import admanager.NativeAdManager;
import vpn.VpnState;
import session.SessionChecker;
import config.AssetConfigProvider;
import config.ConfigManager;
import config.RealmDataSource;
import config.RemoteConfigProvider;
import config.SettingsProvider;
import app.startup.StartupTask;
import zb.ActivityRetainedLifecycle;

public final class ApplicationComponent extends HiltApplicationBase {
    /**
     * The same object as this; handed to ActivityRetainedComponentBuilder so the child components
     * point back to this graph.
     */
    public final ApplicationComponent self = this;
    /**
     * The only source of Context for the bindings; each one that takes a Context reads it through
     * ContextModuleFactory.provideContext(contextModule).
     */
    public final ApplicationContextModule contextModule;
    /**
     * Unwrapped, so each get() on this field builds a new ContextStore. reporterProvider wraps the same
     * id 0 factory and keeps a single instance.
     */
    public Provider<ContextStore> contextStoreProvider;
    /**
     * Holds a DoubleCheck over the id 0 factory, so reporter() returns that one cached object,
     * typed as Reporter, for the life of this component.
     */
    public Provider<Reporter> reporterProvider;
    public Provider<AppOpenManager> appOpenManagerProvider;
    public Provider<TaskExecutor> taskExecutorProvider;
    public Provider<RemoteConfigLoader> remoteConfigLoaderProvider;
    /**
     * Ids 4 to 7 each fill two fields: the *SourceProvider field builds a new object on every
     * get(), and the matching *DataProvider field caches one object and returns it as
     * DataProvider<ProviderData>.
     */
    public Provider<RealmDataSource> realmDataSourceProvider;
    public Provider<DataProvider<ProviderData>> realmDataProvider;
    public Provider<RemoteConfigProvider> remoteConfigSourceProvider;
    public Provider<DataProvider<ProviderData>> remoteConfigDataProvider;
    public Provider<SettingsProvider> settingsSourceProvider;
    public Provider<DataProvider<ProviderData>> settingsDataProvider;
    public Provider<AssetConfigProvider> assetConfigSourceProvider;
    public Provider<DataProvider<ProviderData>> assetConfigDataProvider;
    public Provider<DefaultPrefStore> defaultPrefStoreProvider;
    public Provider<AdPreloader> adPreloaderProvider;
    public Provider<VpnDataStore> vpnDataStoreProvider;
    public Provider<VpnState> vpnStateProvider;
    public Provider<ConfigManager> configManagerProvider;
    public Provider<SessionChecker> sessionCheckerProvider;
    public Provider<NativeAdManager> nativeAdManagerProvider;
    public Provider<StartupTask> startupTaskProvider;

    /**
     * The builder argument is never read, and BaseApplication passes null. Each pair of lines
     * makes a SwitchingProvider for one id and stores it, wrapped or bare, in the matching field.
     * Nothing is constructed here, so the order of these lines does not decide when objects are
     * built; the first get() on each field does.
     */
    public ApplicationComponent(ApplicationContextModule contextModule, ApplicationComponent$Builder builder) {
        this.contextModule = contextModule;
        Provider contextStoreFactory = new SwitchingProvider<>(this, 0);
        contextStoreProvider = contextStoreFactory;
        Object uninitialized = DoubleCheck.UNINITIALIZED;
        // Scoped bindings are wrapped in a DoubleCheck so they are created once.
        reporterProvider = !(contextStoreFactory instanceof DoubleCheck) ? new DoubleCheck<>(contextStoreFactory) : contextStoreFactory;
        Provider appOpenManagerFactory = new SwitchingProvider<>(this, 1);
        // The instanceof test here and in each line like it below always takes the wrapping
        // branch, because a newly made SwitchingProvider is never a DoubleCheck. So AppOpenManager
        // is built on the first appOpenManager() call and reused after that.
        appOpenManagerProvider = !(appOpenManagerFactory instanceof DoubleCheck) ? new DoubleCheck<>(appOpenManagerFactory) : appOpenManagerFactory;
        Provider taskExecutorFactory = new SwitchingProvider<>(this, 2);
        // Id 2 is the one binding built without a Context; initHelper() and SplashFragment both
        // receive this single TaskExecutor.
        taskExecutorProvider = !(taskExecutorFactory instanceof DoubleCheck) ? new DoubleCheck<>(taskExecutorFactory) : taskExecutorFactory;
        Provider remoteConfigLoaderFactory = new SwitchingProvider<>(this, 3);
        remoteConfigLoaderProvider = !(remoteConfigLoaderFactory instanceof DoubleCheck) ? new DoubleCheck<>(remoteConfigLoaderFactory) : remoteConfigLoaderFactory;
        Provider realmDataSourceFactory = new SwitchingProvider<>(this, 4);
        // The bare factory stays in realmDataSourceProvider, so each get() there builds a new
        // RealmDataSource. realmDataProvider caches one, and the raw Provider type lets it be
        // stored as DataProvider<ProviderData> without a compile-time generic check.
        realmDataSourceProvider = realmDataSourceFactory;
        realmDataProvider = !(realmDataSourceFactory instanceof DoubleCheck) ? new DoubleCheck<>(realmDataSourceFactory) : realmDataSourceFactory;
        Provider remoteConfigSourceFactory = new SwitchingProvider<>(this, 5);
        remoteConfigSourceProvider = remoteConfigSourceFactory;
        // Same split as id 4: remoteConfigData() returns the cached RemoteConfigProvider, while
        // remoteConfigSourceProvider builds a new one per call.
        remoteConfigDataProvider = !(remoteConfigSourceFactory instanceof DoubleCheck) ? new DoubleCheck<>(remoteConfigSourceFactory) : remoteConfigSourceFactory;
        Provider settingsSourceFactory = new SwitchingProvider<>(this, 6);
        settingsSourceProvider = settingsSourceFactory;
        // settingsData() reads this cached copy, not settingsSourceProvider.
        settingsDataProvider = !(settingsSourceFactory instanceof DoubleCheck) ? new DoubleCheck<>(settingsSourceFactory) : settingsSourceFactory;
        Provider assetConfigSourceFactory = new SwitchingProvider<>(this, 7);
        assetConfigSourceProvider = assetConfigSourceFactory;
        // assetConfigData() reads this cached copy, not assetConfigSourceProvider.
        assetConfigDataProvider = !(assetConfigSourceFactory instanceof DoubleCheck) ? new DoubleCheck<>(assetConfigSourceFactory) : assetConfigSourceFactory;
        Provider defaultPrefStoreFactory = new SwitchingProvider<>(this, 8);
        // This cached DefaultPrefStore goes to defaultPrefStore(), SplashActivity, SplashFragment,
        // RateUsDialog, DetailFragment and MainFragment, so they all read and write one object.
        defaultPrefStoreProvider = !(defaultPrefStoreFactory instanceof DoubleCheck) ? new DoubleCheck<>(defaultPrefStoreFactory) : defaultPrefStoreFactory;
        Provider adPreloaderFactory = new SwitchingProvider<>(this, 9);
        // adPreloader(), sharedAdPreloader(), SplashActivity, DetailFragment and MainFragment all
        // receive this one AdPreloader.
        adPreloaderProvider = !(adPreloaderFactory instanceof DoubleCheck) ? new DoubleCheck<>(adPreloaderFactory) : adPreloaderFactory;
        Provider vpnDataStoreFactory = new SwitchingProvider<>(this, 10);
        vpnDataStoreProvider = !(vpnDataStoreFactory instanceof DoubleCheck) ? new DoubleCheck<>(vpnDataStoreFactory) : vpnDataStoreFactory;
        Provider vpnStateFactory = new SwitchingProvider<>(this, 11);
        // vpnState(), SplashActivity, SplashFragment, DetailFragment (as connectionStats) and
        // MainFragment share this one VpnState.
        vpnStateProvider = !(vpnStateFactory instanceof DoubleCheck) ? new DoubleCheck<>(vpnStateFactory) : vpnStateFactory;
        Provider configManagerFactory = new SwitchingProvider<>(this, 12);
        // SplashActivity, SplashFragment and MainFragment get the same ConfigManager from here.
        configManagerProvider = !(configManagerFactory instanceof DoubleCheck) ? new DoubleCheck<>(configManagerFactory) : configManagerFactory;
        Provider sessionCheckerFactory = new SwitchingProvider<>(this, 13);
        // Read only by injectSplashActivity in this class.
        sessionCheckerProvider = !(sessionCheckerFactory instanceof DoubleCheck) ? new DoubleCheck<>(sessionCheckerFactory) : sessionCheckerFactory;
        Provider nativeAdManagerFactory = new SwitchingProvider<>(this, 14);
        // Read only by the DetailFragment and MainFragment inject methods; no accessor on this
        // component returns it.
        nativeAdManagerProvider = !(nativeAdManagerFactory instanceof DoubleCheck) ? new DoubleCheck<>(nativeAdManagerFactory) : nativeAdManagerFactory;
        Provider startupTaskFactory = new SwitchingProvider<>(this, 15);
        // Read only by injectSplashFragment.
        startupTaskProvider = !(startupTaskFactory instanceof DoubleCheck) ? new DoubleCheck<>(startupTaskFactory) : startupTaskFactory;
    }

    /**
     * Not cached: each call builds a new AnalyticsLogger around the application Context. The
     * accessors below return cached instances instead.
     */
    @Override
    public AnalyticsTracker analyticsTracker() {
        return new AnalyticsLogger(ContextModuleFactory.provideContext(contextModule));
    }

    @Override
    public DefaultPrefStore defaultPrefStore() {
        return defaultPrefStoreProvider.get();
    }

    /**
     * Returns the single TaskExecutor built by id 2.
     */
    @Override
    public TaskExecutor initHelper() {
        return taskExecutorProvider.get();
    }

    /**
     * Reads the same field as sharedAdPreloader(), so both methods return the same object.
     */
    @Override
    public AdPreloader adPreloader() {
        return adPreloaderProvider.get();
    }

    @Override
    public RemoteConfigLoader remoteConfigLoader() {
        return remoteConfigLoaderProvider.get();
    }

    @Override
    public AppOpenManager appOpenManager() {
        return appOpenManagerProvider.get();
    }

    /**
     * Returns the cached id 4 object, not a new one from realmDataSourceProvider.
     */
    @Override
    public DataProvider<ProviderData> realmData() {
        return realmDataProvider.get();
    }

    /**
     * Sets no members. BaseApplication.onCreate calls it before Application.onCreate, and since
     * nothing here calls get(), no binding is built at that point.
     */
    @Override
    public void injectApplication(mApplication application) {}

    @Override
    public AdPreloader sharedAdPreloader() {
        return adPreloaderProvider.get();
    }

    @Override
    public DataProvider<ProviderData> assetConfigData() {
        return assetConfigDataProvider.get();
    }

    @Override
    public DataProvider<ProviderData> remoteConfigData() {
        return remoteConfigDataProvider.get();
    }

    /**
     * Returns the cached id 0 object; contextStoreProvider would build a fresh one instead.
     */
    @Override
    public Reporter reporter() {
        return reporterProvider.get();
    }

    @Override
    public VpnState vpnState() {
        return vpnStateProvider.get();
    }

    @Override
    public DataProvider<ProviderData> settingsData() {
        return settingsDataProvider.get();
    }

    /**
     * Each call returns a new builder bound to this component; the null fills the builder
     * parameter, which the builder never reads.
     */
    @Override
    public ActivityRetainedComponentBuilderContract retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(self, null);
    }

    @Override
    public VpnDataStore vpnDataStore() {
        return vpnDataStoreProvider.get();
    }

    // Creates the binding selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Gives get() access to contextModule, which supplies the Context for each constructor.
         */
        public final ApplicationComponent applicationComponent;
        /**
         * Fixed at construction. The values 0 to 15 select the cases below, and any other value
         * makes get() throw.
         */
        public final int id;

        /**
         * Builds a new object on every call and keeps nothing. Single instances come only from the
         * DoubleCheck wrappers set up in the ApplicationComponent constructor. The (T) casts are
         * unchecked, so the type actually returned depends on which id the holding field was
         * given.
         */
        @Override
        public T get() {
            switch (id) {
                // Id 0 serves both contextStoreProvider (bare) and reporterProvider (cached).
                case 0:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new ContextStore(ContextModuleFactory.provideContext(component.contextModule));
                    }
                case 1:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new AppOpenManager(ContextModuleFactory.provideContext(component.contextModule));
                    }
                case 2:
                    return (T) new TaskExecutor();
                case 3:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new RemoteConfigLoader(ContextModuleFactory.provideContext(component.contextModule));
                    }
                // Ids 4 to 7 are each read through two fields, one bare and one cached, as set up
                // in the constructor.
                case 4:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new RealmDataSource(ContextModuleFactory.provideContext(component.contextModule));
                    }
                case 5:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new RemoteConfigProvider(ContextModuleFactory.provideContext(component.contextModule));
                    }
                case 6:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new SettingsProvider(ContextModuleFactory.provideContext(component.contextModule));
                    }
                case 7:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new AssetConfigProvider(ContextModuleFactory.provideContext(component.contextModule));
                    }
                case 8:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new DefaultPrefStore(ContextModuleFactory.provideContext(component.contextModule));
                    }
                case 9:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new AdPreloader(ContextModuleFactory.provideContext(component.contextModule));
                    }
                case 10:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new VpnDataStore(ContextModuleFactory.provideContext(component.contextModule));
                    }
                case 11:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new VpnState(ContextModuleFactory.provideContext(component.contextModule));
                    }
                case 12:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new ConfigManager(ContextModuleFactory.provideContext(component.contextModule));
                    }
                case 13:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new SessionChecker(ContextModuleFactory.provideContext(component.contextModule));
                    }
                case 14:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new NativeAdManager(ContextModuleFactory.provideContext(component.contextModule));
                    }
                case 15:
                    {
                        ApplicationComponent component = applicationComponent;
                        return (T) new StartupTask(ContextModuleFactory.provideContext(component.contextModule));
                    }
                default:
                    // For example, an id of 16 reaches here and throws AssertionError carrying 16.
                    // The ApplicationComponent constructor only ever passes 0 to 15.
                    throw new AssertionError(id);
            }
        }

        public SwitchingProvider(ApplicationComponent applicationComponent, int id) {
            this.applicationComponent = applicationComponent;
            this.id = id;
        }
    }

    /**
     * One node per retained activity scope. It keeps the application component so the activity and
     * fragment components it builds can reach the shared cached objects.
     */
    public static final class ActivityRetainedComponent extends BaseActivityRetained {
        public final ActivityRetainedComponent self = this;
        public final ApplicationComponent applicationComponent;
        public Provider lifecycleProvider;

        /**
         * The builder argument is never read.
         */
        public ActivityRetainedComponent(ApplicationComponent applicationComponent, ApplicationComponent$Builder builder) {
            this.applicationComponent = applicationComponent;
            // RetainedSwitchingProvider ignores all three arguments, including the id.
            Provider lifecycleFactory = new RetainedSwitchingProvider<>(applicationComponent, this, 0);
            Object uninitialized = DoubleCheck.UNINITIALIZED;
            // The DoubleCheck wrap gives one Lifecycle per retained component, so repeated
            // getActivityRetainedLifecycle() calls return the same object.
            lifecycleProvider = !(lifecycleFactory instanceof DoubleCheck) ? new DoubleCheck<>(lifecycleFactory) : lifecycleFactory;
        }

        @Override
        public ActivityComponentBuilderContract activityComponentBuilder() {
            // A new builder on every call, carrying both parents so the activity component can
            // reach the application's cached objects.
            return new ActivityComponentBuilder(applicationComponent, self, null);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The raw Provider yields Object; this cast assumes the built Lifecycle is an
            // ActivityRetainedLifecycle and throws ClassCastException if it is not.
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * Holds no state; get() always builds a new Lifecycle, and caching is left to the
         * DoubleCheck in lifecycleProvider.
         */
        public static final class RetainedSwitchingProvider<T> implements Provider<T> {
            @Override
            public T get() {
                return (T) new dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.Lifecycle();
            }

            public RetainedSwitchingProvider(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, int id) {}
        }
    }

    public static final class ActivityComponent extends BaseActivity {
        public final ActivityComponent self = this;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        /**
         * The Activity argument is not stored; injection reads only the application component's
         * cached providers.
         */
        public ActivityComponent(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Fills five fields from the cached providers, so SplashActivity holds the same
         * ConfigManager, DefaultPrefStore and VpnState objects that SplashFragment later receives.
         */
        @Override
        public void injectSplashActivity(SplashActivity splashActivity) {
            splashActivity.adPreloader = applicationComponent.adPreloaderProvider.get();
            splashActivity.configManager = applicationComponent.configManagerProvider.get();
            splashActivity.sessionChecker = applicationComponent.sessionCheckerProvider.get();
            splashActivity.prefStore = applicationComponent.defaultPrefStoreProvider.get();
            splashActivity.vpnState = applicationComponent.vpnStateProvider.get();
        }

        /**
         * Sets no fields on MainActivity; injectDetailActivity below does the same for
         * DetailActivity.
         */
        @Override
        public void injectMainActivity(MainActivity mainActivity) {}

        @Override
        public void injectDetailActivity(DetailActivity detailActivity) {}

        /**
         * Passes self so the fragment builder carries this activity component along with both
         * parent components.
         */
        @Override
        public FragmentComponentBuilderContract fragmentComponentBuilder() {
            return new FragmentComponentBuilder(applicationComponent, activityRetainedComponent, self, null);
        }
    }

    /**
     * Keeps only the application component. The retained component, the activity component and the
     * Fragment given to the constructor are dropped, so every field it injects comes from the
     * application graph.
     */
    public static final class FragmentComponent extends BaseFragment {
        public final ApplicationComponent applicationComponent;

        public FragmentComponent(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, Fragment fragment) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public void injectSplashFragment(SplashFragment splashFragment) {
            // All five values are the cached instances, except that none is built before this call
            // if no earlier get() ran.
            splashFragment.taskExecutor = applicationComponent.taskExecutorProvider.get();
            splashFragment.configManager = applicationComponent.configManagerProvider.get();
            splashFragment.startupTask = applicationComponent.startupTaskProvider.get();
            splashFragment.prefs = applicationComponent.defaultPrefStoreProvider.get();
            splashFragment.vpnState = applicationComponent.vpnStateProvider.get();
        }

        @Override
        public void injectRateUsDialog(RateUsDialog rateUsDialog) {
            // The only dependency RateUsDialog receives: the shared DefaultPrefStore.
            rateUsDialog.preferences = applicationComponent.defaultPrefStoreProvider.get();
        }

        @Override
        public void injectDetailFragment(DetailFragment detailFragment) {
            // connectionStats receives the shared VpnState, and adManager receives the shared
            // AdPreloader.
            detailFragment.connectionStats = applicationComponent.vpnStateProvider.get();
            detailFragment.adManager = applicationComponent.adPreloaderProvider.get();
            detailFragment.prefs = applicationComponent.defaultPrefStoreProvider.get();
            ApplicationComponent component = applicationComponent;
            // A new AnalyticsLogger per injection, built the same way as in analyticsTracker(), so
            // two DetailFragment instances get different loggers.
            detailFragment.analytics = new AnalyticsLogger(ContextModuleFactory.provideContext(component.contextModule));
            detailFragment.adLoader = applicationComponent.nativeAdManagerProvider.get();
        }

        @Override
        public void injectMainFragment(MainFragment mainFragment) {
            // tracker receives the shared DefaultPrefStore and adScheduler the shared AdPreloader,
            // the same objects other components get for those types.
            mainFragment.configManager = applicationComponent.configManagerProvider.get();
            mainFragment.vpnState = applicationComponent.vpnStateProvider.get();
            mainFragment.tracker = applicationComponent.defaultPrefStoreProvider.get();
            mainFragment.adScheduler = applicationComponent.adPreloaderProvider.get();
            ApplicationComponent component = applicationComponent;
            // A new logger per injection, as in injectDetailFragment.
            mainFragment.analyticsLogger = new AnalyticsLogger(ContextModuleFactory.provideContext(component.contextModule));
            mainFragment.adManager = applicationComponent.nativeAdManagerProvider.get();
        }
    }

    /**
     * Captures the three parent components; the fragment field is left null by the constructor.
     */
    public static final class FragmentComponentBuilder implements FragmentComponentBuilderContract {
        public Fragment fragment;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent activityComponent;

        /**
         * The builder argument is unused; fragmentComponentBuilder() passes null for it.
         */
        public FragmentComponentBuilder(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, ApplicationComponent$Builder builder) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Captures both parent components; the activity field is left null by the constructor.
     */
    public static final class ActivityComponentBuilder implements ActivityComponentBuilderContract {
        public Activity activity;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityComponentBuilder(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, ApplicationComponent$Builder builder) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    /**
     * Holds only the application component; the builder argument is unused.
     */
    public static final class ActivityRetainedComponentBuilder implements ActivityRetainedComponentBuilderContract {
        public final ApplicationComponent applicationComponent;

        public ActivityRetainedComponentBuilder(ApplicationComponent applicationComponent, ApplicationComponent$Builder builder) {
            this.applicationComponent = applicationComponent;
        }
    }
}
