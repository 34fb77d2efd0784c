/*
 * Lists the component bindings that code outside injection fetches through EntryPointAccessors;
 * SettingsProvider and AppInitializer take adPreloader() from it.
 */
package di;

import com.ixnoza.dinovpn.Services.AdServices.AdPreloader;

import app.config.DefaultPrefStore;
import cb.AnalyticsTracker;

/**
 * What the app-open ad manager takes from the component.
 */
public interface AdEntryPoint {
    AnalyticsTracker analyticsTracker();

    DefaultPrefStore defaultPrefStore();

    AdPreloader adPreloader();
}
