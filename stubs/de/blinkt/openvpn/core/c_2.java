// Stand-in for the VPN library's management interface; a_2 is the listener the service asks before ending.
package de.blinkt.openvpn.core;

public interface c_2 {

    /** Asked whether the service should end now. */
    interface a_2 {
    }
}
