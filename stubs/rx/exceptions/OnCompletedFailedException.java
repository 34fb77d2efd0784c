// Stand-in for RxJava 1's OnCompletedFailedException, one of its fatal exception types.
package rx.exceptions;

public class OnCompletedFailedException extends RuntimeException {
    public OnCompletedFailedException(String message, Throwable e) {
        super(message, e);
    }
}
