// Stand-in for the ads SDK's runnable that hands one listener the current initialization status.
package t5;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class wp implements Runnable {
    public final yp a;
    public final OnInitializationCompleteListener b;

    public wp(yp sdk, OnInitializationCompleteListener listener, int kind) {
        this.a = sdk;
        this.b = listener;
    }

    @Override
    public void run() {
        b.onInitializationComplete(a.g);
    }
}
