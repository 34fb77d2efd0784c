/*
 * Adds nothing to ResetListener; its failure handling acts only while this very instance is a
 * slot's current ad listener.
 */
package app.ads;

import admanager.NativeAdManager;
import admanager.ResetListener;

/**
 * The ad listener of the detail screen's request when its view is created. The ad itself reaches
 * the screen through its loaded listener; as with ResetListener, a failed load lets the slot load
 * again.
 */
public final class NativeAdAttachTask extends ResetListener {

    public NativeAdAttachTask(NativeAdManager manager) {
        super(manager);
    }
}
