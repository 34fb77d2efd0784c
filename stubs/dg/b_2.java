// Stand-in for one of RxJava's fatal exception types.
package dg;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
