// Stand-in for the tasks library's OnSuccessListener: onSuccess gets a successful task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
