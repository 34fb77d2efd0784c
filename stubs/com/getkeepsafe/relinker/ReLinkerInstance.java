// Stand-in for ReLinker's loader instance: loads a bundled native library by name.
package com.getkeepsafe.relinker;

import android.content.Context;
import android.util.Log;

public class ReLinkerInstance {
    /** Loads lib{library}.so from java.library.path; version and listener are not used. */
    public void loadLibrary(Context context, String library, String version, Object listener) {
        // Nothing is extracted from the APK on failure, unlike ReLinker.
        System.loadLibrary(library);
        Log.i("NativeLoader", "loaded " + library);
    }
}
