/*
 * Defines the task that MultiTaskHandler runs: start receives the round's latch and the callback
 * to report success through.
 */
package config;

import java.util.concurrent.CountDownLatch;

/**
 * A start-up task that MultiTaskHandler runs in rounds. start begins the work; when the work has
 * succeeded the task calls callback.onTaskComplete() and then counts the latch down once, so the
 * round's waiter sees the success.
 */
public interface ConfigSource {

    void start(CountDownLatch latch, Callback callback);

    /** Told of each task that finished successfully. */
    interface Callback {
        void onTaskComplete();
    }
}
