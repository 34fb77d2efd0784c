package db;

import com.ixnoza.dinovpn.Controllers.SplashActivity;

/**
 * Injects the splash activity's fields.
 */
public interface ActivityCallbacks {
    void injectSplashActivity(SplashActivity splashActivity);
}
