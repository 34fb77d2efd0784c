// Stand-in for AndroidX's ProcessLifecycleOwner: z is the process owner, w its lifecycle, where
// a(observer) registers an observer of the app's lifecycle.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class r_2 implements j_2 {
    public static final r_2 z = new r_2();
    public final Registry w = new Registry();
    /** Activities started and not yet stopped. */
    int started;

    /** An activity started: the first one brings the app to the foreground (g, onStart). */
    public void activityStarted() {
        if (++started == 1) {
            for (c_2 observer : w.snapshot()) observer.g(this);
        }
    }

    /** An activity stopped: the last one sends the app to the background (h, onStop). */
    public void activityStopped() {
        if (started > 0 && --started == 0) {
            for (c_2 observer : w.snapshot()) observer.h(this);
        }
    }

    public static final class Registry {
        public final List<c_2> observers = new ArrayList<>();

        public synchronized void a(c_2 observer) {
            if (!observers.contains(observer)) observers.add(observer);
        }

        synchronized List<c_2> snapshot() {
            return new ArrayList<>(observers);
        }
    }
}
