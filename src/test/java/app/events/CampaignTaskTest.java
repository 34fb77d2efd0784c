/*
 * Exercises CampaignTask's freshness test on a t9.h_2 cache read at a fixed clock, and the
 * rescheduling run of v_2 through DispatchRunnable mode 0. fresh builds a new cache for each call,
 * so only the clock and the expiration vary between checks. The freshness test depends on its
 * order: the cache file must be absent for the first three checks, then written so that its
 * lastModified anchors the one-day window.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CampaignTask.c (the campaign cache's freshness check) and g (rescheduling through the guard). */
@RunWith(RobolectricTestRunner.class)
public class CampaignTaskTest {

    static boolean fresh(long now, long expiration) {
        t9.h_2 cache = new t9.h_2(RuntimeEnvironment.getApplication(), () -> now);
        return new CampaignTask(cache, 0).test(new qa.e_2(expiration));
    }

    @Test
    public void cacheFreshness() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        // No cache file and no expiration: fresh. An expiration decides alone, file or not.
        assertFalse(file.exists());
        // With no file, expiration 0 counts as fresh; 5001 against now 5000 is fresh, but an equal
        // 5000 is not, so the expiration must be strictly later than now.
        assertTrue(fresh(5_000L, 0L));
        assertTrue(fresh(5_000L, 5_001L));
        assertFalse(fresh(5_000L, 5_000L));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        long modified = file.lastModified();
        long day = TimeUnit.DAYS.toMillis(1L);
        // Expiration 1 lies before now, so it decides alone and the entry is stale even though the
        // file was just written.
        assertFalse(fresh(modified, 1L));
        // Zero expiration: the file is good for one day after it was written.
        assertTrue(fresh(modified + day - 1L, 0L));
        assertFalse(fresh(modified + day, 0L));
    }

    @Test
    public void initializerReschedulesEveryPendingContext() {
        j4.y store = new j4.y();
        store.a.addAll(Arrays.asList(new c4.q_2("cct"), new c4.q_2("fll")));
        StringBuilder scheduled = new StringBuilder();
        // The same j4.y serves as store and guard, and the scheduler lambda records each context's
        // a value and attempt number; Runnable::run executes at once, so the record is complete
        // when run() returns.
        v_2 initializer = new v_2(Runnable::run, store, (context, attempt) -> scheduled.append(context.a).append(attempt).append(' '), store);
        new DispatchRunnable(initializer, 0).run();
        // Each pending context is scheduled once with attempt 1, in the order the store lists
        // them.
        assertEquals("cct1 fll1 ", scheduled.toString());
    }
}
