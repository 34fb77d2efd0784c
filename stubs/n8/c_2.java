// Stand-in for Crashlytics' blocking analytics event logger: a logger with a wait limit.
package n8;

import java.util.concurrent.TimeUnit;

public class c_2 {
    public final Object a;
    public final int b;

    public c_2(Object logger, int timeout, TimeUnit unit) {
        this.a = logger;
        // The unit is dropped here, while Crashlytics' logger keeps it with the timeout.
        this.b = timeout;
    }
}
