package cb;

/**
 * Receives the data a load has produced: ConfigManager's listeners and the data providers'
 * callbacks. A load that fails calls nothing.
 */
public interface d_2<T> {
    void d(T data);
}
