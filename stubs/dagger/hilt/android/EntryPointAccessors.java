// Stand-in for Hilt's EntryPointAccessors: fromApplication gives the application's component, seen as the
// entry point asked for (as Hilt's EntryPoints.get does for it).
package dagger.hilt.android;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class EntryPointAccessors {
    public static <T> T fromApplication(Context context, Class<T> entryPoint) {
        Object component = context.getApplicationContext();
        if (component instanceof GeneratedComponentManager) {
            component = ((GeneratedComponentManager<?>) component).generatedComponent();
        }
        if (!(component instanceof GeneratedComponent)) {
            throw new IllegalStateException("Given component holder " + context.getApplicationContext().getClass()
                    + " does not implement GeneratedComponent or GeneratedComponentManager");
        }
        return entryPoint.cast(component);
    }
}
