// Stand-in for the Analytics connector: one listener per origin; a second registration under an origin is refused.
package i8;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private final Map<String, Object> listeners = new HashMap<>();

    /** The handle of a registered listener. */
    public static final class a_3 {
    }

    /** Registers listener for events of origin; null when that origin already has one. */
    public synchronized a_3 b(String origin, Object listener) {
        if (listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, listener);
        return new a_3();
    }
}
