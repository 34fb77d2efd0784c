// Stand-in for RxJava's Predicate: c tests an item.
package xc;

public interface d_2<T> {
    boolean c(T t) throws Exception;
}
