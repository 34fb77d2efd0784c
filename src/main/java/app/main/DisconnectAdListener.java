package app.main;

public class DisconnectAdListener extends n4.d_2 {

    public final MainFragmentHolder holder;

    public DisconnectAdListener(MainFragmentHolder holder) {
        this.holder = holder;
    }

    /**
     * Both callbacks dismiss the holder's dialog while it is added, then call requestDisconnect,
     * so the press goes on whether the ad was dismissed or could not be shown.
     */
    @Override
    public void a() {
        if (holder.dialog.isAdded()) {
            holder.dialog.dismissInternal(false, false);
        }

        MainFragment fragment = holder.fragment;

        fragment.requestDisconnect();
    }

    @Override
    public void c(n4.a_2 adError) {
        if (holder.dialog.isAdded()) {
            holder.dialog.dismissInternal(false, false);
        }

        holder.fragment.requestDisconnect();
    }
}
