// Stand-in for the messaging SDK's message: its extras (r), the data map built from them (s) and its notification part (t).
package async;

import android.os.Bundle;

import java.util.Map;

public final class a0 {
    public final Bundle r;
    public Map<String, String> s;
    public b_2 t;

    public a0(Bundle extras) {
        this.r = extras;
    }

    /** A message's notification part: title a, body b, image URL c. */
    public static final class b_2 {
        public final String a;
        public final String b;
        public final String c;

        public b_2(x_2 params, Object unused) {
            this.a = params.k("title");
            this.b = params.k("body");
            this.c = params.k("image");
        }
    }
}
