/*
 * Covers RemoteDataTask as a function that returns a counter map with one counter raised, and its
 * g step, which records dropped-event marks in an uploader's store; AnalyticsBridge.b is checked
 * on that same store. Marks build up in store.e() as Object arrays of count, reason and source, so
 * the second test needs b to run before g for the expected order of three marks.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RemoteDataTask.b (rate-limit counter update), and the dropped-row marking of RemoteDataTask.g and AnalyticsBridge.b. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDataTaskTest {

    @Test
    public void counterCopyIsOneHigherAndLeavesInputsAlone() throws Exception {
        t9.b1_2 counters = new t9.b1_2();
        t9.a1_2 other = new t9.a1_2(9L);
        t9.b1_2.x(counters).put("other", other);
        t9.a1_2 counter = new t9.a1_2(4L);

        // The counter at 4 goes under the key named by x9.n_2, here "impressions", with value 5.
        t9.b1_2 updated = (t9.b1_2) new RemoteDataTask(counters, new x9.n_2("impressions")).apply(counter);
        assertEquals(5L, t9.b1_2.x(updated).get("impressions").C());
        assertSame(other, t9.b1_2.x(updated).get("other"));
        // The input counter still reads 4 and the input map gained no "impressions" key, so the
        // result is a separate map.
        assertEquals(4L, counter.C());
        assertFalse(t9.b1_2.x(counters).containsKey("impressions"));

        // A null key makes apply throw, and the next check shows counters still holds only "other"
        // afterwards.
        assertThrows(NullPointerException.class, () -> new RemoteDataTask(counters, new x9.n_2(null)).apply(counter));
        assertEquals(1, t9.b1_2.x(counters).size());
    }

    @Test
    public void droppedRowsAreMarked() {
        j4.y store = new j4.y();
        MatrixCursor cursor = new MatrixCursor(new String[] {"count", "source"});
        cursor.addRow(new Object[] {3, "cct"});
        cursor.addRow(new Object[] {1, "fll"});
        // b reads every row: the cursor ends past its last row.
        new AnalyticsBridge(store).b(cursor);
        assertTrue(cursor.isAfterLast());

        // The same store fills three constructor slots, so g's marks land where b's did.
        r_2 uploader = new r_2(null, null, store, null, null, store, null, null, store);
        Map<String, Integer> invalid = new HashMap<>();
        invalid.put("log", 2);
        new RemoteDataTask(uploader, invalid).g();
        List<?> marks = (List<?>) store.e();
        assertEquals(3, marks.size());
        // Cursor counts are stored as long with MAX_RETRIES_REACHED and the row's source, e.g. int
        // 3 with "cct" becomes 3L.
        assertEquals(Arrays.asList(3L, LogEventDropped.Reason.MAX_RETRIES_REACHED, "cct"), Arrays.asList((Object[]) marks.get(0)));
        assertEquals(Arrays.asList(1L, LogEventDropped.Reason.MAX_RETRIES_REACHED, "fll"), Arrays.asList((Object[]) marks.get(1)));
        // Entries of the invalid map come after the cursor rows, marked INVALID_PAYLOD with the
        // count widened to long.
        assertEquals(Arrays.asList(2L, LogEventDropped.Reason.INVALID_PAYLOD, "log"), Arrays.asList((Object[]) marks.get(2)));

        // A null count for a key makes g throw NullPointerException.
        invalid.put("log", null);
        assertThrows(NullPointerException.class, () -> new RemoteDataTask(uploader, invalid).g());
    }
}
