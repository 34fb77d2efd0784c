// Stand-in for the ads SDK's loaded native ad. destroy releases it (a stand-in ad holds nothing to release).
package com.google.android.gms.ads.nativead;

public class NativeAd {
    /**
     * Does nothing here; the SDK's NativeAd.destroy frees the ad's resources.
     */
    public void destroy() {
    }

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
