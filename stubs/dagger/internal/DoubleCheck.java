// Stand-in for Dagger's DoubleCheck: a provider that creates its instance once.
package dagger.internal;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    private volatile Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // Dagger throws here if a reentrant call stored a different instance first;
                    // this stub just overwrites it.
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
