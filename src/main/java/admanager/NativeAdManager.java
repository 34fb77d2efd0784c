/*
 * Runs native ad requests per AdSlot through parallel EnumMaps keyed by slot. The constructor
 * fills the configs from AppConfig.nativeAds. It also gives every slot its own NativeAdLoader and
 * ResetListener, so at first no lookup of a handler or an ad listener returns null. loadAd records
 * who waits and then hands the slot to its handler; resetSlot clears the stored ad before doing
 * the same. ResetListener reaches back into handlers to swap in a fresh loader when a load fails.
 */
package admanager;

import ad.nativeads.NativeAdLoader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

import app.config.AppConfig;
import app.config2.AdConfig;

import cb.AnalyticsTracker;
import core.LoadActionHandler;

import di.AnalyticsProvider;

import java.util.Date;
import java.util.EnumMap;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Keeps the native ad slots. Per slot: its AdConfig (from AppConfig.nativeAds), the handler that
 * answers the next request, the listener waiting for an ad (null when nobody waits), the ad
 * listener that gets the ad's events, the stored ad and the time it was stored.
 */
public class NativeAdManager {

    public enum AdSlot {
        MAIN_NATIVE, DETAIL_NATIVE
    }

    /** An ad status, as logged with an event. */
    public enum Status {
    }

    public final Context context;
    public final AnalyticsTracker analytics;
    public final EnumMap<AdSlot, AdConfig> adConfigs = new EnumMap<>(AdSlot.class);
    public final EnumMap<AdSlot, LoadActionHandler> handlers = new EnumMap<>(AdSlot.class);
    public final EnumMap<AdSlot, NativeAd.OnNativeAdLoadedListener> listeners = new EnumMap<>(AdSlot.class);
    public final EnumMap<AdSlot, AdListener> adListeners = new EnumMap<>(AdSlot.class);
    public final EnumMap<AdSlot, NativeAd> loadedAds = new EnumMap<>(AdSlot.class);
    public final EnumMap<AdSlot, Long> loadTimes = new EnumMap<>(AdSlot.class);

    public NativeAdManager(Context context) {
        this.context = context;
        // The tracker is read once from the Hilt entry point and kept; release() is called on the
        // entry point straight after.
        AnalyticsProvider entryPoint = EntryPointAccessors.fromApplication(context, AnalyticsProvider.class);
        analytics = entryPoint.analyticsTracker();
        entryPoint.release();
        adConfigs.put(AdSlot.MAIN_NATIVE, AppConfig.nativeAds.mainNativeAd);
        adConfigs.put(AdSlot.DETAIL_NATIVE, AppConfig.nativeAds.detailNativeAd);
        for (AdSlot slot : AdSlot.values()) {
            // Each slot gets its own loader, built with this manager, so a loader's state never
            // mixes the two slots.
            handlers.put(slot, new NativeAdLoader(context, this, analytics));
            adListeners.put(slot, new ResetListener(this));
        }
    }

    /**
     * Asks the slot for an ad: listener replaces whoever waited (null leaves the waiting one in
     * place), adListener takes the ad's events, and the slot's handler decides whether to load,
     * wait or hand out the stored ad.
     */
    public synchronized void loadAd(AdSlot slot, NativeAd.OnNativeAdLoadedListener listener, AdListener adListener) {
        if (listener != null) listeners.put(slot, listener);
        // Unlike listener, adListener is stored even when null; a null then leaves the slot with
        // no ad listener, and no ResetListener matches it.
        adListeners.put(slot, adListener);
        handlers.get(slot).handle(slot);
    }

    /** Drops the slot's stored ad and asks again, through the handler now installed. */
    public void resetSlot(AdSlot slot, NativeAd.OnNativeAdLoadedListener listener, AdListener adListener) {
        // Clearing first means the handler, run by loadAd, finds no stored ad for the slot.
        setLoadedAd(slot, null);
        loadAd(slot, listener, adListener);
    }

    /** Stores the ad with the current time as its load time; null clears both. */
    public void setLoadedAd(AdSlot slot, NativeAd ad) {
        loadedAds.put(slot, ad);
        // Times are epoch milliseconds; a null ad stores a null time, so loadedAds and loadTimes
        // never disagree.
        loadTimes.put(slot, ad == null ? null : new Date().getTime());
    }

    public AdListener getAdListener(AdSlot slot) {
        return adListeners.get(slot);
    }
}
