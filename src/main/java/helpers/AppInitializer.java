/*
 * Applies the settings a previous run stored, at start-up and before any fetch, through two
 * component bindings.
 */
package helpers;

import android.content.Context;

import di.AdEntryPoint;
import di.ApplicationEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Start-up setup of the application.
 */
public final class AppInitializer {
    private AppInitializer() {}

    /**
     * Applies the remote settings stored by an earlier run ("<package>_cPref") to AppConfig, so that
     * the first screen already works with them; the app's AdPreloader takes its ad units from them.
     */
    public static void initialize(Context context) {
        // loadSettings must run before initConfigs, since AdPreloader takes its ad units from the
        // settings this applies.
        EntryPointAccessors.fromApplication(context, ApplicationEntryPoint.class).remoteConfigLoader().loadSettings();
        EntryPointAccessors.fromApplication(context, AdEntryPoint.class).adPreloader().initConfigs();
    }
}
