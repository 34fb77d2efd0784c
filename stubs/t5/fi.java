// Stand-in for the ads SDK's app-open load callback wrapper.
package t5;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class fi {
    public final AppOpenAd.AppOpenAdLoadCallback a;

    public fi(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.a = callback;
    }
}
