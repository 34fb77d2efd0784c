// Stand-in for the tasks library's Continuation: then turns a finished task into a result.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
