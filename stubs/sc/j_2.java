// Stand-in for RxJava's MaybeObserver: onSuccess d, onComplete a.
package sc;

public interface j_2<T> {
    void d(T item);

    void a();
}
