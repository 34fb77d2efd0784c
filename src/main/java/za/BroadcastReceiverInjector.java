/*
 * Component accessor through which receivers fetch the Reporter instead of building one.
 */
package za;

import cb.Reporter;

/**
 * The app-wide reporter.
 */
public interface BroadcastReceiverInjector {
    Reporter reporter();
}
