/*
 * Handles a press of the connect button on MainFragment. With a network, it picks an ad placement
 * from the current VPN state. If that placement is eligible, it shows a non-cancelable loading
 * dialog and asks the ad scheduler to load the ad, passing a MainFragmentHolder that carries both
 * the fragment and the dialog. Without a network, it logs an analytics event with all three
 * availability flags set to false and shows the network error.
 */
package app.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ixnoza.dinovpn.R;
import com.ixnoza.dinovpn.Services.AdServices.AdPolicy;
import com.ixnoza.dinovpn.Services.AdServices.AdPreloader;

import app.config.AnalyticsLogger;
import app.config.AppConfig;

import l8.f_2;

import constants.Constants;

import utils.ViewUtils;

public final class ConnectButtonClickListener implements View.OnClickListener {
	public final MainFragment owner;

	public ConnectButtonClickListener(MainFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		final MainFragment fragment = this.owner;
		
		Context context =  fragment.g0();
		boolean isNetworkConnected = ViewUtils.isNetworkConnected(context);
		if(isNetworkConnected) {
			AdPreloader.AdPlacement ad_placement;
			
			// A connected VPN means this press disconnects, so the DISCONNECT placement is used;
			// otherwise it is BEFORE_CONNECT.
			if(fragment.vpnState.isConnected()) {
				ad_placement = AdPreloader.AdPlacement.DISCONNECT;
				
			} else {
				ad_placement = AdPreloader.AdPlacement.BEFORE_CONNECT;
				
			}
			if(AdPolicy.isEligible(ad_placement, fragment.tracker)) {
				LoadingAdsDialogFragment loadingDialog;
				// The message is chosen by the same connection check as the placement, so the
				// dialog text matches the ad being loaded.
				if(owner.vpnState.isConnected()) {
					loadingDialog = new LoadingAdsDialogFragment(R.string.disconnect_loading_message);
				} else {
					loadingDialog = new LoadingAdsDialogFragment(R.string.connect_loading_message);
				}
			
				boolean cancelable;
				// The fragment flag and any existing dialog are both made non-cancelable, because
				// mDialog may still be null here.
				cancelable = false;
				loadingDialog.mCancelable = cancelable;
				
				Dialog dialog = loadingDialog.mDialog;
				if(dialog != null)
					dialog.setCancelable(false);

				FragmentManager fragmentManager = fragment.mFragmentManager;
				// The dialog is shown only when a fragment manager is attached and its D flag is
				// false; the ad load below runs in both cases.
				if (fragmentManager != null && !fragmentManager.D) {
					loadingDialog.show(fragmentManager, "dialog_loading");
				}
				// The holder gives the ad scheduler both the fragment and the dialog that was just
				// created, together with the timeout taken from AppConfig.postDisconnectTimeMs.
				fragment.adScheduler.loadAd(ad_placement, new MainFragmentHolder(fragment, loadingDialog), AppConfig.postDisconnectTimeMs, true);
			} else {
				// When the placement is not eligible, no dialog is built and control goes straight
				// to requestDisconnect.
				fragment.requestDisconnect();
			}
		} else {
			AnalyticsLogger logger = (AnalyticsLogger) fragment.analyticsLogger;
			Bundle bundle = new Bundle();
			try {
				bundle.putBoolean(Constants.NETWORK_AVAILABLE, false);
				bundle.putBoolean(Constants.WIFI_AVAILABLE, false);
				bundle.putBoolean(Constants.CELLULAR_AVAILABLE, false);
				logger.addCommonParams(bundle);
				logger.sendToAnalytics("QVBQX0NPTk5FQ1RfQlVUVE9OX1BSRVNTRUQ", bundle);
			} catch (Exception e1) {
				// An analytics failure is reported through f_2 and does not stop the network error
				// from being shown below.
				f_2.a().b(e1);
			}
			fragment.showError(R.string.network_issue);
		}
	}
}
