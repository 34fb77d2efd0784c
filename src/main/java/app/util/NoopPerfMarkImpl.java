/*
 * Holds the shared empty tag and span; the constructor compares by identity, so any tag other than
 * EMPTY_TAG itself fails.
 */
package app.util;

import o7.t0_2;

public class NoopPerfMarkImpl {
    public static final CommonUtils EMPTY_TAG = new CommonUtils("", Long.MIN_VALUE);
    public static final t0_2 EMPTY_SPAN = new t0_2(Long.MIN_VALUE);

    public NoopPerfMarkImpl(CommonUtils tag) {
        // only the shared empty tag is accepted
        if (tag != EMPTY_TAG) {
            throw new AssertionError("nope");
        }
    }
}
