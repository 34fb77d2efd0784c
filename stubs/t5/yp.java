// Stand-in for the ads SDK's entry point (the mobile-ads singleton). b is the lock, a the queued
// init listeners, d "initializing", e "initialized", c the settings manager, g the status. Loads
// made by the other stand-ins fail while failLoads is set, and answer after answerDelayMs (a test
// sets them); requests counts the loads asked for.
package t5;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class yp {
    private static yp instance;
    public static volatile boolean failLoads;
    public static volatile long answerDelayMs;
    public static volatile int requests;

    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public Manager c;
    public boolean d;
    public boolean e;
    public final Object f = new Object();
    public g7_2 g;

    public static synchronized yp b() {
        if (instance == null) instance = new yp();
        return instance;
    }

    /** The load error the stand-ins answer with while failLoads is set. */
    public static LoadAdError loadError() {
        return new LoadAdError(3, "No fill.");
    }

    /** Counts one load and answers it on the main looper after answerDelayMs. */
    public static void answer(Runnable answer) {
        requests++;
        y70.b.postDelayed(answer, answerDelayMs);
    }

    public g7_2 a() {
        return g;
    }

    public String c() {
        return "1.0.1";
    }

    public void d(Context context) {
        if (c == null) c = new Manager(context.getApplicationContext());
    }

    /** The settings manager: i starts initialization, which completes on the main looper. */
    public static final class Manager {
        public Runnable onInitialized;

        public Manager(Context context) {
        }

        public void X1(xp listener) throws RemoteException {
            this.onInitialized = listener;
        }

        public void K0(e00 adapters) throws RemoteException {
        }

        public void i() throws RemoteException {
            if (onInitialized != null) y70.b.post(onInitialized);
        }

        public void C3(String appId, com.google.android.gms.dynamic.ObjectWrapper<?> context) throws RemoteException {
        }
    }
}
