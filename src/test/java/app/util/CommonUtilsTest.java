/*
 * Exercises CommonUtils helpers directly: hex conversion, joining, argument checks, exception
 * rethrowing, AAC audio config parsing, and methods reached through its INSTANCE. Most checks pair
 * a valid input with the error case it must reject. Failures are asserted by exception type and,
 * where the text is fixed, by message.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import t5.mp;
import t5.sc1;
import t5.uc2;

public class CommonUtilsTest {

    @Test
    public void hexJoinAndPositiveChecks() {
        // Output is lowercase hex with two digits per byte, keeping the leading zero; parsing
        // accepts uppercase digits.
        assertEquals("0aaf", CommonUtils.bytesToHex(new byte[] {10, (byte) -81}));
        assertArrayEquals(new byte[] {10, -1}, CommonUtils.hexToBytes("0aFF"));
        assertEquals("a,b", CommonUtils.join(",", Arrays.asList("a", "b")));
        // An empty collection joins to an empty string.
        assertEquals("", CommonUtils.join(",", Collections.emptyList()));
        assertEquals(3, CommonUtils.checkPositive(3, "size"));
        try {
            // An odd number of hex digits cannot form whole bytes, so it is rejected.
            CommonUtils.hexToBytes("abc");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            CommonUtils.checkPositive(0, "size");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("size > 0 required but it was 0", e.getMessage());
        }
    }

    @Test
    public void rethrowsAsTheCommentsSay() {
        // A null list is accepted and nothing is thrown.
        CommonUtils.rethrowAll(null);
        IOException checked = new IOException("io");
        try {
            // A single checked exception is wrapped in a RuntimeException with that exception as
            // the cause.
            CommonUtils.rethrowAll(Collections.singletonList(checked));
            fail();
        } catch (RuntimeException e) {
            assertSame(checked, e.getCause());
        }
        try {
            // Two or more exceptions are thrown together as one CompositeException.
            CommonUtils.rethrowAll(Arrays.asList(checked, new IllegalStateException()));
            fail();
        } catch (rx.exceptions.CompositeException e) {
            assertEquals(2, e.getExceptions().size());
        }
        // A non-fatal exception is ignored, while OnCompletedFailedException counts as fatal and
        // is rethrown unchanged.
        CommonUtils.rethrowIfFatal(checked);
        try {
            CommonUtils.rethrowIfFatal(new rx.exceptions.OnCompletedFailedException("fatal", null));
            fail();
        } catch (rx.exceptions.OnCompletedFailedException expected) {
        }
    }

    @Test
    public void parsesAacAudioSpecificConfigs() throws Exception {
        // AAC-LC, 44.1 kHz, stereo.
        uc2 lc = CommonUtils.parseAacAudioSpecificConfig(new byte[] {0x12, 0x10});
        assertEquals(44100, lc.a);
        assertEquals(2, lc.b);
        assertEquals("mp4a.40.2", lc.c);
        // HE-AAC: SBR (type 5) over a 22.05 kHz core, extension rate 44.1 kHz, then type 2.
        uc2 he = CommonUtils.parseAacAudioSpecificConfig(new byte[] {0x2B, (byte) 0x92, 0x08});
        assertEquals(44100, he.a);
        assertEquals(2, he.b);
        assertEquals("mp4a.40.5", he.c);
        // Read to the end: ER AAC-LC (type 17) with epConfig 2 is rejected.
        try {
            CommonUtils.parseAacConfig(new sc1(new byte[] {(byte) 0x8A, 0x10, (byte) 0x80}, 3), true);
            fail();
        } catch (mp e) {
            // The rejection names the offending epConfig value in its message.
            assertEquals("Unsupported epConfig: 2", e.getMessage());
        }
        // Sample rate index 13 is reserved.
        try {
            CommonUtils.parseAacAudioSpecificConfig(new byte[] {0x16, (byte) 0x90});
            fail();
        } catch (mp expected) {
        }
    }

    @Test
    public void interfaceMethods() throws Exception {
        CommonUtils utils = CommonUtils.INSTANCE;
        // getInstance for "EC" must yield a KeyPairGenerator, and construct must yield a Gson
        // LinkedTreeMap.
        assertTrue(utils.getInstance("EC", null) instanceof KeyPairGenerator);
        assertTrue(utils.construct() instanceof com.google.gson.internal.LinkedTreeMap);
        // h_5 applied to an exception without a message must return an empty string.
        assertEquals("", utils.h_5(new Exception()));
    }
}
