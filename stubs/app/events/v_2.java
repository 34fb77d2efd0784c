// Stand-in for the transport runtime's WorkInitializer: what it needs to reschedule pending contexts.
package app.events;

import java.util.concurrent.Executor;

public class v_2 {
    public final Executor a;
    public final j4.d_2 b;
    public final x_2 c;
    public final k4.b_2 d;

    public v_2(Executor executor, j4.d_2 store, x_2 scheduler, k4.b_2 guard) {
        this.a = executor;
        this.b = store;
        this.c = scheduler;
        this.d = guard;
    }
}
