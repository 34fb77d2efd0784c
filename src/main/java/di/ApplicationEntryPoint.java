/*
 * Exposes the app-open manager, start-up pool and remote-config loader that the application reads
 * from its component.
 */
package di;

import com.ixnoza.dinovpn.Services.AdServices.AppOpenManager;

import app.config.RemoteConfigLoader;
import core.BackgroundTasks;
import app.tasks.TaskExecutor;

/**
 * What the application takes from its component at start.
 */
public interface ApplicationEntryPoint {
    AppOpenManager appOpenManager();

    TaskExecutor initHelper();

    RemoteConfigLoader remoteConfigLoader();

    /**
     * The start-up tasks run on the component's shared InitHelper pool.
     */
    default BackgroundTasks backgroundTasks() {
        // Each call makes a new BackgroundTasks, but every one wraps whatever initHelper()
        // returns.
        return new BackgroundTasks(initHelper());
    }
}
