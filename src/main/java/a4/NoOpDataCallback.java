/*
 * Implements DataCallback with an empty onData, so any value handed in is dropped; INSTANCE is
 * shared because the object holds no state.
 */
package a4;

import cb.DataCallback;

/**
 * The listener SplashActivity starts the config load with: the splash reads ConfigManager.result
 * itself, so the data needs nothing more here.
 */
public final class NoOpDataCallback implements DataCallback<Object> {
    public static final NoOpDataCallback INSTANCE = new NoOpDataCallback();

    @Override
    public void onData(Object data) {
    }
}
