// Stand-in for one of RxJava's fatal exception types.
package dg;

public class c_2 extends RuntimeException {
}
