// Stand-in for the messaging SDK's notification parameters: the "gcm.n." keys of a message's extras.
package async;

import android.os.Bundle;

public final class x_2 {
    static final String PREFIX = "gcm.n.";

    private final Bundle extras;

    public x_2(Bundle extras) {
        this.extras = new Bundle(extras);
    }

    /** Whether the extras hold a notification part (any "gcm.n." key). */
    public static boolean l(Bundle extras) {
        for (String key : extras.keySet()) {
            if (key.startsWith(PREFIX)) {
                return true;
            }
        }
        return false;
    }

    /** The notification field's string value, or null. */
    public String k(String field) {
        Object value = extras.get(PREFIX + field);
        return value instanceof String ? (String) value : null;
    }
}
