/*
 * Declares the abstract base whose two methods every interstitial load callback in the app must
 * override; neither has a default body.
 */
package contracts;

import com.google.android.gms.ads.LoadAdError;

/**
 * The one callback of an interstitial load: the ads SDK's load callback, AdPreloader's per-call
 * callback and the screens' callbacks all extend it. d gets the loaded ad (an InterstitialAd); b
 * gets the load error, or null when the app itself gives up (a disabled placement or a timeout).
 */
public abstract class AdCallback {

    public abstract void d(Object ad);

    public abstract void b(LoadAdError error);
}
