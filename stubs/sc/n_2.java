// Stand-in for RxJava's Observer: onSubscribe b, onNext c, onError, onComplete a.
package sc;

public interface n_2<T> {
    void b(io.reactivex.disposables.Disposable d);

    void c(T item);

    void onError(Throwable error);

    void a();
}
