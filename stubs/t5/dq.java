// Stand-in for the ads SDK's native ad loader: a answers on the main looper with a native ad to
// the loaded-ad callback, or with a load error to the ad listener while yp.failLoads is set.
package t5;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

public final class dq {
    public final eq registrations;

    public dq(eq registrations) {
        this.registrations = registrations;
    }

    public void a(AdRequest request) {
        final eq r = registrations;
        final boolean fail = yp.failLoads;
        yp.answer(new Runnable() {
            public void run() {
                if (fail) {
                    if (r.listener != null) r.listener.a.onAdFailedToLoad(yp.loadError());
                } else if (r.loaded != null) {
                    r.loaded.a.onNativeAdLoaded(new NativeAd());
                }
            }
        });
    }
}
