// Stand-in for the ads SDK's interstitial ad: load gets one on the main looper (or answers a load
// error while t5.yp.failLoads is set); show calls the full-screen callback's shown then dismissed
// on the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import contracts.AdCallback;

public class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, AdRequest request, final AdCallback loadCallback) {
        final boolean fail = t5.yp.failLoads;
        t5.yp.answer(new Runnable() {
            public void run() {
                if (fail) {
                    loadCallback.b(t5.yp.loadError());
                } else {
                    loadCallback.d(new InterstitialAd(adUnitId));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(final Activity activity) {
        FullScreen.show(activity, callback);
    }

    /** Shared by the full-screen stand-ins: shown then dismissed, or a show error without an activity. */
    public static final class FullScreen {
        public static void show(final Activity activity, final FullScreenContentCallback callback) {
            t5.y70.b.post(new Runnable() {
                public void run() {
                    if (callback == null) return;
                    if (activity == null) {
                        callback.onAdFailedToShowFullScreenContent(new AdError(1, "No activity to show the ad in."));
                        return;
                    }
                    callback.onAdShowedFullScreenContent();
                    // Dismissed follows shown at once, with no user action, unlike the SDK, where
                    // it comes when the user closes the ad.
                    callback.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
