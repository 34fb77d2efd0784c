// Stand-in for RxJava's Function: apply it to an item.
package io.reactivex.functions;

public interface Function<T, R> {
    R apply(T t) throws Exception;
}
