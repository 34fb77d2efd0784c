/*
 * Starts the manifest's Application under Robolectric and checks the injection graph.
 * mApplication's generated component is built once, and its singletons reach the application,
 * SplashActivity and its SplashFragment, and the main and detail screens. The second test checks
 * that analytics loggers are per fragment, not shared. It also checks that a fragment is injected
 * once and refuses a second activity. The three service URL properties are pointed at port 0
 * before each test and cleared afterwards, so later tests don't inherit them.
 */
package com.ixnoza.dinovpn;

import static org.junit.Assert.*;

import android.os.Looper;

import androidx.fragment.app.HostedFragments;

import com.ixnoza.dinovpn.Controllers.DetailActivity;
import com.ixnoza.dinovpn.Controllers.MainActivity;
import com.ixnoza.dinovpn.Controllers.SplashActivity;

import app.di.ApplicationComponent;
import app.main.DetailFragment;
import app.main.MainFragment;
import app.main.SplashFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Job 1: the Application from the manifest, then SplashActivity, injected through the components. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * System property names read by SettingsProvider, ProviderDataLoader and SessionChecker; every
     * test overrides and then clears all three.
     */
    static final String[] URLS = {config.SettingsProvider.URL_SETTING,
            app.providers.ProviderDataLoader.URL_SETTING, session.SessionChecker.URL_SETTING};

    /** The splash's lookups fail at once (nothing listens on port 0), whatever runs on this machine. */
    @Before
    public void noServices() {
        for (String url : URLS) System.setProperty(url, "http://127.0.0.1:0/");
    }

    @After
    public void clear() {
        for (String url : URLS) System.clearProperty(url);
    }

    @Test
    public void applicationStartsAndSplashIsInjected() throws Exception {
        mApplication app = (mApplication) RuntimeEnvironment.getApplication();
        ApplicationComponent component = (ApplicationComponent) app.generatedComponent();
        // A second call returns the same component, so every assertSame below compares against one
        // graph.
        assertSame(component, app.generatedComponent());
        assertSame(component.appOpenManager(), app.appOpenManager);
        assertNotNull(app.backgroundTasks);
        // A pool size above zero shows the executor already created a thread during application
        // start.
        assertTrue(app.backgroundTasks.executor.getPoolSize() > 0);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper lets the work the splash posted during setup run before its
        // fields are checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(component.adPreloader(), splash.adPreloader);
        // The component's providers hand out the very instances the splash holds, so these
        // bindings are scoped to the component.
        assertSame(component.sessionCheckerProvider.get(), splash.sessionChecker);
        assertSame(component.defaultPrefStore(), splash.prefStore);
        assertSame(component.configManagerProvider.get(), splash.configManager);
        assertSame(component.vpnState(), splash.vpnState);
        // AppOpenManager sees the activities through the lifecycle callbacks
        assertSame(splash, app.appOpenManager.currentActivity);
        // The cast fails the test if the splash's first hosted fragment is not a SplashFragment.
        SplashFragment fragment = (SplashFragment) HostedFragments.first(splash);
        assertSame(component.vpnState(), fragment.vpnState);
        assertSame(component.configManagerProvider.get(), fragment.configManager);
        assertNotNull(fragment.binding);
    }

    @Test
    public void screensShareSingletonsButNotLoggersAndInjectOnce() throws Exception {
        ApplicationComponent component = (ApplicationComponent) ((mApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        DetailActivity detail2 = Robolectric.buildActivity(DetailActivity.class).setup().get();
        MainFragment mainFragment = (MainFragment) HostedFragments.first(main);
        DetailFragment detailFragment = (DetailFragment) HostedFragments.first(detail);
        DetailFragment detailFragment2 = (DetailFragment) HostedFragments.first(detail2);

        assertSame(component.adPreloader(), mainFragment.adScheduler);
        assertSame(component.adPreloader(), detailFragment.adManager);
        // The two fragments name the field differently, but both hold the one vpnState singleton.
        assertSame(mainFragment.vpnState, detailFragment.connectionStats);
        assertSame(component.vpnState(), detailFragment2.connectionStats);
        assertNotNull(mainFragment.analyticsLogger);
        // Loggers are created per injection: two fragments of the same class still get different
        // instances.
        assertNotSame(mainFragment.analyticsLogger, detailFragment.analytics);
        assertNotSame(detailFragment.analytics, detailFragment2.analytics);

        // attached again to its activity: not injected a second time
        Object logger = detailFragment.analytics;
        // remove followed by add on the same manager reattaches the fragment; the logger must stay
        // the same object.
        detail.getSupportFragmentManager().remove(detailFragment);
        detail.getSupportFragmentManager().add(android.R.id.content, detailFragment, null);
        assertSame(logger, detailFragment.analytics);
        assertTrue(detailFragment.isAdded());
        // attached to another activity: refused, as a Hilt fragment must not be retained
        detail.getSupportFragmentManager().remove(detailFragment);
        try {
            // Only the phrase "multiple times" in the message is checked, so the exact wording may
            // change as long as that phrase stays.
            detail2.getSupportFragmentManager().add(android.R.id.content, detailFragment, null);
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("multiple times"));
        }
    }
}
