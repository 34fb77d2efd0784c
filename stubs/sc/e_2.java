// Stand-in for RxJava's FlowableEmitter (what a source pushes items into).
package sc;

public interface e_2<T> {
}
