/*
 * Click handler that restarts the VPN through MainFragment.startVpn and changes no other state.
 */
package app.main;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
	public final MainFragment owner;
	
	public RefreshClickListener(MainFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		final MainFragment it = this.owner;
		it.startVpn();
	}
}
