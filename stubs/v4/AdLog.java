// Stand-in for the ads SDK's warning log.
package v4;

import android.util.Log;

public final class AdLog {
    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
