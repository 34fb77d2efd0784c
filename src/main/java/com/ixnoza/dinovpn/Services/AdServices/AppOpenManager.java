/*
 * Tracks the foreground activity and, each time the whole process comes to the foreground, bumps
 * the AOTBL counter and uses it to choose between showing a cached app-open ad, loading one for a
 * later open, or going through the interstitial preloader. A loaded ad is kept with its load time
 * and counts as available until its configured time to live runs out. A failed load with retries
 * left posts a ProgressUpdater on the main looper after a delay. The constructor registers with
 * the process lifecycle; the activity callbacks must also be registered with the application,
 * since currentActivity is only set through them.
 */
package com.ixnoza.dinovpn.Services.AdServices;

import app.config2.AdConfig;

import constants.Constants;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.lifecycle.ProcessLifecycleOwner;

import callbacks.AppOpenInterstitialCallback;

import cb.AnalyticsTracker;

import app.config.AnalyticsLogger;
import app.config.AppConfig;
import app.config.DefaultPrefStore;

import di.AdEntryPoint;

import app.main.ProgressUpdater;

import handlers.EventCallback;

import helpers.PrefHelper;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import t5.an;
import t5.do_;
import t5.e00;
import t5.fi;
import t5.gn;
import t5.in;
import dagger.hilt.android.EntryPointAccessors;
import t5.mm;
import t5.nm;
import t5.tm;
import t5.tp;

import v4.c1_2;

/**
 * On onStart, either shows or preloads an app-open ad, or falls back to an app-open
 * interstitial. isLoading and isShowing are static, so every instance shares them.
 */
public class AppOpenManager implements androidx.lifecycle.DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set when any activity starts and set to null when any activity is destroyed, so it can be
     * null after one activity is destroyed even while another is still on screen.
     */
    public Activity currentActivity;
    public final Context context;
    public AppOpenAd appOpenAd = null;
    public static boolean isLoading = false;
    public static boolean isShowing = false;
    public AnalyticsTracker analytics;
    public DefaultPrefStore prefs;
    /**
     * Epoch milliseconds of the last successful load; isAdAvailable measures the ad's age from it.
     */
    public long loadTime = 0;
    public AdPreloader scheduler;

    public AppOpenManager(Context context) {
        this.context = context;
        // Observing the process lifecycle means onStart fires once when the app as a whole enters
        // the foreground, not once for each activity start.
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
        // Analytics, preferences and the preloader come from the Hilt entry point, so they are
        // ready as soon as the constructor returns.
        AdEntryPoint entryPoint = EntryPointAccessors.fromApplication(context, AdEntryPoint.class);
        analytics = entryPoint.analyticsTracker();
        prefs = entryPoint.defaultPrefStore();
        scheduler = entryPoint.adPreloader();
    }

    @Override
    public void onCreate(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public void onResume(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public void onPause(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public void onStop(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onStart(androidx.lifecycle.LifecycleOwner owner) {
        // AOTBL is bumped before any check reads it, so isTimeToShow(0) tests this foreground
        // entry and isTimeToShow(1) tests the next one.
        PrefHelper.incrementCounter(prefs, "AOTBL");
        
        try {
            AdConfig appOpenConfig = AppConfig.appOpenAdUnit;
            // The app-open unit takes priority when it is enabled; the interstitial path is only
            // tried when that unit is missing or disabled.
            if (appOpenConfig != null && appOpenConfig.enable) {
                showAdIfAvailable();
            } else if (AppConfig.interstitialAds != null 
                       && AppConfig.interstitialAds.appOpenInterstitialAd != null 
                       && AppConfig.interstitialAds.appOpenInterstitialAd.enable) {
                AdConfig interstitialConfig = AppConfig.interstitialAds.appOpenInterstitialAd;
                if (!interstitialConfig.enable) return;
                
                // When an ad is due now, the interstitial loads with an
                // AppOpenInterstitialCallback for this manager and AppConfig.adInterstitialTimeMs;
                // when only the next entry is due, it preloads with no callback and 60000.
                if (canShowAd()) {
                    scheduler.loadAd(
                        AdPreloader.AdPlacement.APP_OPEN_INTERSTITIAL,
                        new AppOpenInterstitialCallback(this),
                        AppConfig.adInterstitialTimeMs,
                        true
                    );
                } else if (isTimeToShow(1)) {
                    scheduler.loadAd(
                        AdPreloader.AdPlacement.APP_OPEN_INTERSTITIAL,
                        null,
                        60000,
                        true
                    );
                }
            }
        } catch (Exception e) {
            // Any exception from the checks or the loads goes to the error reporter, so this
            // lifecycle callback never throws it.
            l8.f_2.a().b(e);
        }
    }

    public final boolean canShowAd() {
        return isTimeToShow(0);
    }

    /**
     * Returns early if app-open is disabled, a fresh ad is cached, or any instance is already
     * loading; setting the static flag before the request makes a repeated call during it return
     * early.
     */
    public void loadAd(final int retryCount) {
        if (!AppConfig.appOpenAdUnit.enable || isAdAvailable() || isLoading) return;
        
        isLoading = true;
        Context context = this.context;
        String adId = AppConfig.appOpenAdUnit.adUnitId;
        AdRequest adRequest = AppConfig.appOpenAdUnit.toAdRequest();
        
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adLoadError) {
                // The flag is cleared before the retry is scheduled so the retried loadAd gets
                // past the isLoading check.
                isLoading = false;
                AnalyticsLogger logger = (AnalyticsLogger) analytics;
                Bundle bundle = new Bundle();
                try {
                    bundle.putString(Constants.ERROR, adLoadError.b);
                    bundle.putInt("UkVUUllfTlVNQkVS", retryCount);
                    logger.addCommonParams(bundle);
                    logger.sendToAnalytics("QVBQX09QRU5fQURfRkFJTEVE", bundle);
                } catch (Exception e) {
                    l8.f_2.a().b(e);
                }
                
                // Only a positive retryCount schedules a ProgressUpdater built from this manager
                // and that count, after AppConfig.retryDelayAppOpenMs; a count of zero ends the
                // attempts.
                if (retryCount > 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(
                        new ProgressUpdater(AppOpenManager.this, retryCount, 1),
                        AppConfig.retryDelayAppOpenMs
                    );
                }
            }

            @Override
            public void onAdLoaded(Object obj) {
                AppOpenAd ad = (AppOpenAd) obj;
                ((AnalyticsLogger) analytics).logEvent("QVBQX09QRU5fQURfTE9BRA");
                isLoading = false;
                appOpenAd = ad;
                // Recording the load time starts the time-to-live window that isAdAvailable
                // checks.
                loadTime = new Date().getTime();
            }
        };

        // Both checks throw NullPointerException before any request is built if the context or the
        // ad unit id is null.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adId, "adUnitId cannot be null.");
        tp adSize = adRequest.a;
        e00 request = new e00();
        mm adMobAdapter = mm.a;

        try {
            nm adRequestInternal = nm.g();
            gn adConfig = in.f.b;
            Objects.requireNonNull(adConfig);
            
            do_ adLoader = (do_) new an(
                adConfig, 
                context, 
                adRequestInternal, 
                adId, 
                request
            ).d(context, false);

            tm options = new tm(1);
            // When no loader comes back, no options, callback or request are set and no load is
            // started.
            if (adLoader != null) {
                adLoader.u0(options);
                adLoader.G2(new fi(
                    loadCallback, 
                    adId
                ));
                adLoader.O3(adMobAdapter.a(context, adSize));
            }
        } catch (RemoteException exception) {
            // A RemoteException from the remote loader is only logged, with no retry.
            c1_2.j("#007 Could not call remote method.", exception);
        }
    }

    public boolean isAdAvailable() {
        if (appOpenAd == null) return false;
        
        // With a 240-minute time to live, an ad loaded at time t stays available until t plus
        // 14,400,000 ms; with no cached ad nothing is available.
        long adExpiry = TimeUnit.MINUTES.toMillis(AppConfig.appOpenAdUnit.ttlInMinutes);
        return new Date().getTime() - this.loadTime < adExpiry;
    }

    public final boolean isTimeToShow(int offset) {
        // A max of zero or less turns showing off and keeps the modulo from dividing by zero. With
        // a max of 3, AOTBL 6 and offset 0 give 6 % 3 == 0, due now; AOTBL 5 and offset 1 also
        // give 6, due next time. A missing counter reads as -1.
        return AppConfig.appOpenAdMaxAttempts > 0 
               && ((prefs.preferences.getInt("AOTBL", -1) + offset) % AppConfig.appOpenAdMaxAttempts) == 0;
    }

    public void showAdIfAvailable() {
        if (!AppConfig.appOpenAdUnit.enable) return;

        // If the ad is not due, another is showing, or none is cached, a missed show is logged
        // only when one was due, and a load starts only when the next entry is due.
        if (!canShowAd() || isShowing || !isAdAvailable()) {
            if (canShowAd()) {
                ((AnalyticsLogger) analytics).logEventWithCallback(
                    "QVBQX09QRU5fQURfQ09VTERfTk9UX1NIT1c",
                    new EventCallback(this, 5)
                );
            }
            if (isTimeToShow(1)) {
                loadAd(AppConfig.retryCountAppOpen);
            }
            return;
        }

        // The callback is attached before show so no show or dismiss event is missed.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // On dismissal the used ad is dropped, isShowing is reset and a fresh
                // load starts.
                appOpenAd = null;
                isShowing = false;
                loadAd(AppConfig.retryCountAppOpen);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
            }

            @Override
            public void onAdShowedFullScreenContent() {
                ((AnalyticsLogger) analytics).logEvent("QVBQX09QRU5fQURfU0hPV04");
                // isShowing becomes true only once the ad shows, not when show is called.
                isShowing = true;
            }
        });
        // The ad is shown over whichever activity last started.
        appOpenAd.show(currentActivity);
    }
}
