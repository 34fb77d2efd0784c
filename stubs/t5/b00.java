// Stand-in for the ads SDK's process-wide preparer: a records the application context.
package t5;

import android.content.Context;

public final class b00 {
    public static b00 b;
    public Context a;

    public void a(Context context, String unused) {
        this.a = context.getApplicationContext();
    }
}
