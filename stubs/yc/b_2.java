// Stand-in for RxJava's DisposableHelper: the DISPOSED marker and the atomic set/dispose helpers.
package yc;

import java.util.concurrent.atomic.AtomicReference;

public enum b_2 implements uc.b_2 {
    DISPOSED;

    @Override
    public void e() {
        // the marker is already disposed
    }

    /**
     * Replaces the held disposable without disposing the old one. When the field is already
     * disposed the new one is disposed at once and false is returned.
     */
    public static boolean h(AtomicReference<uc.b_2> field, uc.b_2 d) {
        for (;;) {
            uc.b_2 current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.e();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    /** Marks the field disposed and disposes what it held; true only for the first call. */
    public static boolean b(AtomicReference<uc.b_2> field) {
        uc.b_2 current = field.getAndSet(DISPOSED);
        if (current == DISPOSED) {
            return false;
        }
        if (current != null) {
            current.e();
        }
        return true;
    }
}
