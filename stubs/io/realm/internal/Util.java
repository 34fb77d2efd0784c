// Stand-in for Realm's internal utilities.
package io.realm.internal;

public class Util {
    /** Rejects a null argument, naming it. */
    public static void checkNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("Nonnull '" + name + "' required.");
        }
    }
}
