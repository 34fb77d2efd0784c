/*
 * Checks how MultiTaskHandler runs a round of ConfigSource tasks on a one-thread executor and
 * reports to a Listener: progress for each success, onComplete when enough tasks succeed, or
 * onFinished once timed-out rounds run out of retries. Each task records a start event and either
 * signals success at once or never does. Listener callbacks append to a shared event list and
 * release a latch. awaitEnd drives the main looper until that latch opens, since the handler posts
 * tasks there.
 */
package app.multitask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.ConfigSource;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskHandlerTest {
    /**
     * One worker with an unbounded queue runs the handler's work strictly in submission order on a
     * single thread.
     */
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    /**
     * A copy-on-write list lets events be appended and read from different threads without
     * locking.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Released by whichever of onComplete or onFinished ends the dispatch.
     */
    private final CountDownLatch ended = new CountDownLatch(1);

    /** A task that succeeds at once, or never. */
    private ConfigSource task(boolean succeeds) {
        // A succeeding task reports onTaskComplete before counting down the latch; a failing task
        // does neither, so its round can only end by timeout.
        return (latch, callback) -> {
            events.add("start");
            if (succeeds) {
                callback.onTaskComplete();
                latch.countDown();
            }
        };
    }

    private final MultiTaskHandler.Listener listener = new MultiTaskHandler.Listener() {
        @Override public void onFinished(int taskCount, int required, boolean complete) {
            events.add("finished " + taskCount + " " + complete);
            ended.countDown();
        }
        @Override public void onProgress(int taskCount, int required, int completeCount) {
            events.add("progress " + completeCount + "/" + taskCount);
        }
        @Override public void onComplete() {
            events.add("complete");
            ended.countDown();
        }
    };

    @After
    public void stop() {
        executor.shutdownNow();
    }

    private void awaitEnd() throws InterruptedException {
        // Tasks are posted to the main looper, which the test thread drives.
        for (int i = 0; i < 2000 && ended.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ended.await(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, ended.getCount());
    }

    @Test
    public void roundCompletesWhenEveryTaskSucceeds() throws Exception {
        MultiTaskHandler handler = new MultiTaskHandler(executor);
        handler.addTask(task(true), 0);
        handler.addTask(task(true), 0);
        // A 5000 timeout is far more than these instant tasks need, so the round ends by success;
        // with a required count of 0 it still waits for both tasks, as the expected events show,
        // before calling onComplete.
        handler.dispatch(listener, 5000, 0, 0);
        awaitEnd();
        assertEquals(List.of("start", "progress 1/2", "start", "progress 2/2", "complete"), events);
    }

    @Test
    public void timedOutRoundsRetryUntilTheFinalAttempt() throws Exception {
        MultiTaskHandler handler = new MultiTaskHandler(executor);
        handler.addTask(task(true), 0);
        handler.addTask(task(false), 0);
        // Both tasks are required; one never succeeds, so each round times out.
        handler.dispatch(listener, 100, 2, 1);
        awaitEnd();
        // the last round's tasks were posted before its wait began; a slow test thread runs them here
        shadowOf(Looper.getMainLooper()).idle();
        // Four starts mean two rounds of two tasks: the first round plus one retry, matching the
        // last dispatch argument of 1.
        assertTrue(events.contains("finished 2 true"));
        assertEquals(4, events.stream().filter("start"::equals).count());
    }

    @Test
    public void negativeDelayStopsSchedulingThatRound() throws Exception {
        MultiTaskHandler handler = new MultiTaskHandler(executor);
        handler.addTask(task(true), 0);
        // A delay of -1 stops the round at this task, so the third task is never scheduled either.
        handler.addTask(task(true), -1);
        handler.addTask(task(true), 0);
        handler.dispatch(listener, 5000, 1, 0);
        awaitEnd();
        // Only the first task ran; the required count of one was still reached.
        assertEquals(List.of("start", "progress 1/3", "complete"), events);
        try {
            // A handler with no tasks must fail dispatch with an AssertionError naming the missing
            // task; the IllegalStateException is not caught by this catch, so reaching that line
            // fails the test.
            new MultiTaskHandler(executor).dispatch(listener, 100, 0, 0);
            throw new IllegalStateException("no assertion");
        } catch (AssertionError e) {
            assertTrue(e.getMessage().contains("No task"));
        }
    }
}
