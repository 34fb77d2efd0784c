// Stand-in for the ads SDK's native-ad-loaded callback wrapper.
package t5;

import com.google.android.gms.ads.nativead.NativeAd;

public final class p20 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public p20(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
