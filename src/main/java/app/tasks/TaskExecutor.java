/*
 * Fixed at four daemon threads named task-1, task-2 and on, fed by an unbounded queue.
 */
package app.tasks;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's background pool: MultiTaskHandler's round waiters and the config loads run here.
 * Idle threads end after 30 seconds.
 */
public class TaskExecutor extends ThreadPoolExecutor {

    public TaskExecutor() {
        // Core and max are both 4 with an unbounded queue, so there are never more than four
        // threads, and extra tasks wait rather than being rejected.
        super(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "task-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        // Without this the 30 seconds would apply only above core size, which here is never
        // reached.
        allowCoreThreadTimeOut(true);
    }
}
