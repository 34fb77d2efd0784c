/*
 * Declares the event sender and the BundleFiller interface that callers implement to add an
 * event's own parameters to its bundle.
 */
package cb;

import android.os.Bundle;

/**
 * Sends analytics events; AnalyticsLogger is the implementation.
 */
public interface AnalyticsTracker {

    /** Sends the event (a Base64 name) with the common parameters. */
    void logEvent(String eventName);

    /** Puts an event's own parameters into its bundle. */
    interface BundleFiller {
        void fill(Bundle bundle);
    }
}
