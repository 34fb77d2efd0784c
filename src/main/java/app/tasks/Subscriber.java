/*
 * Base subscriber whose disposed state lives entirely in a Cancellation object rather than in the
 * subscriber. A child built with sharing on reuses its parent's Cancellation, so disposing either
 * one makes both report disposed.
 */
package app.tasks;

public abstract class Subscriber<T> implements Disposable {

    public final subscriptions.Cancellation cancellation;

    /**
     * Starts at Long.MIN_VALUE, the lowest long, and is public so other code can update it.
     */
    public long lastTime = Long.MIN_VALUE;

    public final Subscriber<?> parent;

    @Override
    public final boolean isDisposed() {
        return this.cancellation.disposed;
    }

    public Subscriber() {
        this(null, false);
    }

    public Subscriber(Subscriber<?> subscriber, boolean shareCancellation) {
        this.parent = subscriber;
        // A fresh Cancellation is made when sharing is off or the parent is null, so asking to
        // share with a null parent does not fail.
        this.cancellation = shareCancellation && subscriber != null 
                ? subscriber.cancellation 
                : new subscriptions.Cancellation();
    }

    public abstract void onError(Throwable error);

    public abstract void onNext(Object value);

    @Override
    public final void dispose() {
        this.cancellation.dispose();
    }
}
