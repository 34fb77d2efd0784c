// Stand-in for RxJava 1's OnErrorFailedException, one of its fatal exception types.
package rx.exceptions;

public class OnErrorFailedException extends RuntimeException {
}
