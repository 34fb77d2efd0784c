/*
 * Runs once per posted timeout and works on AdPreloader's callbacks and consumeOnLoad maps under
 * its cacheLock.
 */
package async;

import com.ixnoza.dinovpn.Services.AdServices.AdPreloader;

import contracts.AdCallback;

/**
 * AdPreloader's per-call load timeout, posted with the caller's timeOut. When it fires while a
 * callback still waits for the placement, that callback is told the load failed and is cleared
 * with its consumeOnLoad entry; the load itself goes on and its ad is stored. kind is 2 at every
 * call site and selects nothing.
 */
public final class AdLoadTimeout implements Runnable {
    public final AdPreloader preloader;
    public final AdPreloader.AdPlacement placement;

    public AdLoadTimeout(AdPreloader preloader, AdPreloader.AdPlacement placement, int kind) {
        this.preloader = preloader;
        this.placement = placement;
    }

    @Override
    public void run() {
        AdCallback waiting;
        synchronized (preloader.cacheLock) {
            waiting = preloader.callbacks.get(placement);
            // The read and both clears happen in one locked step, so a second run for the same
            // placement finds null and does nothing.
            if (waiting == null) return;
            preloader.callbacks.put(placement, null);
            preloader.consumeOnLoad.put(placement, null);
        }
        // The callback is told outside the lock, with null as the error, so its own work never
        // holds cacheLock.
        waiting.b(null);
    }
}
