// Stand-in for the ads SDK's request converter: a is the shared instance.
package t5;

import android.content.Context;

public final class mm {
    public static final mm a = new mm();

    /** Converts a request's data for sending; the stand-in sends it as it is. */
    public tp a(Context context, tp request) {
        return request;
    }
}
