// Stand-in for a library initializer the app calls at start: d(context, name) has nothing to set up here.
package qd;

import android.content.Context;

public final class e_2 {
    public static void d(Context ctx, String n) {
    }
}
