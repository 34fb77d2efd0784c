// Stand-in for the crash-reporting service (Crashlytics): records each reported throwable and logs it.
package l8;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    /** Every throwable reported, in order. */
    public final List<Throwable> a = new CopyOnWriteArrayList<>();

    public static f_2 a() {
        return INSTANCE;
    }

    /** Records a non-fatal exception. */
    public void b(Throwable throwable) {
        // A null throwable is stored and logged here, where Crashlytics' recordException ignores
        // null.
        a.add(throwable);
        Log.w("Crashlytics", "Recorded non-fatal", throwable);
    }
}
