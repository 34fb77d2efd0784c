// Stand-in for the messaging SDK's notification parameters: the "gcm.n." keys of a message's extras.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class NotificationParams {
    static final String PREFIX = "gcm.n.";

    private final Bundle extras;

    public NotificationParams(Bundle extras) {
        this.extras = new Bundle(extras);
    }

    /** Whether the extras hold a notification part (any "gcm.n." key). */
    public static boolean isNotification(Bundle extras) {
        for (String key : extras.keySet()) {
            // Any prefixed key counts here; the SDK checks that "gcm.n.e" is "1".
            if (key.startsWith(PREFIX)) {
                return true;
            }
        }
        return false;
    }

    /** The notification field's string value, or null. */
    public String getString(String field) {
        Object value = extras.get(PREFIX + field);
        return value instanceof String ? (String) value : null;
    }
}
