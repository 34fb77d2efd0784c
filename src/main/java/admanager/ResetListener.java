/*
 * Reacts only to load failures, and only for slots whose current ad listener is this same object.
 */
package admanager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ad.nativeads.NativeAdLoader;

/**
 * The ad listener a native slot holds when no requester is waiting on it: at the start, and once
 * a loaded ad has been handed over. A failed load puts a fresh loader back as the handler of the
 * slot whose ad listener this is, so the next request loads; other events are ignored.
 */
public class ResetListener extends AdListener {

    public final NativeAdManager manager;

    public ResetListener(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        for (NativeAdManager.AdSlot slot : NativeAdManager.AdSlot.values()) {
            // The check is identity, not equality: once loadAd installs another ad listener on the
            // slot, this one stops matching, so a late failure changes nothing there. If one
            // instance sits on both slots, both get a fresh loader.
            if (manager.getAdListener(slot) == this) {
                manager.handlers.put(slot, new NativeAdLoader(manager.context, manager, manager.analytics));
            }
        }
    }
}
