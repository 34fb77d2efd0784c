package app.main;

import android.view.View;

/**
 * Ad listener of the main screen's native ad: when the ad fails to load, its placeholder is
 * hidden so the screen shows no empty frame.
 */
public final class NativeAdErrorListener extends n4.c_2 {
    public final MainFragment fragment;

    public NativeAdErrorListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(n4.j_2 error) {
        if (fragment.binding != null) {
            fragment.binding.nativeAdView.setVisibility(View.GONE);
        }
    }
}
