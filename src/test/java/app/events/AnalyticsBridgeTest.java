/*
 * Checks two paths of AnalyticsBridge: handle, which registers a listener on an AnalyticsConnector
 * under "clx" or else "crash" and then fills the registrar's c and b fields, and then, which
 * copies a finished Task's result or exception into a TaskCompletionSource. Each register call
 * builds a registrar whose d list holds FIRST and then LAST, so identity checks on c.s show which
 * element handle picked. The third registration in the first test reuses the connector from the
 * second case, where both names are already held.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AnalyticsBridge.handle (Crashlytics' analytics registration) and then (completing a source from a task). */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    /**
     * FIRST and LAST are separate anonymous instances, so assertSame can tell them apart.
     */
    static final o8.a_2 FIRST = new o8.a_2() { };
    static final o8.a_2 LAST = new o8.a_2() { };

    static l8.b_2 register(AnalyticsConnector connector) {
        l8.b_2 registrar = new l8.b_2();
        registrar.d.add(FIRST);
        registrar.d.add(LAST);
        // handle is given a supplier lambda that returns the connector, not the connector itself.
        new AnalyticsBridge(registrar).handle(() -> connector);
        return registrar;
    }

    @Test
    public void registersUnderClxThenCrash() {
        // "clx" free: taken, "crash" left free; receivers set with the last handler.
        AnalyticsConnector connector = new AnalyticsConnector();
        l8.b_2 registrar = register(connector);
        assertSame(LAST, registrar.c.s);
        assertSame(connector, ((t5.yi0) registrar.b.a).r);
        assertEquals(500, registrar.b.b);
        // A null return means the name is already held, so "clx" was taken by handle while "crash"
        // still accepts a new listener.
        assertNull(connector.registerAnalyticsConnectorListener("clx", new Object()));
        assertNotNull(connector.registerAnalyticsConnectorListener("crash", new Object()));
        // "clx" taken: falls back to "crash".
        connector = new AnalyticsConnector();
        connector.registerAnalyticsConnectorListener("clx", new Object());
        registrar = register(connector);
        assertSame(LAST, registrar.c.s);
        assertNull(connector.registerAnalyticsConnectorListener("crash", new Object()));
        // Both taken: nothing set.
        registrar = register(connector);
        assertNull(registrar.c);
        assertNull(registrar.b);
    }

    @Test
    public void continuationCompletesOrFailsItsSource() {
        Task<String> done = new Task<>();
        done.q("id");
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // done already holds "id", so then copies it into source.c and leaves source.d null; the
        // failed case below mirrors this with d.
        new AnalyticsBridge(source).then(done);
        assertEquals("id", source.c);
        assertNull(source.d);

        Task<String> failed = new Task<>();
        IOException error = new IOException("offline");
        failed.r(error);
        source = new TaskCompletionSource<>();
        new AnalyticsBridge(source).then(failed);
        assertSame(error, source.d);
        assertNull(source.c);
    }
}
