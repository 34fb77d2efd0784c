/*
 * Tracks the single VPN connection for the screens. It wraps a VpnEngine and is passed to the
 * engine as its listener. requiresDelay records the chosen config and starts the engine when the
 * config has a host and port. onState then turns the engine's state names into codes and stores
 * the address once connected. markStarting and stop set the code themselves instead of waiting for
 * a report, so state reads right after either call already see 1 or 2.
 */
package vpn;

import android.content.Context;

import app.config2.ProxyConfig;
import de.blinkt.openvpn.core.VpnEngine;

/**
 * The connection as the screens see it (one instance for the whole app). State codes: 0 idle
 * (nothing to draw), 1 connecting, 2 off, 3 on. The VPN engine reports here before its broadcasts
 * reach the screens, so a screen that reads the state on a broadcast already sees the new value.
 */
public class VpnState implements VpnEngine.Listener {
    /** When the connection came up, on the SystemClock.elapsedRealtime clock; null when not up. */
    public Long connectedAt;
    /** The address of the connected server; null until connected. */
    public String ipAddress;

    private final VpnEngine engine;
    /**
     * Volatile, as are the selected config's reference below, because engine reports and screen
     * reads may run on different threads. Writes of the two are not made together atomically.
     */
    private volatile int state;
    private volatile ProxyConfig selected;

    public VpnState(Context context) {
        this.engine = new VpnEngine(context);
    }

    /**
     * The state code of an engine state name: CONNECTED 3, DISCONNECTED 2, CONNECTING 1, anything
     * else (or null) 0.
     */
    public static int fromString(String state) {
        // The literal goes first in each equals, so a null name falls through to 0 without a
        // NullPointerException.
        if ("CONNECTED".equals(state)) {
            return 3;
        } else if ("DISCONNECTED".equals(state)) {
            return 2;
        } else if ("CONNECTING".equals(state)) {
            return 1;
        }
        return 0;
    }

    public int state() {
        return state;
    }

    public boolean isConnected() {
        return state == 3;
    }

    /** The server of the current or last start; null before the first. */
    public ProxyConfig getSelected() {
        return selected;
    }

    /** Drops whatever start or connection is running, without telling the screens, and counts as connecting. */
    public void markStarting() {
        // The engine is stopped with false, which unlike stop() leaves the screens uninformed. The
        // address is then cleared and the code set to connecting before the next start.
        engine.stop(false);
        ipAddress = null;
        state = 1;
    }

    /**
     * Starts the connection to the config and selects it. Returns whether the start needs time to
     * come up before it is checked: true once the engine is started; false when the config names
     * no server, so nothing was started and the check may come at once.
     */
    public boolean requiresDelay(ProxyConfig config) {
        // Set before the host check, so even a config that names no server becomes the selected
        // one.
        selected = config;
        String host = config.getHost();
        // A null or empty host or a port of 0 or below counts as no server. Example: port 0
        // returns false with the engine untouched.
        if (host == null || host.isEmpty() || config.getPort() <= 0) {
            return false;
        }
        // The protocol test ignores case, so "V2Ray" also selects the engine's v2ray mode. This
        // instance is passed as the listener that receives the engine's reports.
        engine.start(host, config.getPort(), "v2ray".equalsIgnoreCase(config.getProtocol()), this);
        return true;
    }

    /** Ends the connection; the engine reports it as DISCONNECTED. */
    public void stop() {
        engine.stop(true);
        // The code is set to 2 at once, without waiting for the engine's DISCONNECTED report.
        state = 2;
    }

    @Override
    public void onState(String name, String address) {
        int code = fromString(name);
        // An unknown name (code 0) leaves the current code unchanged instead of resetting it to
        // idle.
        if (code != 0) {
            state = code;
        }
        // The address is only taken on CONNECTED. A DISCONNECTED report leaves it in place, and
        // only markStarting clears it.
        if (code == 3) {
            ipAddress = address;
        }
    }
}
