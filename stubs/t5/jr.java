// Stand-in for Hilt's EntryPoints: the application's component, seen as the entry point asked for.
package t5;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class jr {
    public static Object b(Context context, Class<?> entryPoint) {
        Object component = context.getApplicationContext();
        if (component instanceof GeneratedComponentManager) {
            component = ((GeneratedComponentManager) component).generatedComponent();
        }
        if (!(component instanceof GeneratedComponent)) {
            throw new IllegalStateException("Given component holder " + context.getApplicationContext().getClass()
                    + " does not implement GeneratedComponent or GeneratedComponentManager");
        }
        return entryPoint.cast(component);
    }
}
