/*
 * Finishes synchronously inside start, on the calling thread.
 */
package app.startup;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

import config.ConfigSource;

/**
 * The splash's second start-up task beside the config load. Nothing in the code gives it work of
 * its own, so it is done as soon as it starts.
 */
public class StartupTask implements ConfigSource {

    /** The component passes the application's Context; the task needs none. */
    public StartupTask(Context context) {
    }

    @Override
    public void start(CountDownLatch latch, Callback callback) {
        // Callback first, then the latch: a thread waiting on the latch resumes only after
        // onTaskComplete has returned.
        callback.onTaskComplete();
        latch.countDown();
    }
}
