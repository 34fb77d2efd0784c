package app.multitask;

import android.os.Handler;
import android.os.Looper;

import config.ConfigSource;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs its tasks in rounds. Each round posts the tasks to the main looper and waits on a latch,
 * then retries after a timeout until no retries are left.
 */
public class MultiTaskHandler {
    public final ThreadPoolExecutor executor;
    public boolean stopEarly;
    public final ArrayList<PendingTask> tasks;

    public class PendingTask {
        public final ConfigSource task;
        public final long delayMs;

        public PendingTask(ConfigSource task, long delayMs) {
            this.task = task;
            this.delayMs = delayMs;
        }
    }

    public interface Listener {
        void onFinished(int taskCount, int requiredComplete, boolean complete);
        void onProgress(int taskCount, int requiredComplete, int completeCount);
        void onComplete();
    }

    /**
     * @param executor      executor that waits for each dispatch round
     */
    public MultiTaskHandler(final ThreadPoolExecutor executor) {
        this.executor = executor;
        this.stopEarly = false;
        this.tasks = new ArrayList<>();
    }

    /**
     * @param executor      executor that waits for each dispatch round
     * @param stopEarly     true if task dispatching should stop as soon as all tasks complete successfully, before all tasks are deployed
     */
    public MultiTaskHandler(final ThreadPoolExecutor executor, final boolean stopEarly) {
        this.executor = executor;
        this.stopEarly = stopEarly;
        this.tasks = new ArrayList<>();
    }

    public void addTask(ConfigSource task, long delayMs) {
        tasks.add(new PendingTask(task, delayMs));
    }

    /**
     * @param listener          listener for the status of this dispatcher
     * @param timeoutMs         time in milliseconds to wait for the dispatch to be completed before timing out
     * @param requiredCount     number of tasks required to complete. dispatch terminates when number is reached. set 0 to ignore.
     * @param retryCount        maximum number of retries before the dispatch is considered failed due to timeout
     */
    public final synchronized void dispatch(Listener listener, int timeoutMs, int requiredCount, int retryCount) {
        if (tasks.size() == 0) {
            throw new AssertionError("No task added to MultiTaskHandler.");
        }
        // retryCount 2 gives rounds with 2, 1 and 0 retries left; only the last of these is final.
        final boolean isFinalAttempt = (retryCount == 0);

        // The latch counts down from requiredCount, or from the task count when requiredCount is
        // 0. For example, requiredCount 3 opens after three countdowns, and requiredCount 0 with
        // five tasks opens after five.
        final CountDownLatch latch = (requiredCount > 0)
                ? new CountDownLatch(requiredCount)
                : new CountDownLatch(tasks.size());
        final AtomicBoolean allPassed = new AtomicBoolean(false);
        final AtomicInteger completeCount = new AtomicInteger(0);
        // The timeout counts from when the waiter runs, so it also covers the tasks' delays.
        executor.execute(new TimeoutWaiter(this, latch, timeoutMs, allPassed,
                listener, isFinalAttempt, requiredCount, retryCount));

        for (PendingTask taskEntry : tasks) {
            // A negative delay stops scheduling at this entry: neither this task nor any later one
            // in the list is posted this round.
            if (taskEntry.delayMs < 0) {
                return;
            }
            // delays tasks on the main thread
            new Handler(Looper.getMainLooper()).postDelayed(
                    new DelayedSubmit(this, allPassed, taskEntry, latch, completeCount,
                            listener, requiredCount), taskEntry.delayMs);
        }
    }

}
