package za;

/**
 * Entry point group with no bindings of its own in this app.
 */
public interface FragmentRetainedInjector {
}
