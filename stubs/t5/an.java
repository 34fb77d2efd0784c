// Stand-in for the ads SDK's app-open loader factory: d builds the loader for the ad unit.
package t5;

import android.content.Context;

public final class an {
    public final String adUnitId;

    public an(gn factory, Context context, nm size, String adUnitId, e00 adapters) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean unused) {
        return new do_(adUnitId);
    }
}
