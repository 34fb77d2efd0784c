package ad.nativeads;

import android.content.Context;

import admanager.NativeAdManager;
import cb.AnalyticsTracker;
import core.LoadActionHandler;

/**
 * Set while {@link NativeAdLoader} is loading an ad, this doesn't do anything because
 * a load is already in progress.
 */
public class NoOpLoadHandler extends LoadActionHandler {
    /**
     * Ignoring requests keeps a second load from starting for a slot already loading.
     */
    @Override
    public void handle(NativeAdManager.AdSlot slot) {

    }

    public NoOpLoadHandler(Context context, NativeAdManager cache, AnalyticsTracker analytics) {
    }
}
