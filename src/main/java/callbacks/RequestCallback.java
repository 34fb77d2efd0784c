/*
 * Adds the selected server's country and the current connection state to a main-screen analytics
 * event's bundle, both read from the fragment's vpnState when the event is filled.
 */
package callbacks;

import android.os.Bundle;

import app.config2.ProxyConfig;
import app.main.MainFragment;
import cb.AnalyticsTracker;
import constants.Constants;

/**
 * Fills the main screen's connection events: the selected server's country and whether the VPN is
 * connected at the moment of the event.
 */
public final class RequestCallback implements AnalyticsTracker.BundleFiller {
    public final MainFragment fragment;

    /** kind (the stop request passes 4) selects nothing: every event is filled the same way. */
    public RequestCallback(MainFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void fill(Bundle bundle) {
        ProxyConfig server = fragment.vpnState.getSelected();
        // With no server selected the country key is left out, while the connected flag is always
        // written.
        if (server != null) {
            bundle.putString(Constants.KEY_SERVER_COUNTRY, server.getCountry());
        }
        bundle.putBoolean(Constants.KEY_CONNECTED, fragment.vpnState.isConnected());
    }
}
