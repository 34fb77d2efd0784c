package cb;

import android.os.Bundle;

/**
 * Sends analytics events; AnalyticsLogger is the implementation.
 */
public interface AnalyticsTracker {

    /** Sends the event (a Base64 name) with the common parameters. */
    void logEvent(String eventName);

    /** Sends the event with the parameters the filler puts, then the common ones. */
    void logEventWithCallback(String eventName, BundleFiller filler);

    /** Puts an event's own parameters into its bundle. */
    interface BundleFiller {
        void fill(Bundle bundle);
    }
}
