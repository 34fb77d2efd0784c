// Stand-in for Google Play services' precondition helper.
package com.google.android.gms.common.internal;

public final class Preconditions {
    /** Returns the value, or throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }
}
