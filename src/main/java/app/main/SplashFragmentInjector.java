/*
 * Implemented by the component doing injection; takes the splash fragment to fill.
 */
package app.main;

/**
 * Injects a SplashFragment.
 */
public interface SplashFragmentInjector {
    void injectSplashFragment(SplashFragment splashFragment);
}
