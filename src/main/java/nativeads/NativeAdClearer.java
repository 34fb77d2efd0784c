/*
 * Adds nothing to ResetListener: the constructor only passes the manager up, so all behaviour is
 * ResetListener's.
 */
package nativeads;

import admanager.NativeAdManager;
import admanager.ResetListener;

/**
 * The ad listener of the main screen's reload when it starts: the reload leaves a waiting
 * listener in place, and, as with ResetListener, a failed load lets the slot load again.
 */
public final class NativeAdClearer extends ResetListener {

    public NativeAdClearer(NativeAdManager manager) {
        super(manager);
    }
}
