/*
 * Same behaviour as ResetListener, with no override; a failure resets only slots whose current ad
 * listener is this instance.
 */
package app.ads;

import admanager.NativeAdManager;
import admanager.ResetListener;

/**
 * The ad listener of the detail screen's request with no loaded listener, which leaves a waiting
 * listener in place; as with ResetListener, a failed load lets the slot load again.
 */
public final class NativeAdDetachTask extends ResetListener {

    public NativeAdDetachTask(NativeAdManager manager) {
        super(manager);
    }
}
