// Stand-in for RxJava's Action: run it.
package io.reactivex.functions;

public interface Action {
    void run() throws Exception;
}
