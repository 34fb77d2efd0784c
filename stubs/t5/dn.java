// Stand-in for the ads SDK's native loader-builder factory: d builds the builder for the ad unit.
package t5;

import android.content.Context;

public final class dn {
    public final String adUnitId;

    public dn(gn factory, Context context, String adUnitId, e00 adapters) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean unused) {
        return new zn(adUnitId);
    }
}
