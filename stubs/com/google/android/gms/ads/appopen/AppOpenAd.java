// Stand-in for the ads SDK's app-open ad: show calls the full-screen callback's shown then
// dismissed on the main looper.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AppOpenAd {
    public FullScreenContentCallback callback;

    public AppOpenAd(String adUnitId) {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        InterstitialAd.FullScreen.show(activity, callback);
    }

    /** The app-open load callback: onAdLoaded gets the loaded ad, onAdFailedToLoad the load error. */
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdFailedToLoad(LoadAdError error);

        /**
         * Takes Object, unlike the SDK, whose callback receives an AppOpenAd.
         */
        public abstract void onAdLoaded(Object ad);
    }
}
