// Stand-in for the VPN library's service: B is its management listener; k() ends the service.
package de.blinkt.openvpn.core;

import android.net.VpnService;

public class d_2 extends VpnService {
    public volatile c_2.a_2 B;
    /** Whether k() ended the service. */
    public volatile boolean C;

    /** Ends the service. */
    public void k() {
        C = true;
        stopSelf();
    }
}
