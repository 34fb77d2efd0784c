/*
 * Checks the CAM16 model both ways: colours converted to CAM16 and back under
 * ViewingConditions.DEFAULT, and the J, C, h and J* values of white, mid grey and blue.
 * assertClose compares each of the four ARGB bytes on its own, allowing one step of difference per
 * channel.
 */
package color.cam16;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Cam16Test {

    private static void assertClose(int expected, int actual) {
        // Shifts 0, 8, 16 and 24 pick blue, green, red and alpha; for 0xFF4285F4, shifting by 8
        // and masking gives 0x85.
        for (int shift = 0; shift <= 24; shift += 8) {
            assertEquals(Integer.toHexString(expected), (expected >>> shift) & 0xFF, (actual >>> shift) & 0xFF, 1);
        }
    }

    @Test
    public void roundTripsColoursThroughDefaultConditions() {
        int[] colours = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF4285F4, 0xFF7B1FA2, 0xFF808080, 0xFF000000, 0xFFFFFFFF};
        for (int argb : colours) {
            assertClose(argb, Cam16.fromArgb(argb).toArgb(ViewingConditions.DEFAULT));
        }
    }

    @Test
    public void appearanceValuesFollowTheModel() {
        Cam16 white = Cam16.fromArgb(0xFFFFFFFF);
        // The adopted white has J = 100 and J* = 100; adaptation is incomplete (D < 1), so a
        // little chroma is left.
        assertEquals(100f, white.lightness, 0.05f);
        assertEquals(100f, white.jStar, 0.05f);
        assertEquals(2.87f, white.chroma, 0.05f);
        Cam16 grey = Cam16.fromArgb(0xFF777777);
        // Mid grey (L* 50, Y 18.4%) on the L* 50 background: J = 100·(A/Aw)^(c·z) is about 40.
        assertEquals(39.9f, grey.lightness, 0.3f);

        Cam16 blue = Cam16.fromArgb(0xFF0000FF);
        assertEquals(282f, blue.hue, 2f);
        assertEquals(87f, blue.chroma, 3f);
        // fromJch with the same J, C and h gives the same colour back.
        Cam16 same = Cam16.fromJch(blue.lightness, blue.chroma, blue.hue);
        assertClose(0xFF0000FF, same.toArgb(ViewingConditions.DEFAULT));
        assertEquals(blue.aStar, same.aStar, 0.01f);
        assertEquals(blue.bStar, same.bStar, 0.01f);
    }
}
