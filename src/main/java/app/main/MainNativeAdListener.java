/*
 * Receives a loaded native ad for MainFragment. If the fragment's activity is alive and the
 * fragment is active, it logs a shown event. When the banner ad unit is disabled, it hides and
 * releases the banner. It then styles, fills and shows the native ad view and stores the ad on the
 * fragment. In every other case the ad is destroyed at once.
 */
package app.main;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;

import adclient.AdClient;
import adclient.RemoteAdManager;

import app.config.AnalyticsLogger;
import app.config.AppConfig;

import l8.f_2;

import constants.Constants;

import utils.ViewUtils;

import v4.AdLog;

public final class MainNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainFragment owner;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // A null or destroyed activity, or an inactive fragment, sends the ad to the destroy
        // branch instead of the view.
        if (owner.i() != null && !owner.i().isDestroyed() && ViewUtils.isFragmentActive(owner)) {
            AnalyticsLogger logger = (AnalyticsLogger) owner.analyticsLogger;
            Bundle bundle = new Bundle();
            try {
                bundle.putString(Constants.AD_NAME, "MAIN_NATIVE");
                logger.addCommonParams(bundle);
                logger.sendToAnalytics("QVBQX05BVElWRV9BRF9TSE9XTg", bundle);
            } catch (Exception e) {
                f_2.a().b(e);
            }
            try {
                // Banner teardown has its own try, so a failure there is reported but does not
                // block the native ad from being displayed.
                if (!AppConfig.bannerAdUnit.enable) {
                    owner.binding.bannerAdView.setVisibility(View.GONE);
                    // Releases the hidden banner ad
                    AdClient client = owner.binding.bannerAdView.r;
                    try {
                        RemoteAdManager manager = client.remoteManager;
                        // A null remoteManager leaves nothing to destroy; a RemoteException from
                        // destroy is only logged as a warning.
                        if (manager != null) {
                            manager.destroy();
                        }
                    } catch (RemoteException e) {
                        AdLog.warn("#007 Could not call remote method.", e);
                    }
                }
            } catch (Exception e) {
                f_2.a().b(e);
            }

            NativeTemplateStyle styles = new NativeTemplateStyle();
            owner.binding.nativeAdView.setStyles(styles);
            owner.binding.nativeAdView.setNativeAd(nativeAd);
            owner.binding.nativeAdView.setVisibility(View.VISIBLE);
            // From here the fragment holds the shown ad in nativeAd.
            owner.nativeAd = nativeAd;
        } else {
            nativeAd.destroy();
        }
    }

	public MainNativeAdListener(MainFragment owner2) {
		this.owner = owner2;
	}
}
