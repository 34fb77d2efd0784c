/*
 * Retry button handler for SplashFragment. With a network it restarts loading and hides the retry
 * layout; without one it shows the network error again and leaves the layout as it is.
 */
package app.main;

import android.content.Context;
import android.view.View;

import com.ixnoza.dinovpn.R;

import utils.ViewUtils;

public class NetworkRetryClickListener implements View.OnClickListener {
	public final SplashFragment fragment;

	public NetworkRetryClickListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Context context = fragment.g0();
		if (ViewUtils.isNetworkConnected(context)) {
			fragment.startLoading();
			fragment.toggleRetryLayout(false);
		} else {
			fragment.showError(R.string.network_issue);
		}
	}
}
