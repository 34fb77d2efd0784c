package app.main;

/**
 * Injects a SplashFragment.
 */
public interface ProfileCallback {
    void inject(SplashFragment splashFragment);
}
