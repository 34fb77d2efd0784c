/*
 * Lets code that is not injected obtain a tracker; release is optional and does nothing by
 * default.
 */
package di;

import cb.AnalyticsTracker;

/**
 * Gives a class that is not injected its own analytics tracker.
 */
public interface AnalyticsProvider {
    AnalyticsTracker analyticsTracker();

    /**
     * The component keeps nothing for the caller, so there is nothing to give back.
     */
    default void release() {
    }
}
