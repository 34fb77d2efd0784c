// Stand-in for Realm's internal utilities.
package io.realm.internal;

public class Util {
    /** checkNull: rejects a null argument, naming it. */
    public static void c(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("Nonnull '" + name + "' required.");
        }
    }
}
