package app.ads;

import admanager.NativeAdManager;
import admanager.ResetListener;

/**
 * The ad listener of the detail screen's request with no loaded listener: the screen no longer
 * waits, so the ad is stored for later and its events are ignored.
 */
public final class NativeAdDetachTask extends ResetListener {

    public NativeAdDetachTask(NativeAdManager manager) {
        super(manager);
    }
}
