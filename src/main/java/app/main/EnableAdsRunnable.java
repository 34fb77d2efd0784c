package app.main;

/**
 * Shows the fragment's close button (hiding its spinner) when run.
 */
public final class EnableAdsRunnable implements Runnable {
    public final DetailFragment fragment;

    @Override
    public final void run() {
        fragment.setCloseButtonVisible(true);
    }

    public EnableAdsRunnable(DetailFragment fragment) {
        this.fragment = fragment;
    }
}
