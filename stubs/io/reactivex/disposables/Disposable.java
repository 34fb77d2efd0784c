// Stand-in for RxJava's Disposable: dispose it.
package io.reactivex.disposables;

/**
 * Lacks RxJava's isDisposed(), so callers here can only dispose.
 */
public interface Disposable {
    void dispose();
}
