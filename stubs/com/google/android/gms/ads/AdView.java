// Stand-in for the ads SDK's banner view: a frame that holds the banner for its ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdSize adSize;
    /** The banner client; its remote manager exists once a banner has loaded. */
    public final adclient.AdClient r = new adclient.AdClient();

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The unit id is ignored here, unlike the SDK's AdView, which keeps it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads a banner: it answers on the main looper (see t5.yp), unless t5.yp.failLoads is set. */
    public void loadAd(AdRequest request) {
        final boolean fail = t5.yp.failLoads;
        t5.yp.answer(new Runnable() {
            public void run() {
                if (!fail) r.remoteManager = new adclient.RemoteAdManager();
            }
        });
    }
}
