package nativeads;

import admanager.NativeAdManager;
import admanager.ResetListener;

/**
 * The ad listener of the main screen's reload when it starts: nobody waits for that ad, so, as
 * with ResetListener, its events are ignored and the ad is kept for the next request.
 */
public final class NativeAdClearer extends ResetListener {

    public NativeAdClearer(NativeAdManager manager) {
        super(manager);
    }
}
