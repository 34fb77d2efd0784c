/*
 * Declares the member-injection method that fills MainActivity's injected fields.
 */
package db;

import com.ixnoza.dinovpn.Controllers.MainActivity;

/**
 * Injects the main activity.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
