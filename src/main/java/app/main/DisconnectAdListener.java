package app.main;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class DisconnectAdListener extends FullScreenContentCallback {

    public final MainFragmentHolder holder;

    public DisconnectAdListener(MainFragmentHolder holder) {
        this.holder = holder;
    }

    /**
     * Both callbacks dismiss the holder's dialog while it is added, then call requestDisconnect,
     * so the press goes on whether the ad was dismissed or could not be shown.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        if (holder.dialog.isAdded()) {
            holder.dialog.dismissInternal(false, false);
        }

        MainFragment fragment = holder.fragment;

        fragment.requestDisconnect();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (holder.dialog.isAdded()) {
            holder.dialog.dismissInternal(false, false);
        }

        holder.fragment.requestDisconnect();
    }
}
