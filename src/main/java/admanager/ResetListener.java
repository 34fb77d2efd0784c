package admanager;

/**
 * The ad listener a native slot holds when no requester is waiting on it: at the start, and once
 * a loaded ad has been handed over. Later events of that ad need nothing from anyone, so every
 * event is ignored.
 */
public class ResetListener extends n4.c_2 {

    /** The slot's manager is not needed to ignore its ad's events. */
    public ResetListener(NativeAdManager manager) {
    }
}
