/*
 * Ties ProviderDataLoader's web-service loading to a context; all of its behaviour comes from that
 * superclass.
 */
package config;

import android.content.Context;

import app.providers.ProviderDataLoader;

/**
 * The server configs of the web service (AppConfig.dataProviders.WebserviceDataProvider).
 */
public class RemoteConfigProvider extends ProviderDataLoader {

    public RemoteConfigProvider(Context context) {
        super(context);
    }
}
