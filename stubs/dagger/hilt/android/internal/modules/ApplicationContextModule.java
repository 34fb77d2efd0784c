// Stand-in for Hilt's ApplicationContextModule: holds the application's Context.
package dagger.hilt.android.internal.modules;

import android.content.Context;

public final class ApplicationContextModule {
    private final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Package-private in Hilt; public here for the factory stand-in cc.ContextModuleFactory. */
    public Context provideContext() {
        return applicationContext;
    }
}
