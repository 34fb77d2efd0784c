// Stand-in for the tasks library's TaskCompletionSource: completes its task once with a result.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public volatile boolean a;
    public volatile T c;

    /** Sets the result; a task completes only once. */
    public synchronized void setResult(T result) {
        if (a) {
            throw new IllegalStateException("Task is already complete");
        }
        // This only stores the value; the library's source also completes its task and tells its
        // listeners.
        c = result;
        a = true;
    }

    /** The exception the task failed with, or null. */
    public volatile Exception d;

    /** Fails the task with exception; a task completes only once. */
    public synchronized void setException(Exception exception) {
        if (a) {
            throw new IllegalStateException("Task is already complete");
        }
        d = exception;
        a = true;
    }
}
