// Stand-in for Hilt's ApplicationContextModule: holds the application's Context.
package cc;

import android.content.Context;

public final class ApplicationContextModule {
    final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
