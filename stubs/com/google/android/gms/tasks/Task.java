// Stand-in for the tasks library's Task: finishes once, with a result or an exception, and tells its success listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<OnSuccessListener<? super T>> successListeners = new ArrayList<>();

    /** Whether the task finished with a result. */
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** The result; throws when the task failed or has not finished. */
    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // This is a plain RuntimeException, while the tasks library throws
            // RuntimeExecutionException around the failure.
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** The exception it failed with, or null. */
    public synchronized Exception getException() {
        return exception;
    }

    /** Adds a listener for the result; called at once when the task already succeeded. */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (isSuccessful()) {
            listener.onSuccess(result);
        }
        return this;
    }

    /** Finishes with result. */
    public void q(T value) {
        List<OnSuccessListener<? super T>> listeners;
        synchronized (this) {
            finish();
            result = value;
            listeners = new ArrayList<>(successListeners);
            successListeners.clear();
        }
        // Listeners run on the completing thread here; the tasks library runs listeners added
        // without an executor on the main thread.
        for (OnSuccessListener<? super T> listener : listeners) {
            listener.onSuccess(value);
        }
    }

    /** Finishes with error. */
    public synchronized void r(Exception error) {
        finish();
        exception = error;
        successListeners.clear();
    }

    private void finish() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }
}
