// Stand-in for the VPN library's management listener: c() answers whether the service should end, as it was told.
package de.blinkt.openvpn.core;

public class a_2 implements c_2.a_2 {
    private final boolean end;

    public a_2(boolean end) {
        this.end = end;
    }

    public boolean c() {
        return end;
    }
}
