// Stand-in for RxJava's Predicate: test an item.
package io.reactivex.functions;

public interface Predicate<T> {
    boolean test(T t) throws Exception;
}
