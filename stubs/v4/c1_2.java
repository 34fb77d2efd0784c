// Stand-in for the ads SDK's logger: writes to the Android log.
package v4;

import android.util.Log;

public final class c1_2 {
    private static final String TAG = "Ads";

    public static void e(String message) {
        Log.i(TAG, message);
    }

    public static void f(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void i(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void j(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
