/*
 * Load callback for one ad placement that passes a loaded ad or a load error to the preloader's
 * waiting callback if one is registered, and otherwise caches a loaded ad. All reads and writes of
 * the preloader's callbacks, consumeOnLoad and loading maps happen under its cacheLock, and
 * loading is set back to false for the placement on both outcomes. Each outcome is then sent to
 * analytics outside the lock.
 */
package com.ixnoza.dinovpn.Services.AdServices;

import constants.Constants;

import android.os.Bundle;

import cb.AnalyticsTracker;

import app.config.AnalyticsLogger;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdLoadCallback extends contracts.AdCallback {

    public final AdPreloader.AdPlacement adType;
    public final AdPreloader manager;

    public AdLoadCallback(AdPreloader adPreloader, AdPreloader.AdPlacement adPlacement) {
        this.manager = adPreloader;
        this.adType = adPlacement;
    }

    @Override
    public void b(LoadAdError adError) {
        // On failure a waiting callback receives the error and both of its map entries are set to
        // null, so it is not called again; with no waiter only the loading entry changes.
        synchronized (this.manager.cacheLock) {
            AdPreloader preloader = this.manager;
            AdPreloader.AdPlacement placement = this.adType;

            if (preloader.getCallback(placement) != null) {
                preloader.getCallback(placement).b(adError);
                preloader.callbacks.put(placement, null);
                preloader.consumeOnLoad.put(placement, null);
            }
            // Resetting loading inside the lock means the map never shows this placement as
            // loading once a result has arrived.
            this.manager.loading.put(this.adType, false);
        }

        Objects.toString(this.adType);

        AnalyticsTracker tracker = this.manager.analytics;
        Enum adPlacementEnum = this.adType;
        AnalyticsLogger logger = (AnalyticsLogger) tracker;
        
        // The placement name and the error's b text go into the event bundle together with the
        // common parameters.
        Bundle bundle = new Bundle();
        try {
            bundle.putString(Constants.PLACEMENT, adPlacementEnum.toString());
            bundle.putString(Constants.ERROR, adError.b);
            logger.addCommonParams(bundle);
            logger.sendToAnalytics("QVBQX0FEX0ZBSUxFRF9UT19MT0FE", bundle);
        } catch (Exception ex) {
            // Any exception while building or sending the event goes to the error reporter, so it
            // never propagates out of the ad SDK callback.
            l8.f_2.a().b(ex);
        }
    }

    @Override
    public void d(Object obj) {
        InterstitialAd adShowable = (InterstitialAd) obj;

        synchronized (this.manager.cacheLock) {
            if (this.manager.getCallback(this.adType) != null) {
                Objects.toString(this.adType);
                
                // A null consumeOnLoad counts as true: the waiting callback takes the ad, its
                // entries are set to null, and the ad is not cached.
                if (this.manager.consumeOnLoad.get(this.adType) == null 
                    || this.manager.consumeOnLoad.get(this.adType)) {
                    this.manager.getCallback(this.adType).d(adShowable);
                    this.manager.callbacks.put(this.adType, null);
                    this.manager.consumeOnLoad.put(this.adType, null);
                } else {
                    // When consumeOnLoad is false the ad is cached first and then still handed to
                    // the waiting callback.
                    AdPreloader.storeAd(this.manager, this.adType, adShowable);
                    
                    if (this.manager.getCallback(this.adType) != null) {
                        this.manager.getCallback(this.adType).d(adShowable);
                        this.manager.callbacks.put(this.adType, null);
                        this.manager.consumeOnLoad.put(this.adType, null);
                    }
                }
            } else {
                Objects.toString(this.adType);
                // With no waiting callback the ad is only cached for a later request.
                AdPreloader.storeAd(this.manager, this.adType, adShowable);
            }
            // loading becomes false only after the ad has been handed over or cached, all within
            // the same lock.
            this.manager.loading.put(this.adType, false);
        }

        AnalyticsTracker tracker = this.manager.analytics;
        Enum adPlacementEnum = this.adType;
        AnalyticsLogger logger = (AnalyticsLogger) tracker;
        
        Bundle bundle = new Bundle();
        try {
            bundle.putString(Constants.PLACEMENT, adPlacementEnum.toString());
            logger.addCommonParams(bundle);
            logger.sendToAnalytics("QVBQX0FEX0xPQURFRA", bundle);
        } catch (Exception ex) {
            l8.f_2.a().b(ex);
        }
    }
}
