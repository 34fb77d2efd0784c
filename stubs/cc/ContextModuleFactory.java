// Stand-in for Hilt's ApplicationContextModule_ProvideContextFactory.
package cc;

import android.content.Context;

public final class ContextModuleFactory {
    public static Context provideContext(ApplicationContextModule module) {
        if (module.applicationContext == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return module.applicationContext;
    }
}
