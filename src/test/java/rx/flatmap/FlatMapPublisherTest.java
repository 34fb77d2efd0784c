/*
 * Checks FlatMapPublisher by running it synchronously: a fixed upstream emits 1 and 2 and
 * completes, and a Recorder keeps, in arrival order, everything that reaches downstream. The tests
 * require each outer item's inner items to arrive in full before the next outer item. A null or
 * throwing mapper must be reported once per item while the stream still completes, and dispose
 * must reach an upstream whether it arrives before or after disposal.
 */
package rx.flatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import sc.j_2;
import sc.k_2;
import sc.m_2;
import sc.n_2;

public class FlatMapPublisherTest {

    /** Records what reaches downstream. */
    static final class Recorder implements n_2<Integer> {
        /**
         * Markers, items and errors share one list, so a single equality check covers both content
         * and order.
         */
        final List<Object> events = new ArrayList<>();

        @Override public void b(io.reactivex.disposables.Disposable d) { events.add("subscribed"); }
        @Override public void c(Integer item) { events.add(item); }
        @Override public void onError(Throwable error) { events.add(error); }
        @Override public void a() { events.add("done"); }
    }

    /** Emits 1 and 2, then completes. */
    static final k_2<Integer> TWO_ITEMS = new k_2<Integer>() {
        @Override
        public void a(j_2<? super Integer> observer) {
            observer.d(1);
            observer.d(2);
            observer.a();
        }
    };

    @Test
    public void forwardsEveryInnerItemDownstream() {
        Recorder down = new Recorder();
        // Each outer item i yields i*10 and i*10+1: 1 gives 10 and 11, and 2 gives 20 and 21.
        new FlatMapPublisher<Integer, Integer>(TWO_ITEMS, i -> new m_2<Integer>() {
            @Override
            public void d(n_2<? super Integer> o) {
                o.c(i * 10);
                o.c(i * 10 + 1);
            }
        }).d(down);
        assertEquals(Arrays.asList("subscribed", 10, 11, 20, 21, "done"), down.events);
    }

    @Test
    public void mapperFailuresGoToOnError() {
        Recorder down = new Recorder();
        new FlatMapPublisher<Integer, Integer>(TWO_ITEMS, i -> null).d(down);
        // Four events: the subscription, one NullPointerException for each outer item, and
        // completion.
        assertEquals(4, down.events.size());
        assertTrue(down.events.get(1) instanceof NullPointerException);
        assertEquals("The mapper returned a null Publisher", ((Throwable) down.events.get(1)).getMessage());

        Recorder thrown = new Recorder();
        IllegalStateException boom = new IllegalStateException();
        new FlatMapPublisher<Integer, Integer>(TWO_ITEMS, i -> { throw boom; }).d(thrown);
        // The same exception object is expected twice; Throwable does not override equals, so the
        // list comparison checks identity.
        assertEquals(Arrays.asList("subscribed", boom, boom, "done"), thrown.events);
    }

    @Test
    public void disposeReachesTheCurrentUpstream() {
        // A one-element array lets the lambda record its disposal, because a lambda cannot assign
        // a local variable.
        boolean[] disposed = new boolean[1];
        FlatMapPublisher.FlatMapSubscriber<Integer, Integer> parent =
                new FlatMapPublisher.FlatMapSubscriber<>(new Recorder(), i -> null);
        parent.b(() -> disposed[0] = true);
        parent.dispose();
        assertTrue(disposed[0]);
        // Once disposed, a later upstream is disposed as soon as it arrives.
        boolean[] late = new boolean[1];
        parent.b(() -> late[0] = true);
        assertTrue(late[0]);
    }
}
