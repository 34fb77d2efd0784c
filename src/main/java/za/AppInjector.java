package za;

/**
 * The application's entry point into its component.
 */
public interface AppInjector extends di.ApplicationEntryPoint {
}
