package app.main;

import com.google.android.gms.ads.LoadAdError;

import app.config.AnalyticsLogger;

public class AdLoadCallback extends contracts.AdCallback {
    public final DetailFragment fragment;

    public AdLoadCallback(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(Object adObject) {
        w4.a_2 ad = (w4.a_2) adObject;
        // Visibility is set before the activity check, so it takes effect even when the ad is not
        // shown. The failure path in b does the same.
        fragment.setCloseButtonVisible(true);
        if (fragment.i() != null && !fragment.i().isDestroyed()) {
            ((AnalyticsLogger) fragment.analytics).logEvent("QVBQX0RFVEFJTF9QQUdFX0FEX1NIT1dO");
            // The ad is shown only while the activity exists and is not destroyed.
            ad.d(fragment.f0());
        }
    }

    @Override
    public void b(LoadAdError error) {
        ((AnalyticsLogger) fragment.analytics).logEvent("QVBQX0RFVEFJTF9QQUdFX0FEX0ZBSUxFRA");
        fragment.setCloseButtonVisible(true);
    }
}
