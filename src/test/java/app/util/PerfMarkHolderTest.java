/*
 * Checks that PerfMarkHolder falls back to NoopPerfMarkImpl and its shared EMPTY_SPAN, then builds
 * a NoopPerfMarkImpl directly, expecting an AssertionError.
 */
package app.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class PerfMarkHolderTest {

    @Test
    public void fallsBackToTheNoopImplementation() {
        // No PerfMark implementation is on the class path, so the no-op one is used.
        assertSame(NoopPerfMarkImpl.class, PerfMarkHolder.impl.getClass());
        assertSame(NoopPerfMarkImpl.EMPTY_SPAN, PerfMarkHolder.getStorage());
        try {
            new NoopPerfMarkImpl(new CommonUtils("", Long.MIN_VALUE));
            fail();
        } catch (AssertionError expected) {
        }
    }
}
