// Stand-in for RxJava's FlowableOnSubscribe: c is called with the emitter of each new subscription.
package sc;

public interface f_2<T> {
    void c(e_2<T> emitter) throws Exception;
}
