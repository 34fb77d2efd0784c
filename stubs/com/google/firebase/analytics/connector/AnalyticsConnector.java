// Stand-in for the Analytics connector: one listener per origin; a second registration under an origin is refused.
package com.google.firebase.analytics.connector;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsConnector {
    private final Map<String, Object> listeners = new HashMap<>();

    /** The handle of a registered listener. */
    public static final class AnalyticsConnectorHandle {
    }

    /** Registers listener for events of origin; null when that origin already has one. */
    public synchronized AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, Object listener) {
        if (listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, listener);
        return new AnalyticsConnectorHandle();
    }
}
