/*
 * Checks that a Subscriber built with share true is disposed together with its parent, while one
 * built with share false keeps its own disposal state.
 */
package app.tasks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SubscriberTest {

    /**
     * A minimal concrete subclass that ignores values and errors and only exposes the constructor.
     */
    static class Sink extends Subscriber<Object> {
        Sink(Subscriber<?> parent, boolean share) {
            super(parent, share);
        }

        @Override public void onError(Throwable error) {}

        @Override public void onNext(Object value) {}
    }

    @Test
    public void sharedCancellationDisposesBoth() {
        Sink parent = new Sink(null, true);
        Sink child = new Sink(parent, true);
        Sink own = new Sink(parent, false);
        assertFalse(parent.isDisposed());
        child.dispose();
        assertTrue(parent.isDisposed());
        assertFalse(own.isDisposed());
        own.dispose();
        assertTrue(own.isDisposed());
    }
}
