// Stand-in for RxJava's FlowableEmitter (what a source pushes items into).
package io.reactivex;

/**
 * Has none of RxJava's methods, such as onNext, onError or onComplete.
 */
public interface FlowableEmitter<T> {
}
