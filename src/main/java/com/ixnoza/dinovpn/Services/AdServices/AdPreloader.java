/*
 * Caches one interstitial ad per placement and hands it to callers through AdCallback. loadAd
 * either answers at once (a disabled placement gets b(null), a fresh cached ad gets d), queues the
 * caller behind a load already running, or starts InterstitialAd.load with an AdLoadCallback and a
 * delayed AdLoadTimeout on the main looper. Within loadAd, loadLock wraps the takeAd reads and
 * cacheLock wraps the callbacks, consumeOnLoad and loading maps. storeAd stamps loadTimes with
 * each stored ad, and isExpired compares that age with the placement's ttl.
 */
package com.ixnoza.dinovpn.Services.AdServices;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import constants.Constants;

import contracts.AdCallback;
import cb.AnalyticsTracker;

import app.config.AnalyticsLogger;
import app.config.AppConfig;

import di.AnalyticsProvider;

import async.AdLoadTimeout;

import l8.f_2;

import app.config2.AdConfig;

import dagger.hilt.android.EntryPointAccessors;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class AdPreloader {

    public final Object cacheLock = new Object();
    public final Object loadLock = new Object();
    public final Context context;

    /**
     * initConfigs puts a key for every AdPlacement constant, so the configs.get calls in loadAd
     * and isExpired always hit an existing key.
     */
    public final HashMap<AdPlacement, AdConfig> configs = new HashMap<>();
    public final HashMap<AdPlacement, InterstitialAd> loadedAds = new HashMap<>();
    /**
     * The constructor starts each placement at false, which loadAd needs because unboxing a
     * missing entry in loading.get would throw.
     */
    public final HashMap<AdPlacement, Boolean> loading = new HashMap<>();
    public final HashMap<AdPlacement, Long> loadTimes = new HashMap<>();
    /**
     * Holds one waiting callback per placement: a later loadAd during the same load overwrites the
     * earlier one, and starting a load with a null callback clears it.
     */
    public final HashMap<AdPlacement, AdCallback> callbacks = new HashMap<>();
    public final HashMap<AdPlacement, Boolean> consumeOnLoad = new HashMap<>();
    public AnalyticsTracker analytics;

    public AdPreloader(Context context) {
        this.context = context;
        initConfigs();
        loadedAds.put(AdPlacement.SPLASH, null);
        loadedAds.put(AdPlacement.BEFORE_CONNECT, null);
        loadedAds.put(AdPlacement.AFTER_CONNECT, null);
        loadedAds.put(AdPlacement.DISCONNECT, null);
        loadedAds.put(AdPlacement.APP_OPEN_INTERSTITIAL, null);
        loading.put(AdPlacement.SPLASH, false);
        loading.put(AdPlacement.BEFORE_CONNECT, false);
        loading.put(AdPlacement.AFTER_CONNECT, false);
        loading.put(AdPlacement.DISCONNECT, false);
        loading.put(AdPlacement.APP_OPEN_INTERSTITIAL, false);

        // The Hilt entry point supplies the analytics tracker, which isExpired later casts to
        // AnalyticsLogger.
        AnalyticsProvider entryPoint = EntryPointAccessors.fromApplication(context, AnalyticsProvider.class);
        analytics = entryPoint.analyticsTracker();
        entryPoint.release();
    }

    /**
     * Loads an ad to the given placement or waits for a current process which will get ad instance.
     * @param consumeOnLoad clear the ad instance from the preloader by returning it.
     */
    public void loadAd(final AdPlacement placement, final AdCallback callback, final int timeOut, final boolean consumeOnLoad) {
        if (!configs.get(placement).enable) {
            if (callback != null) {
                Objects.toString(placement);
                callback.b(null);
            }
            return;
        }

        // Without a callback, a load starts only when the config allows preloading; with neither,
        // the call does nothing.
        if (configs.get(placement).preloadAllowed || callback != null) {
            boolean readyAd = false;
            synchronized (loadLock) {
                // Peeks without consuming; an ad counts as ready only when it is present and
                // younger than its ttl.
                if ((takeAd(placement, false) != null) && !isExpired(placement)) {
                    readyAd = true;
                }
            }

            if (readyAd) {
                Objects.toString(placement);
                if (callback != null) {
                    // takeAd runs again under the lock because the first one's lock was released;
                    // consumeOnLoad decides whether the ad stays cached for later callers.
                    synchronized (loadLock) {
                        callback.d(takeAd(placement, consumeOnLoad));
                    }
                }
                return;
            }

            synchronized (cacheLock) {
                // A load is already running, so the caller is registered for its result and gets
                // its own timeout instead of starting a second request.
                if (loading.get(placement)) {
                    if (callback != null) {
                        Objects.toString(placement);
                        callbacks.put(placement, callback);
                        this.consumeOnLoad.put(placement, consumeOnLoad);
                        new Handler(Looper.getMainLooper()).postDelayed(new AdLoadTimeout(this, placement, 2), timeOut);
                    } else {
                        Objects.toString(placement);
                    }
                    return;
                }

                // Storing the callback and raising the loading flag under one lock means a
                // concurrent loadAd sees either no load or a load with its callback set.
                callbacks.put(placement, callback);
                this.consumeOnLoad.put(placement, consumeOnLoad);
                loading.put(placement, true);
            }

            Objects.toString(placement);
            InterstitialAd.load(context, configs.get(placement).adUnitId, configs.get(placement).toAdRequest(), new AdLoadCallback(this, placement));
            new Handler(Looper.getMainLooper()).postDelayed(new AdLoadTimeout(this, placement, 2), timeOut);
        }
    }

    /**
     * No recorded load time counts as expired. Example: a 30-minute ttl is 1,800,000 ms; an ad
     * stored 31 minutes ago has a delay of 1,860,000 ms, so it is expired and the event reports
     * 1860 seconds. A ttl of 0 makes every stored ad expired at once.
     */
    public final boolean isExpired(AdPlacement placement) {
        final long ttlInMinutes = configs.get(placement).ttlInMinutes;
        final Long time = loadTimes.get(placement);
        final long ttlInMillis = TimeUnit.MINUTES.toMillis(ttlInMinutes);

        if (time != null) {
            long delay = new Date().getTime() - time;

            if (delay >= ttlInMillis) {
                AnalyticsLogger tracker = (AnalyticsLogger) analytics;
                Bundle data = new Bundle();
                // Failures inside this block are caught and passed to f_2 so they do not change
                // the expired result.
                try {
                    data.putString(Constants.AD_PLACEMENT, placement.toString());
                    data.putLong(Constants.AD_EXPIRED_TIME, TimeUnit.MILLISECONDS.toSeconds(delay));
                    tracker.addCommonParams(data);
                    tracker.sendToAnalytics("QVBQX0FEX0VYUElSRUQ", data);
                } catch (Exception e) {
                    f_2.a().b(e);
                }
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * The time is stamped with the ad so isExpired measures age from this moment; the method takes
     * no lock itself.
     */
    public static void storeAd(AdPreloader preloader, AdPlacement placement, InterstitialAd ad) {
        preloader.loadTimes.put(placement, new Date().getTime());
        preloader.loadedAds.put(placement, ad);
    }

    /**
     * Returns the loaded ad and clears it from the preloader when consume is set.
     */
    public final InterstitialAd takeAd(AdPlacement placement, boolean consume) {
        // Takes no lock itself; loadAd calls it inside loadLock. Consuming also clears loadTimes,
        // so isExpired returns true for this placement until a new ad is stored.
        InterstitialAd ad = loadedAds.get(placement);
        if (consume) {
            loadedAds.put(placement, null);
            loadTimes.put(placement, null);
        }
        return ad;
    }

    public final AdCallback getCallback(AdPlacement placement) {
        // Reads under cacheLock, the same lock loadAd holds when writing callbacks.
        synchronized (cacheLock) {
            return callbacks.get(placement);
        }
    }

    /**
     * Inits ad configs from AppConfig.
     */
    public void initConfigs() {
        configs.put(AdPlacement.SPLASH, AppConfig.interstitialAds.splashInterstitialAd);
        configs.put(AdPlacement.BEFORE_CONNECT, AppConfig.interstitialAds.beforeConnectInterstitialAd);
        configs.put(AdPlacement.AFTER_CONNECT, AppConfig.interstitialAds.afterConnectInterstitialAd);
        configs.put(AdPlacement.DISCONNECT, AppConfig.interstitialAds.disconnectInterstitialAd);
        configs.put(AdPlacement.APP_OPEN_INTERSTITIAL, AppConfig.interstitialAds.appOpenInterstitialAd);
    }

    public enum AdPlacement {
        SPLASH, BEFORE_CONNECT, AFTER_CONNECT, DISCONNECT, APP_OPEN_INTERSTITIAL
    }
}
