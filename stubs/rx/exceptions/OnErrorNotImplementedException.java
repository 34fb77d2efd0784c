// Stand-in for RxJava 1's OnErrorNotImplementedException, one of its fatal exception types.
package rx.exceptions;

public class OnErrorNotImplementedException extends RuntimeException {
}
