// Stand-in for RxJava 1's one-argument function interface.
package rx.functions;

public interface Func1<T, R> {
    R call(T t);
}
