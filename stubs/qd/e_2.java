// Stand-in for a library initializer the app calls at start: d(context, name) keeps the app context.
package qd;

import android.content.Context;

public final class e_2 {
    static Context context;
    static String name;

    public static void d(Context ctx, String n) {
        context = ctx.getApplicationContext();
        name = n;
    }
}
