/*
 * Implemented by the component doing injection; takes the main fragment to fill.
 */
package app.main;

/**
 * Injects a MainFragment.
 */
public interface MainFragmentInjector {

    void injectMainFragment(MainFragment mainFragment);
}
