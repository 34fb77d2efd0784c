/*
 * Click handler that resets the fragment's profile source before calling startVpn, so the restart
 * begins from the reset source.
 */
package app.main;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
	public final MainFragment owner;
	
	public ResetClickListener(MainFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		final MainFragment it = this.owner;
		it.profileSource.reset();
		it.startVpn();
	}
}
