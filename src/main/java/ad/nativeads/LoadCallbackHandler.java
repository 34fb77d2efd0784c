package ad.nativeads;

import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAd;

import admanager.NativeAdManager;
import admanager.ResetListener;
import app.config.AnalyticsLogger;
import constants.Constants;
import core.LoadActionHandler;

/**
 * A native ad loaded listener that will handle callbacks immediately on load of a NativeAd. If there
 * is a listener waiting for the slot in question, this means it is an explicit request, and so the
 * loaded ad is handed over immediately.
 * Otherwise, the ad is stored until a future request is made.
 */

public final class LoadCallbackHandler implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader loader;
    public final NativeAdManager.AdSlot slot;

    /**
     * Receives the newly loaded ad for this slot and replaces the NoOpLoadHandler that was set
     * while the load ran.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        NativeAd.OnNativeAdLoadedListener callbackListener = loader.cache.listeners.get(slot);
        slot.name();
        LoadActionHandler handler;
        // A waiting listener means an explicit request. The ad is delivered now, and a fresh
        // loader is installed so the next request loads again.
        if (callbackListener != null) {
            AnalyticsLogger logger = (AnalyticsLogger) loader.analytics;
            Bundle bundle = new Bundle();
            try {
                bundle.putString(Constants.AD_SLOT, slot.toString());
                logger.addCommonParams(bundle);
                logger.sendToAnalytics("QVBQX05BVElWRV9BRF9MT0FEX1RPX0NBTExCQUNL", bundle);
            } catch (Exception e) {
                l8.f_2.a().b(e);
            }
            callbackListener.onNativeAdLoaded(ad);
            // The listener is cleared so this ad is not delivered again, and a ResetListener takes
            // over the ad events.
            loader.cache.listeners.put(slot, null);
            loader.cache.adListeners.put(slot, new ResetListener(loader.cache));
            handler = new NativeAdLoader(loader.context, loader.cache, loader.analytics);
        }
        else {
            ((AnalyticsLogger) loader.analytics).logEventWithCallback("QVBQX05BVElWRV9BRF9MT0FEX1NUT1JF",
                    bundle -> bundle.putString(Constants.AD_SLOT, slot.toString()));
            // With no one waiting, the ad is stored. CacheExpiryHandler later hands it out or
            // discards it once its ttl has passed.
            loader.cache.setLoadedAd(slot, ad);
            handler = new CacheExpiryHandler(loader.context, loader.cache, loader.analytics);
        }
        loader.cache.handlers.put(slot, handler);
    }

    public LoadCallbackHandler(NativeAdLoader loader, NativeAdManager.AdSlot slot) {
        this.loader = loader;
        this.slot = slot;
    }
}
