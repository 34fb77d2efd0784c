/*
 * Volatile, so a dispose on one thread is seen by readers on others. Nothing sets the flag back to
 * false.
 */
package subscriptions;

/**
 * A cancellation flag that one or more subscribers share; once disposed it stays disposed.
 */
public final class Cancellation {
    public volatile boolean disposed;

    public void dispose() {
        disposed = true;
    }
}
