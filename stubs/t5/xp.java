// Stand-in for the ads SDK's initialization-complete callback: marks the SDK ready and calls
// every queued listener once.
package t5;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class xp implements Runnable {
    public final yp a;

    public xp(yp sdk) {
        this.a = sdk;
    }

    @Override
    public void run() {
        ArrayList<OnInitializationCompleteListener> queued;
        synchronized (a.b) {
            a.d = false;
            a.e = true;
            if (a.g == null) a.g = new g7_2(a, 0);
            queued = new ArrayList<>(a.a);
            a.a.clear();
        }
        for (OnInitializationCompleteListener listener : queued) listener.onInitializationComplete(a.g);
    }
}
