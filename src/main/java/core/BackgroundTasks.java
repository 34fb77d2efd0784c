/*
 * Wraps a thread pool so that start can bring up all its core threads before the first tasks
 * arrive.
 */
package core;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The app's background task pool (the component's InitHelper), started with the application so
 * that the splash's first tasks find their threads ready.
 */
public class BackgroundTasks {
    public final ThreadPoolExecutor executor;

    public BackgroundTasks(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public void start() {
        // Core threads already running are kept; only the missing ones are started.
        executor.prestartAllCoreThreads();
    }
}
