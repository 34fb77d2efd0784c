// Stand-in for Realm's blocking network request.
package io.realm.internal.network;

public abstract class NetworkRequest<T> {
    /** Runs the request. */
    public abstract T run() throws Exception;

    /** Runs the request and returns its result; a failure is thrown as a RuntimeException. */
    public T resultOrThrow() {
        try {
            return run();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Realm's version reports failures as AppException; this stub wraps checked ones in
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
