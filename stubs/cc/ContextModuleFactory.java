// Stand-in for Hilt's ApplicationContextModule_ProvideContextFactory (its static provideContext).
package cc;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Offers only the static provider, without the Factory instance, get or create that Hilt's
 * generated class has.
 */
public final class ContextModuleFactory {
    public static Context provideContext(ApplicationContextModule module) {
        Context context = module.provideContext();
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }
}
