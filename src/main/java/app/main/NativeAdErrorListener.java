/*
 * Only load failures are handled; every other ad event keeps AdListener's empty default.
 */
package app.main;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener of the main screen's native ad: when the ad fails to load, its placeholder is
 * hidden so the screen shows no empty frame.
 */
public final class NativeAdErrorListener extends AdListener {
    public final MainFragment fragment;

    public NativeAdErrorListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Without a binding there is no view to hide, so the failure is dropped.
        if (fragment.binding != null) {
            // GONE rather than INVISIBLE, so the placeholder also gives up its layout space.
            fragment.binding.nativeAdView.setVisibility(View.GONE);
        }
    }
}
