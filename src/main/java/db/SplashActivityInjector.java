/*
 * Declares the member-injection method that fills SplashActivity's injected fields.
 */
package db;

import com.ixnoza.dinovpn.Controllers.SplashActivity;

/**
 * Injects the splash activity's fields.
 */
public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
