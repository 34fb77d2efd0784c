// Stand-in for RxJava's ObservableSource: subscribe d.
package sc;

public interface m_2<T> {
    void d(n_2<? super T> observer);
}
