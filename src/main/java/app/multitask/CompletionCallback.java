/*
 * Counts task completions for one dispatch round, using a counter shared by every callback that
 * round creates, and forwards each new total to the listener.
 */
package app.multitask;

import java.util.concurrent.atomic.AtomicInteger;

import config.ConfigSource;

public class CompletionCallback implements ConfigSource.Callback {
    public final MultiTaskHandler handler;
    public final AtomicInteger completed;
    public final MultiTaskHandler.Listener listener;
    public final int requiredCount;

    public CompletionCallback(MultiTaskHandler handler, AtomicInteger completeCount,
                              MultiTaskHandler.Listener listener, int requiredComplete) {
        this.handler = handler;
        this.completed = completeCount;
        this.listener = listener;
        this.requiredCount = requiredComplete;
    }

    public void onTaskComplete() {
        completed.set(completed.get() + 1);
        // Reports the handler's current task count, the required count and the total just read
        // back, e.g. (3, 2, 1) after the first completion of three tasks needing two.
        listener.onProgress(handler.tasks.size(), requiredCount, completed.get());
    }
}
