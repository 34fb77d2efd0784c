package cb;

/**
 * A source of provider data that ConfigManager runs.
 */
public interface DataProvider<T> {
    /**
     * Without refresh a cached result is handed back at once with no request. The callback runs
     * only when data has been loaded (SettingsProvider: with null, once its settings are applied).
     */
    void load(boolean refresh, DataCallback<T> callback);
}
