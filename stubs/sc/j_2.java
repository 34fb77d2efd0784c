// Stand-in for RxJava's MaybeObserver: onSubscribe b, onSuccess d, onError, onComplete a.
package sc;

public interface j_2<T> {
    void b(uc.b_2 d);

    void d(T item);

    void onError(Throwable error);

    void a();
}
