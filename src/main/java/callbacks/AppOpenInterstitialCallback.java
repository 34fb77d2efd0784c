/*
 * Shows an interstitial, once its load has finished, over whichever activity AppOpenManager names
 * as current at that moment.
 */
package callbacks;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.ixnoza.dinovpn.Services.AdServices.AppOpenManager;

import contracts.AdCallback;

/**
 * The app-open interstitial fallback: the loaded interstitial is shown over the activity that
 * AppOpenManager holds as current, when there is one and it is not destroyed. A failed load shows
 * nothing.
 */
public final class AppOpenInterstitialCallback extends AdCallback {
    public final AppOpenManager manager;

    public AppOpenInterstitialCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void d(Object ad) {
        // The activity is read when the load completes, not when the ad was asked for, so the ad
        // goes over the screen the user is on now; a null or destroyed activity means the ad is
        // not shown.
        Activity activity = manager.currentActivity;
        if (activity != null && !activity.isDestroyed()) {
            ((InterstitialAd) ad).show(activity);
        }
    }

    @Override
    public void b(LoadAdError error) {
    }
}
