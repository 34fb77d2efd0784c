/*
 * Component accessor: screens fetch the preloader through sharedAdPreloader instead of
 * constructing one.
 */
package za;

import com.ixnoza.dinovpn.Services.AdServices.AdPreloader;

/**
 * The interstitial preloader that every screen shares.
 */
public interface ActivityInjector {
    AdPreloader sharedAdPreloader();
}
