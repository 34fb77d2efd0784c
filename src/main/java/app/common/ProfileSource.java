package app.common;

/**
 * Hands out items in the order a ServerPolicy gave them: the servers to connect to, the splash's
 * loading messages.
 */
public interface ProfileSource<T> {
    /**
     * With next, moves on to the following item (starting over at the end of the order) and
     * returns it, or null once the source's limit of items has been handed out or it has none.
     * Without next, returns the current item again (null before the first).
     */
    T get(boolean next);

    /** Starts again: a new order, the limit counted anew. */
    void reset();
}
