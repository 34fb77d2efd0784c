/*
 * Maps each item from source through mapper to an inner m_2 and subscribes the same
 * FlatMapSubscriber to every inner publisher. Items, completion and errors from that subscriber
 * are forwarded to downstream. e passes the subscriber to downstream via b before source.a starts
 * the upstream. The subscriber also acts as an AtomicReference holder for the current Disposable.
 * Each b call swaps in the new Disposable through DisposableHelper.replace, which does not dispose
 * the old one, and dispose disposes whatever is held.
 */
package rx.flatmap;

import d2.o0_2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import sc.j_2;
import sc.k_2;
import sc.l_2;
import sc.m_2;
import sc.n_2;

public final class FlatMapPublisher<T, R> extends l_2<R> {
    public final k_2<T> source;
    public final Function<? super T, ? extends m_2<? extends R>> mapper;

    public FlatMapPublisher(k_2<T> source,
                            Function<? super T, ? extends m_2<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void e(n_2<? super R> subscriber) {
        FlatMapSubscriber<T, R> parent = new FlatMapSubscriber<>(subscriber, mapper);
        subscriber.b(parent);
        source.a(parent);
    }

    public static final class FlatMapSubscriber<T, R>
            extends AtomicReference<Disposable>
            implements n_2<R>, j_2<T>, Disposable {

        public final n_2<? super R> downstream;
        public final Function<? super T, ? extends m_2<? extends R>> mapper;

        public FlatMapSubscriber(n_2<? super R> downstream,
                                 Function<? super T, ? extends m_2<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void d(T item) {
            m_2<? extends R> publisher;
            try {
                // requireNonNull turns a null mapper result into a NullPointerException with this
                // message. The catch then treats it like an exception thrown by the mapper: o0_2.u
                // runs, downstream gets onError, and nothing is subscribed for this item.
                publisher = Objects.requireNonNull(mapper.apply(item), "The mapper returned a null Publisher");
            } catch (Throwable error) {
                o0_2.u(error);
                downstream.onError(error);
                return;
            }

            // Because every inner publisher gets this same subscriber, each inner item reaches c,
            // and a, when invoked, forwards completion to downstream.a.
            publisher.d(this);
        }

        @Override
        public void a() {
            downstream.a();
        }

        @Override
        public void b(Disposable d) {
            DisposableHelper.replace(this, d);
        }

        @Override
        public void c(R item) {
            downstream.c(item);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }
    }
}
