// Stand-in for the ads SDK's native ad loader: hands each request to the loader it was built with.
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {
    public final t5.dq loader;

    public AdLoader(Context context, t5.dq loader, t5.mm adapter) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.a(request);
    }
}
