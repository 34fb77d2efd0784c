// Stand-in for MMKV, the key-value store: initialize(context) sets it up under the app's files.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    static String rootDir;

    /** Makes the store's folder and answers its path. */
    public static synchronized String initialize(Context context) {
        // This only makes the folder; MMKV also loads native code.
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }
}
