// Stand-in for RxJava's Action: run it.
package xc;

public interface a_2 {
    void run() throws Exception;
}
