// Stand-in for the native library loader (ReLinker): loads a bundled native library by name.
package u3;

import android.content.Context;
import android.util.Log;

public class f_2 {
    /** Loads lib{library}.so from java.library.path; version and listener are not used. */
    public void c(Context context, String library, String version, Object listener) {
        System.loadLibrary(library);
        Log.i("NativeLoader", "loaded " + library);
    }
}
