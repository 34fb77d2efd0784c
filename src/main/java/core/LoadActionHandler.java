/*
 * Defines the abstract step that a native ad slot runs when an ad is requested; each subclass
 * decides what happens to the slot in its state.
 */
package core;

import admanager.NativeAdManager;

/**
 * What a native ad slot does when an ad is asked for: load one (NativeAdLoader), ignore the request
 * while a load runs (NoOpLoadHandler), or hand out or drop the stored ad (CacheExpiryHandler).
 * Each slot holds one in NativeAdManager.handlers, and each handler installs the next.
 */
public abstract class LoadActionHandler {

    public abstract void handle(NativeAdManager.AdSlot slot);
}
