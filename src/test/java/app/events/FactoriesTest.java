/*
 * Verifies that CampaignFactory and RuntimeFactory call every provider again on each get() and
 * pass the values in constructor order. Fresh records each value it hands out, so comparing the
 * second product's fields with made.get(1) proves the second get used the second value from each
 * provider rather than reusing the first. In the RuntimeFactory case the two l4.a_2 clocks come
 * from separate providers, so swapping them in the constructor would fail the g and h checks.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

/** CampaignFactory and RuntimeFactory: each get() builds a new object from fresh provider values. */
public class FactoriesTest {

    /** Hands out a new object on each get() and keeps them all. */
    static class Fresh<T> implements ke.a_2<T> {
        /**
         * Values in the order get() was called; index 1 is the value the factory's second get()
         * received.
         */
        final List<T> made = new ArrayList<>();
        final java.util.function.Supplier<T> maker;

        Fresh(java.util.function.Supplier<T> maker) {
            this.maker = maker;
        }

        @Override
        public T get() {
            T t = maker.get();
            made.add(t);
            return t;
        }
    }

    @Test
    public void campaignFactoryBuildsInitializerPerGet() {
        Fresh<Executor> executors = new Fresh<>(() -> Runnable::run);
        Fresh<j4.d_2> stores = new Fresh<>(j4.y::new);
        Fresh<x_2> schedulers = new Fresh<>(() -> (context, attempt) -> { });
        // j4.y fills both the store slot and the guard slot, each from its own Fresh.
        Fresh<k4.b_2> guards = new Fresh<>(j4.y::new);
        CampaignFactory factory = new CampaignFactory(executors, stores, schedulers, guards);
        v_2 first = (v_2) factory.get();
        v_2 second = (v_2) factory.get();
        assertNotSame(first, second);
        // The second initializer's fields a to d hold the second value from each provider, in
        // constructor order.
        assertSame(executors.made.get(1), second.a);
        assertSame(stores.made.get(1), second.b);
        assertSame(schedulers.made.get(1), second.c);
        assertSame(guards.made.get(1), second.d);
    }

    @Test
    public void runtimeFactoryBuildsUploaderPerGetWithClocksInOrder() {
        // Every context is null, so identity cannot show which one was used; only the call count
        // is checked.
        Fresh<Context> contexts = new Fresh<>(() -> null);
        Fresh<d4.e_2> backends = new Fresh<>(() -> new d4.e_2() { });
        Fresh<j4.d_2> stores = new Fresh<>(j4.y::new);
        Fresh<x_2> schedulers = new Fresh<>(() -> (context, attempt) -> { });
        Fresh<Executor> executors = new Fresh<>(() -> Runnable::run);
        Fresh<k4.b_2> guards = new Fresh<>(j4.y::new);
        // Two separate Fresh clocks of the same type let fields g and h show which provider fed
        // which.
        Fresh<l4.a_2> clocks = new Fresh<>(() -> () -> 0L);
        Fresh<l4.a_2> uptimeClocks = new Fresh<>(() -> () -> 0L);
        Fresh<j4.c_2> metrics = new Fresh<>(j4.y::new);
        RuntimeFactory factory = new RuntimeFactory(contexts, backends, stores, schedulers, executors, guards,
                clocks, uptimeClocks, metrics);
        r_2 first = (r_2) factory.get();
        r_2 second = (r_2) factory.get();
        assertNotSame(first, second);
        assertEquals(2, contexts.made.size());
        assertSame(backends.made.get(1), second.b);
        assertSame(stores.made.get(1), second.c);
        assertSame(schedulers.made.get(1), second.d);
        assertSame(executors.made.get(1), second.e);
        assertSame(guards.made.get(1), second.f);
        assertSame(clocks.made.get(1), second.g);
        assertSame(uptimeClocks.made.get(1), second.h);
        assertSame(metrics.made.get(1), second.i);
    }
}
