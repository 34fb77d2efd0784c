/*
 * Receives a loaded native ad for a DetailFragment and either destroys it, when the fragment can
 * no longer show it, or displays it in the fragment's nativeAdTemplate view after sending an
 * analytics event tagged with the DETAIL_NATIVE placement.
 */
package app.main;

import android.os.Bundle;
import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;

import app.config.AnalyticsLogger;
import constants.Constants;
import utils.ViewUtils;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final DetailFragment fragment;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad is shown only if the activity exists, is not destroyed and isFragmentActive(fragment)
        // holds. Otherwise nativeAd.destroy() is called instead of displaying it.
        boolean adLoadedSuccessfully = fragment.i() != null
                && !fragment.i().isDestroyed()
                && ViewUtils.isFragmentActive(fragment);

        if (adLoadedSuccessfully) {
            AnalyticsLogger analytics = (AnalyticsLogger) fragment.analytics;
            Bundle bundle = new Bundle();
            // Exceptions from building or sending the event are caught and reported through
            // l8.f_2.a().b, so an analytics failure does not stop the ad from being displayed.
            try {
                bundle.putString(Constants.AD_PLACEMENT_KEY, "DETAIL_NATIVE");
                analytics.addCommonParams(bundle);
                analytics.sendToAnalytics("QVBQX05BVElWRV9BRF9TSE9XTg", bundle);
            } catch (Exception e) {
                l8.f_2.a().b(e);
            }
            // A fresh default NativeTemplateStyle is applied each time an ad loads, before the ad
            // is set and the template is made visible.
            NativeTemplateStyle styles = new NativeTemplateStyle();
            fragment.binding.nativeAdTemplate.setStyles(styles);
            fragment.binding.nativeAdTemplate.setNativeAd(nativeAd);
            fragment.binding.nativeAdTemplate.setVisibility(View.VISIBLE);
        } else {
            nativeAd.destroy();
        }
    }

    public NativeAdLoadedListener(DetailFragment fragment) {
        this.fragment = fragment;
    }
}
