// Stand-in for AndroidX's ProcessLifecycleOwner: sInstance is the process owner, mRegistry its
// lifecycle, where addObserver(observer) registers an observer of the app's lifecycle.
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    public final LifecycleRegistry mRegistry = new LifecycleRegistry(this);
    /** Activities started and not yet stopped. */
    int started;

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    /** An activity started: the first one brings the app to the foreground (onStart). */
    public void activityStarted() {
        if (++started == 1) {
            for (LifecycleObserver observer : mRegistry.snapshot()) {
                if (observer instanceof DefaultLifecycleObserver) ((DefaultLifecycleObserver) observer).onStart(this);
            }
        }
    }

    /** An activity stopped: the last one sends the app to the background (onStop). */
    public void activityStopped() {
        // onStop is sent as soon as the count reaches zero, unlike AndroidX, which waits a short
        // delay first.
        if (started > 0 && --started == 0) {
            for (LifecycleObserver observer : mRegistry.snapshot()) {
                if (observer instanceof DefaultLifecycleObserver) ((DefaultLifecycleObserver) observer).onStop(this);
            }
        }
    }
}
