// Stand-in for the ads SDK's process-wide preparer: a prepares it (the stand-in has nothing to prepare).
package t5;

import android.content.Context;

public final class b00 {
    public static b00 b;

    public void a(Context context, String unused) {
    }
}
