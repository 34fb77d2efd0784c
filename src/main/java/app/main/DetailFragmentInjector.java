/*
 * Implemented by the component doing injection; called with the fragment to fill.
 */
package app.main;

/**
 * Injects a DetailFragment.
 */
public interface DetailFragmentInjector {
    void injectDetailFragment(DetailFragment fragment);
}
