// Stand-in for the ads SDK's app-open ad loader: O3 answers on the main looper with an app-open
// ad, or with a load error while yp.failLoads is set.
package t5;

import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class do_ {
    public final String adUnitId;
    public fi callback;

    public do_(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void u0(tm options) throws RemoteException {
    }

    public void G2(fi callback) throws RemoteException {
        this.callback = callback;
    }

    public void O3(tp request) throws RemoteException {
        final fi target = callback;
        final boolean fail = yp.failLoads;
        yp.answer(new Runnable() {
            public void run() {
                if (target == null) return;
                if (fail) {
                    target.a.onAdFailedToLoad(yp.loadError());
                } else {
                    target.a.onAdLoaded(new AppOpenAd(adUnitId));
                }
            }
        });
    }
}
