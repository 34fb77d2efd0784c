/*
 * One DelayConfig per provider name; each field stays null until set.
 */
package app.config2;

/**
 * The start delay of each config data provider.
 */
public class DataProviderConfig {
    public DelayConfig RealmDataProvider;
    public DelayConfig WebserviceDataProvider;
    public DelayConfig RawDataProvider;
}
