/*
 * Picks the implementation once, at class load: it reflectively loads a named class, requires it
 * to extend NoopPerfMarkImpl, and builds it through its CommonUtils constructor with the shared
 * empty tag. Any failure falls back to a plain NoopPerfMarkImpl and logs the error. getStorage
 * returns the shared empty span whichever implementation was chosen.
 */
package app.util;

import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import o7.t0_2;

public final class PerfMarkHolder {
    // replaced by a subclass when one can be loaded reflectively
    public static final NoopPerfMarkImpl impl;

    static {
        Throwable error = null;
        Level level = Level.WARNING;
        Class<?> cls = null;
        Throwable t;
        try {
            cls = Class.forName("io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl");
        } catch (ClassNotFoundException cnfe) {
            // A missing class is logged at FINE; every other failure, including a later
            // construction failure, stays at WARNING.
            level = Level.FINE;
            error = cnfe;
        } catch (Throwable t2) {
            error = t2;
        }
        NoopPerfMarkImpl instance = null;
        if (cls != null) {
            try {
                Class<? extends NoopPerfMarkImpl> subCls = cls.asSubclass(NoopPerfMarkImpl.class);
                Constructor<? extends NoopPerfMarkImpl> ctor = subCls.getConstructor(CommonUtils.class);
                instance = ctor.newInstance(NoopPerfMarkImpl.EMPTY_TAG);
            } catch (Throwable t2) {
                error = t2;
            }
        }
        if (instance == null) {
            t = error;
            instance = new NoopPerfMarkImpl(NoopPerfMarkImpl.EMPTY_TAG);
        } else {
            t = error;
        }
        impl = instance;
        // A successful load leaves error null, so nothing is logged.
        if (t != null) {
            Logger.getLogger(PerfMarkHolder.class.getName()).log(level, "Error during PerfMark.<clinit>", error);
        }
    }

    public static t0_2 getStorage() {
        Objects.requireNonNull(impl);
        return NoopPerfMarkImpl.EMPTY_SPAN;
    }
}
