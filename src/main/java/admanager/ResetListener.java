package admanager;

/**
 * The ad listener a native slot holds when no requester is waiting on it: at the start, and once
 * a loaded ad has been handed over. Later events of that ad need nothing from anyone, so every
 * event is ignored.
 */
public class ResetListener extends n4.c_2 {
    public final NativeAdManager manager;

    public ResetListener(NativeAdManager manager) {
        this.manager = manager;
    }
}
