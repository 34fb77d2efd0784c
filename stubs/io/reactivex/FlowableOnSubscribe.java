// Stand-in for RxJava's FlowableOnSubscribe: subscribe is called with the emitter of each new subscription.
package io.reactivex;

public interface FlowableOnSubscribe<T> {
    void subscribe(FlowableEmitter<T> emitter) throws Exception;
}
