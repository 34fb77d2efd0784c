// Stand-in for RxJava's MaybeSource: subscribe a.
package sc;

public interface k_2<T> {
    void a(j_2<? super T> observer);
}
