/*
 * Builds a de.blinkt.openvpn.core.d_2 service through Robolectric, puts the given listener in its
 * B field, runs DispatchRunnable in mode 3 and reads C back, showing that C becomes true only for
 * a listener built with true, and that null or false leaves it false.
 */
package app.events;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** DispatchRunnable's VPN-service case: the service ends only when its listener says so. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    static boolean ends(de.blinkt.openvpn.core.c_2.a_2 listener) {
        // create() runs the service's creation step before B is replaced, so the listener set here
        // is the one mode 3 sees.
        de.blinkt.openvpn.core.d_2 service = Robolectric.buildService(de.blinkt.openvpn.core.d_2.class).create().get();
        service.B = listener;
        new DispatchRunnable(service, 3).run();
        return service.C;
    }

    @Test
    public void serviceEndsOnlyWhenItsListenerSaysSo() {
        assertFalse(ends(null));
        assertFalse(ends(new de.blinkt.openvpn.core.a_2(false)));
        assertTrue(ends(new de.blinkt.openvpn.core.a_2(true)));
    }
}
