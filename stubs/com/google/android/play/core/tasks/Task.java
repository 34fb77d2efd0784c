// Stand-in for the in-app review API's task: completes once, then tells each listener.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    public boolean complete;
    public T result;
    public Exception error;
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();

    /** Adds a completion listener; on a completed task it runs at once. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    /** Completes with the result. */
    public void b(T value) {
        result = value;
        finish();
    }

    /** Fails with the exception. */
    public void c(Exception exception) {
        error = exception;
        finish();
    }

    /** Whether the task completed without an error. */
    public boolean isSuccessful() {
        return complete && error == null;
    }

    private void finish() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        // Listeners run on the completing thread; Play Core's task runs them on the main thread by
        // default.
        for (OnCompleteListener<T> listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
