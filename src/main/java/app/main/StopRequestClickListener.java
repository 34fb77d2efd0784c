/*
 * Dialog button handler that stops the VPN. It logs an event with a RequestCallback bound to the
 * fragment, then stops the VPN state and calls updateTimer(false).
 */
package app.main;

import android.content.DialogInterface;

import app.config.AnalyticsLogger;

import callbacks.RequestCallback;

public final class StopRequestClickListener implements DialogInterface.OnClickListener {
	public final MainFragment owner;
	
	public StopRequestClickListener(MainFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((AnalyticsLogger) owner.analyticsLogger).logEventWithCallback("VlBOX1VTRVJfUkVRVUVTVF9TVE9Q", new RequestCallback(this.owner, 4));
		owner.vpnState.stop();
		owner.updateTimer(false);
	}
}
