/*
 * An AdCallback with two outcomes: d gets the loaded ad, b the load error. Both check the
 * fragment's i() before touching the screen, and both close the dialog through closeDialog.
 */
package app.main;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import contracts.AdCallback;

/**
 * The callback of the ad shown behind the loading dialog when the connect button is pressed. A
 * loaded ad is shown with DisconnectAdListener, which goes on once the ad is dismissed; without an
 * ad the press goes on at once. Either way the loading dialog is closed.
 */
public final class MainFragmentHolder extends AdCallback {
    public final MainFragment fragment;
    public final LoadingAdsDialogFragment dialog;

    public MainFragmentHolder(MainFragment fragment, LoadingAdsDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void d(Object ad) {
        // A screen that is gone can neither show the ad nor go on.
        if (fragment.i() == null || fragment.i().isDestroyed()) {
            closeDialog();
            return;
        }
        // The ad arrives as Object; anything but an InterstitialAd throws ClassCastException here.
        InterstitialAd interstitial = (InterstitialAd) ad;
        // The callback is set before show, so no full-screen event is missed.
        interstitial.setFullScreenContentCallback(new DisconnectAdListener(this));
        interstitial.show(fragment.f0());
    }

    @Override
    public void b(LoadAdError error) {
        // The dialog closes even when the screen is gone; requestDisconnect runs only for a live
        // one.
        closeDialog();
        if (fragment.i() != null && !fragment.i().isDestroyed()) {
            fragment.requestDisconnect();
        }
    }

    private void closeDialog() {
        if (dialog.isAdded()) {
            dialog.dismissInternal(false, false);
        }
    }
}
