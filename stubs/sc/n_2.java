// Stand-in for RxJava's Observer: onSubscribe b, onNext c, onError, onComplete a.
package sc;

public interface n_2<T> {
    void b(uc.b_2 d);

    void c(T item);

    void onError(Throwable error);

    void a();
}
