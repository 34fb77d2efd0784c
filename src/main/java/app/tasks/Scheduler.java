/*
 * Abstract scheduler that hands out a disposable DelayedScheduler, whose schedule runs a task
 * after a delay and returns a Disposable.
 */
package app.tasks;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    public abstract DelayedScheduler scheduler();

    public static abstract class DelayedScheduler implements Disposable {

        public abstract Disposable schedule(functions.Task task, long delay, TimeUnit timeUnit);
    }
}
