/*
 * Four accessors, one per ProviderData source, each returning a DataProvider that callers fetch
 * from the component rather than build.
 */
package za;

import cb.DataProvider;
import app.models.ProviderData;

/**
 * The config data providers, one shared instance each.
 */
public interface ContentProviderInjector {
    DataProvider<ProviderData> realmData();

    DataProvider<ProviderData> assetConfigData();

    DataProvider<ProviderData> remoteConfigData();

    DataProvider<ProviderData> settingsData();
}
