/*
 * A holder with no methods; volatile fields make one thread's writes to attempts and finished
 * visible to others.
 */
package base;

import android.content.Context;

/**
 * One session check's progress: the requests made so far and whether it has ended (with or
 * without the IP info).
 */
public class SessionState {
    public final Context context;
    public volatile int attempts;
    public volatile boolean finished;

    public SessionState(Context context) {
        this.context = context;
    }
}
