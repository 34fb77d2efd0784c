/*
 * Loads a native ad for one slot while serving as that slot's handler in the manager's handler
 * map. handle first installs a NoOpLoadHandler so repeated requests do nothing during the load,
 * then builds an AdLoader whose loaded callback is a LoadCallbackHandler and whose AdListener logs
 * events and forwards them to the slot's current listener in the manager. On success, the
 * LoadCallbackHandler installs the slot's next handler. On failure, retryCount is decremented and
 * handle is posted again on the main thread until attempts run out, and then the failure is
 * forwarded.
 */
package ad.nativeads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import admanager.NativeAdManager;
import app.config.AnalyticsLogger;
import app.config.AppConfig;
import constants.Constants;
import cb.AnalyticsTracker;
import core.LoadActionHandler;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import t5.dn;
import t5.dq;
import t5.e00;
import t5.em;
import t5.eq;
import t5.gn;
import t5.in;
import t5.lt;
import t5.mm;
import t5.p20;
import t5.zn;

import v4.c1_2;

public class NativeAdLoader extends LoadActionHandler {

    public final Context context;
    public final NativeAdManager cache;
    public final AnalyticsTracker analytics;

    /**
     * Remaining attempts for this instance; retries call handle on the same object, so the count
     * carries over. For example, with a starting value of 3, failures take it to 2 and then 1 with
     * a retry each time, and the third failure takes it to 0 and forwards the error: three
     * attempts in total.
     */
    public int retryCount = AppConfig.retryCountNative;

    @Override
    public void handle(final NativeAdManager.AdSlot slot) {

        // A disabled slot returns before its handler is replaced, so this loader stays installed
        // and a later request will check again.
        if (!cache.adConfigs.get(slot).enable) return;

        // This will not load an ad while one is being loaded.
        NoOpLoadHandler handler = new NoOpLoadHandler(context, cache, analytics);
        cache.handlers.put(slot, handler);
        Context context = this.context;


            String adUnitId = cache.adConfigs.get(slot).adUnitId;
            Preconditions.checkNotNull(context, "context cannot be null");
            gn clientFactory = in.f.b;
            e00 adapterCreator = new e00();
            zn builder = (zn) new dn(clientFactory, context, adUnitId, adapterCreator).d(context, false);

            // On success the callback reads this loader's context, cache and analytics and puts a
            // new handler into the map, which ends the no-op state set above.
            LoadCallbackHandler loadCallback = new LoadCallbackHandler(this, slot);
            try {
                builder.j3(new p20(loadCallback));
            } catch (RemoteException e) {
                c1_2.i("Failed to add google native ad listener", e);
            }


            AdListener listener = new AdListener() {
                @Override
                public void onAdClicked() {
                    ((AnalyticsLogger) analytics).logEventWithCallback("QVBQX05BVElWRV9BRF9DTElDS0VE",
                            bundle -> bundle.putString(Constants.AD_SLOT, slot.toString()));
                    // The listener is looked up when the event fires, so a listener swapped in
                    // later by other handlers, such as a ResetListener, still receives the event.
                    cache.getAdListener(slot).onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    cache.getAdListener(slot).onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {

                    slot.name();
                    AnalyticsLogger logger = (AnalyticsLogger) analytics;
                    Bundle bundle = new Bundle();
                    try {
                        bundle.putString(Constants.AD_SLOT, slot.toString());
                        // If the error is null, this line throws inside the try, so the log is
                        // skipped but the retry logic below still runs.
                        bundle.putString(Constants.ERROR_MESSAGE, errorCode.b);
                        bundle.putInt("UkVUUllfTlVNQkVS", retryCount);
                        logger.addCommonParams(bundle);
                        logger.sendToAnalytics("QVBQX05BVElWRV9BRF9GQUlMRUQ", bundle);
                    } catch (Exception e) {
                        l8.f_2.a().b(e);
                    }

                    // Decrementing before the check means the starting value is the total number
                    // of attempts, not the number of retries.
                    retryCount--;
                    if (retryCount > 0) {
                        slot.name();

                        // The delayed call reruns handle on this instance after
                        // AppConfig.retryDelayNativeMs: it installs a no-op handler again and
                        // builds a fresh AdLoader.
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new Runnable(){
                                    public void run() {
                                        handle(slot);
                                    }
                                },
                                AppConfig.retryDelayNativeMs);
                    }
                    else {

                        // Only the final failure reaches the slot's listener, and it is passed the
                        // last error.
                        cache.getAdListener(slot).onAdFailedToLoad(errorCode);
                    }
                }

                @Override
                public void onAdImpression() {
                    AnalyticsLogger logger = (AnalyticsLogger) analytics;
                    Bundle bundle = new Bundle();
                    try {
                        bundle.putString(Constants.AD_SLOT, slot.toString());
                        logger.addCommonParams(bundle);
                        logger.sendToAnalytics("QVBQX05BVElWRV9BRF9JTVBSRVNTSU9O", bundle);
                    } catch (Exception e) {
                        l8.f_2.a().b(e);
                    }
                    cache.getAdListener(slot).onAdImpression();
                }

                @Override
                public void onAdLoaded() {

                    cache.getAdListener(slot).onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    cache.getAdListener(slot).onAdOpened();
                }
            };

            try {
                builder.T2(new em(listener));
            } catch (RemoteException e) {
                c1_2.i("Failed to set AdListener.", e);
            }

            try {
                builder.A0(new lt(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException e) {
                c1_2.i("Failed to specify native ad options", e);
            }



            AdLoader nativeAdLoader;
            try {
                // If building throws a RemoteException, a fallback AdLoader is constructed
                // instead, so loadAd below still runs.
                nativeAdLoader = new AdLoader(context, builder.b(), mm.a);
            } catch (RemoteException e) {
                c1_2.f("Failed to build AdLoader.", e);
                nativeAdLoader = new AdLoader(context, new dq(new eq()), mm.a);
            }


            // The ad request is built from the slot's config at call time, so each retry uses the
            // current config.
            nativeAdLoader.loadAd(cache.adConfigs.get(slot).toAdRequest());
        }

    public NativeAdLoader(Context context,
                          NativeAdManager cache,
                          AnalyticsTracker analytics) {
        this.context = context;
        this.cache = cache;
        this.analytics = analytics;
    }
}
