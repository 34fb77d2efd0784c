// Stand-in for In-App Messaging's campaign cache client: its context (the cache file's folder) and clock.
package t9;

import android.content.Context;

public class h_2 {
    public final Context b;
    public final l4.a_2 c;

    public h_2(Context context, l4.a_2 clock) {
        this.b = context;
        this.c = clock;
    }
}
