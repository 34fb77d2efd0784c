package app.main;

/**
 * Turns on the fragment's native ad visibility when run.
 */
public final class EnableAdsRunnable implements Runnable {
    public final DetailFragment fragment;

    @Override
    public final void run() {
        fragment.setNativeAdVisible(true);
    }

    public EnableAdsRunnable(DetailFragment fragment) {
        this.fragment = fragment;
    }
}
