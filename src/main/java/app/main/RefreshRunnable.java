package app.main;

public final class RefreshRunnable implements Runnable {
    public final MainFragment.RefreshHelper helper;

    public RefreshRunnable(MainFragment.RefreshHelper animPojo) {
        this.helper = animPojo;
    }

    @Override
    public final void run() {
        // Calls startVpn on the fragment held by the helper's outer field.
        MainFragment animPojo = this.helper.outer;
        animPojo.startVpn();
    }
}
