/*
 * Runs on the handler's executor, blocks on the round's latch, and then marks the round done and
 * reports completion, reports the final outcome, or starts a new round through dispatch. Each
 * retry builds a new latch, counter and waiter, so retriesLeft drops by one per round: a dispatch
 * with retryCount 2 runs rounds with 2, 1 and 0 left, the last being the final attempt.
 */
package app.multitask;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import l8.f_2;

/**
 * Waits for one dispatch round to complete, then reports the result or dispatches again.
 */
public final class TimeoutWaiter implements Runnable {
    public final MultiTaskHandler handler;
    public final CountDownLatch latch;
    public final int timeoutMs;
    public final AtomicBoolean done;
    public final MultiTaskHandler.Listener listener;
    public final boolean finalAttempt;
    public final int requiredCount;
    public final int retriesLeft;

    public TimeoutWaiter(MultiTaskHandler handler, CountDownLatch latch, int timeoutMs, AtomicBoolean done,
                  MultiTaskHandler.Listener listener, boolean finalAttempt, int requiredCount, int retriesLeft) {
        this.handler = handler;
        this.latch = latch;
        this.timeoutMs = timeoutMs;
        this.done = done;
        this.listener = listener;
        this.finalAttempt = finalAttempt;
        this.requiredCount = requiredCount;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(handler);
        long timeout = timeoutMs;
        try {
            if (latch.await(timeout, TimeUnit.MILLISECONDS)) {
                // Setting the shared flag first lets DelayedSubmit skip tasks still waiting, when
                // stopEarly is on.
                done.set(true);
                listener.onComplete();
            } else if (finalAttempt) {
                listener.onFinished(handler.tasks.size(), requiredCount, true);
            } else {
                handler.dispatch(listener, timeoutMs, requiredCount, retriesLeft - 1);
            }
        } catch (InterruptedException e) {
            f_2.a().b(e);
            if (finalAttempt) {
                // An interrupted final wait reports false, while a timed-out final wait above
                // reports true.
                listener.onFinished(handler.tasks.size(), requiredCount, false);
            } else {
                handler.dispatch(listener, timeoutMs, requiredCount, retriesLeft - 1);
            }
        }
    }
}
