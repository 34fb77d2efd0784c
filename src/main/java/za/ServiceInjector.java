/*
 * Component accessors for the app-wide VpnState and its VpnDataStore.
 */
package za;

import app.config.VpnDataStore;
import vpn.VpnState;

/**
 * The VPN state and its stored data.
 */
public interface ServiceInjector {
    VpnState vpnState();

    VpnDataStore vpnDataStore();
}
