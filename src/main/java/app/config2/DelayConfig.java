/*
 * Holds one number, zero until set; DataProviderConfig keeps one per provider.
 */
package app.config2;

/**
 * How long, in milliseconds, a provider waits before it starts.
 */
public class DelayConfig {
    public long delayMillis;
}
