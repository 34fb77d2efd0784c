package cb;

/**
 * The app-wide reporter binding (ApplicationComponent.reporter()), backed by a ContextStore.
 */
public interface Reporter {
}
