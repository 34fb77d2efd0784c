/*
 * Reacts to an interstitial ad outcome for a DetailFragment. Both d and b make the fragment's
 * close button visible and log an event, and d also shows the ad, but only when fragment.i() is
 * non-null and not destroyed.
 */
package app.main;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.config.AnalyticsLogger;

public class AdLoadCallback extends contracts.AdCallback {
    public final DetailFragment fragment;

    public AdLoadCallback(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(Object adObject) {
        InterstitialAd ad = (InterstitialAd) adObject;
        fragment.setCloseButtonVisible(true);
        if (fragment.i() != null && !fragment.i().isDestroyed()) {
            ((AnalyticsLogger) fragment.analytics).logEvent("QVBQX0RFVEFJTF9QQUdFX0FEX1NIT1dO");
            ad.show(fragment.f0());
        }
    }

    @Override
    public void b(LoadAdError error) {
        ((AnalyticsLogger) fragment.analytics).logEvent("QVBQX0RFVEFJTF9QQUdFX0FEX0ZBSUxFRA");
        fragment.setCloseButtonVisible(true);
    }
}
