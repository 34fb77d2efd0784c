// Stand-in for the ads SDK's main-thread handler holder.
package t5;

import android.os.Handler;
import android.os.Looper;

public final class y70 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
