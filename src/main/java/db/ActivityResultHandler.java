package db;

import com.ixnoza.dinovpn.Controllers.MainActivity;

/**
 * Injects the main activity.
 */
public interface ActivityResultHandler {
    void injectMainActivity(MainActivity mainActivity);
}
