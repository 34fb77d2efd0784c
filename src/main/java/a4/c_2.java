package a4;

import cb.d_2;

/**
 * The listener SplashActivity starts the config load with: the splash reads ConfigManager.result
 * itself, so the data needs nothing more here.
 */
public final class c_2 implements d_2<Object> {
    public static final c_2 v = new c_2();

    @Override
    public void d(Object data) {
    }
}
