package ad.nativeads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

import admanager.NativeAdManager;
import admanager.ResetListener;
import app.config.AnalyticsLogger;
import app.config2.AdConfig;
import constants.Constants;
import cb.AnalyticsTracker;
import core.LoadActionHandler;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Handler that deals with the case where a NativeAd is available, but is being loaded again.
 * This could happen if, for example, there is cached content, and there is a user requesting a new
 * ad. In such a case, we return the cached ad, but if the cached ad has expired (we use the ttl
 * for this cache expiry) then the ad listener is told the load failed, and the slot is reset.
 * If the ad hasn't expired and a listener is waiting, the stored ad is handed to it, the ad
 * listener is notified, and then the requestor is provided a {@link NativeAdLoader}.
 */
public class CacheExpiryHandler extends LoadActionHandler {

    public final Context context;
    public final NativeAdManager cache;
    public final AnalyticsTracker analytics;

    @Override
    public void handle(final NativeAdManager.AdSlot slot) {
        final NativeAd.OnNativeAdLoadedListener listener = cache.listeners.get(slot);
        final AdListener adListener = cache.adListeners.get(slot);
        AdConfig config = cache.adConfigs.get(slot);
        Long loadedTime = cache.loadTimes.get(slot);
        long maxMs = TimeUnit.MINUTES.toMillis(config.ttlInMinutes);
        // A slot with no recorded load time counts as expired. With a ttl of 30 minutes, maxMs is
        // 1,800,000, and because the test is >= an ad loaded exactly 30 minutes ago is already
        // stale.
        if (loadedTime ==null || (new Date().getTime() - loadedTime) >= maxMs){

            AnalyticsLogger logger = (AnalyticsLogger) analytics;
            Bundle bundle = new Bundle();
            try {
                bundle.putString(Constants.AD_SLOT, slot.toString());
                logger.addCommonParams(bundle);
                logger.sendToAnalytics("QVBQX05BVElWRV9BRF9TVE9SRURfRVhQSVJFRA", bundle);
            } catch (Exception e) {
                l8.f_2.a().b(e);
            }


            // The stale ad is reported to the ad listener as a failed load, with null in place of
            // an error, before the slot is reset.
            adListener.onAdFailedToLoad(null);
            NativeAdLoader handler = new NativeAdLoader(context, cache, analytics);
            // A fresh loader is installed before the reset so the slot can load a new ad.
            cache.handlers.put(slot, handler);
            cache.resetSlot(slot, listener, adListener);
            return;
        }
        // With no one waiting, the unexpired ad stays stored and this handler stays in place.
        if (listener == null) return;
        AnalyticsLogger logger = (AnalyticsLogger) analytics;
        Bundle bundle = new Bundle();
        try {
            bundle.putString(Constants.AD_SLOT, slot.toString());
            logger.addCommonParams(bundle);
            logger.sendToAnalytics("QVBQX05BVElWRV9BRF9HRVRfU1RPUkVE", bundle);
        } catch (Exception e) {
            l8.f_2.a().b(e);
        }
        listener.onNativeAdLoaded(cache.loadedAds.get(slot));
        adListener.onAdLoaded();

        // The handed-over ad and its listener are cleared so the same ad is never delivered twice.
        // The next request loads anew.
        cache.setLoadedAd(slot, null);
        cache.listeners.put(slot, null);
        cache.adListeners.put(slot, new ResetListener(cache));
        NativeAdLoader handler = new NativeAdLoader(context, cache, analytics);
        cache.handlers.put(slot, handler);
    }

    public CacheExpiryHandler(Context context, NativeAdManager cache, AnalyticsTracker analytics) {
        this.context = context;
        this.cache = cache;
        this.analytics = analytics;
    }
}
