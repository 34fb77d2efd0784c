package app.main;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class DisconnectAdListener extends FullScreenContentCallback {

    public final MainFragmentHolder holder;

    public DisconnectAdListener(MainFragmentHolder holder) {
        this.holder = holder;
    }

    /**
     * Both callbacks call s0 on the holder's dialog when G() holds, then call requestDisconnect,
     * so the press goes on whether the ad was dismissed or could not be shown.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        if (holder.dialog.G()) {
            holder.dialog.s0(false, false);
        }

        MainFragment fragment = holder.fragment;

        fragment.requestDisconnect();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (holder.dialog.G()) {
            holder.dialog.s0(false, false);
        }

        holder.fragment.requestDisconnect();
    }
}
