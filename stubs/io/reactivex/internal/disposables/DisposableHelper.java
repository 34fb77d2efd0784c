// Stand-in for RxJava's DisposableHelper: the DISPOSED marker and the atomic replace and dispose helpers.
package io.reactivex.internal.disposables;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    @Override
    public void dispose() {
        // the marker is already disposed
    }

    /**
     * Replaces the held disposable without disposing the old one. When the field is already
     * disposed the new one is disposed at once and false is returned.
     */
    public static boolean replace(AtomicReference<Disposable> field, Disposable d) {
        for (;;) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    /** Marks the field disposed and disposes what it held; true only for the first call. */
    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.getAndSet(DISPOSED);
        if (current == DISPOSED) {
            return false;
        }
        if (current != null) {
            current.dispose();
        }
        return true;
    }
}
