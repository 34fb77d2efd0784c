// Stand-in for In-App Messaging's developer listener manager: impression listeners, told on a shared executor.
package t9;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class o_2 {
    public static final ThreadPoolExecutor f = new ThreadPoolExecutor(1, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    static {
        f.allowCoreThreadTimeOut(true);
    }

    /** Told each message impression. */
    public interface e_2 {
        void a(x9.i_2 message);
    }

    /** The registered listeners, by the object that registered them. */
    public final Map<Object, e_2> d = new ConcurrentHashMap<>();
}
