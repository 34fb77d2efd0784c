/*
 * Receives the splash interstitial result requested in MainFragment.onViewCreated: a loaded ad is
 * logged and shown only while the host activity exists and is not destroyed, and a failed load is
 * only logged.
 */
package app.main;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.config.AnalyticsLogger;
import contracts.AdCallback;

public class SplashAdCallback extends AdCallback {
    public final MainFragment fragment;

    public SplashAdCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(Object shown) {
        InterstitialAd adShowable = (InterstitialAd) shown;

        // A host that is gone or destroyed gets neither the ad nor the log event.
        if (fragment.i() != null &&
                !fragment.i().isDestroyed()) {
            ((AnalyticsLogger) fragment.analyticsLogger).logEvent(
                    "QVBQX1NQTEFTSF9BRF9TSE9XTg");

            adShowable.show(fragment.f0());
        }
    }

    @Override
    public void b(LoadAdError error) {

        ((AnalyticsLogger) fragment.analyticsLogger).logEvent(
                "QVBQX1NQTEFTSF9BRF9GQUlMRUQ");
    }
}
