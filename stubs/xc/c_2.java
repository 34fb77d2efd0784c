// Stand-in for RxJava's Function: apply b.
package xc;

public interface c_2<T, R> {
    R b(T t) throws Exception;
}
