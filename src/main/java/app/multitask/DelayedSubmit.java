/*
 * Runs on the main thread after a task's delay and starts that task with a fresh completion
 * callback. The round's done flag, latch, success counter and listener are shared with
 * TimeoutWaiter and every other submission of the same dispatch round, so a task posted late sees
 * whether the round already finished.
 */
package app.multitask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts one pending task, unless early stopping is on and the round has already completed.
 */
public final class DelayedSubmit implements Runnable {
    public final MultiTaskHandler handler;
    public final AtomicBoolean done;
    public final MultiTaskHandler.PendingTask entry;
    public final CountDownLatch latch;
    public final AtomicInteger successCount;
    public final MultiTaskHandler.Listener listener;
    public final int requiredCount;

    public DelayedSubmit(MultiTaskHandler handler, AtomicBoolean done, MultiTaskHandler.PendingTask entryTask, CountDownLatch latch, AtomicInteger successCount,
                  MultiTaskHandler.Listener listener, int requiredCount) {
        this.handler = handler;
        this.done = done;
        this.entry = entryTask;
        this.latch = latch;
        this.successCount = successCount;
        this.listener = listener;
        this.requiredCount = requiredCount;
    }

    @Override
    public final void run() {
        // With stopEarly false the task starts even if the round already completed.
        if (!handler.stopEarly || !done.get()) {
            entry.task.start(latch, new CompletionCallback(handler, successCount, listener, requiredCount));
        }
    }
}
