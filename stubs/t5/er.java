// Stand-in for the ads SDK's feature flags: c loads them (here they are built in); n3 tells whether initialization is
// available in this session.
package t5;

import android.content.Context;

public final class er {
    public static final er n3 = new er(true);
    public final boolean a;

    public er(boolean defaultValue) {
        this.a = defaultValue;
    }

    public static void c(Context context) {
    }
}
