/*
 * Wraps a source of subscribers in one public final field fixed at construction.
 */
package app.tasks;

public class Producer<T> {

    public final SubscriberSource<T> source;

    public Producer(SubscriberSource<T> source) {
        this.source = source;
    }

    public interface SubscriberSource<T> extends functions.Source<Subscriber<? super T>> {}
}
