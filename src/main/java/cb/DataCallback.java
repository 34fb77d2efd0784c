/*
 * Declares the single-method callback through which every data provider and ConfigManager hands
 * over loaded data.
 */
package cb;

/**
 * Receives the data a load has produced: ConfigManager's listeners and the data providers'
 * callbacks. A data load that fails calls nothing (SettingsProvider calls with null either way).
 */
public interface DataCallback<T> {
    void onData(T data);
}
