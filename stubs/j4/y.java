// Stand-in for the transport runtime's event store (in memory): active contexts, dropped-event marks, one lock.
package j4;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.List;

public class y implements d_2, c_2, k4.b_2 {

    /** The encoding the store writes payloads in. */
    public static final z3.b_2 w = new z3.b_2("proto");

    /** A function over a query's cursor. */
    public interface b_2 {
        Object b(Object cursor);
    }

    /** Contexts that have events waiting. */
    public final List<c4.q_2> a = new ArrayList<>();
    private final List<Object[]> marks = new ArrayList<>();

    @Override
    public synchronized Iterable<c4.q_2> J() {
        return new ArrayList<>(a);
    }

    @Override
    public synchronized void recordLogEventDropped(long count, LogEventDropped.Reason reason, String source) {
        marks.add(new Object[] {count, reason, source});
    }

    /** Each mark as {count, reason, source}, oldest first. */
    @Override
    public synchronized Object e() {
        return new ArrayList<>(marks);
    }

    @Override
    public synchronized void j() {
        marks.clear();
    }

    @Override
    public synchronized Object n(k4.b_2.a_2 section) {
        // The section runs under this object's lock only, while the runtime's SQLite event store
        // runs it inside a database transaction.
        return section.g();
    }
}
