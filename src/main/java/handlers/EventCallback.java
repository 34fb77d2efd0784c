/*
 * Writes AppOpenManager's showing, ad-available and loading states into the bundle of the event
 * that reports a skipped app-open ad.
 */
package handlers;

import android.os.Bundle;

import cb.AnalyticsTracker;

import com.ixnoza.dinovpn.Services.AdServices.AppOpenManager;

/**
 * Fills AppOpenManager's "could not show" event from its target (kind is 5 at the one call site
 * and selects nothing): it records why the due app-open ad was not shown, an ad already showing,
 * no unexpired ad held, or a load still in flight.
 */
public final class EventCallback implements AnalyticsTracker.BundleFiller {
    public final Object target;

    public EventCallback(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void fill(Bundle bundle) {
        // target must be an AppOpenManager or the cast throws ClassCastException; isShowing and
        // isLoading are static and read at fill time.
        AppOpenManager manager = (AppOpenManager) target;
        bundle.putBoolean("is_showing", AppOpenManager.isShowing);
        bundle.putBoolean("ad_available", manager.isAdAvailable());
        bundle.putBoolean("is_loading", AppOpenManager.isLoading);
    }
}
