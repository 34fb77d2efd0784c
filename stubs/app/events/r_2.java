// Stand-in for the transport runtime's Uploader: holds the parts an upload uses.
package app.events;

import android.content.Context;

import java.util.concurrent.Executor;

public class r_2 {
    public final d4.e_2 b;
    public final j4.d_2 c;
    public final x_2 d;
    public final Executor e;
    public final k4.b_2 f;
    public final l4.a_2 g;
    public final l4.a_2 h;
    public final j4.c_2 i;

    /**
     * The context is not kept, unlike the runtime's Uploader, which stores it.
     */
    public r_2(Context context, d4.e_2 backends, j4.d_2 store, x_2 scheduler, Executor executor, k4.b_2 guard,
            l4.a_2 clock, l4.a_2 uptimeClock, j4.c_2 metricsStore) {
        this.b = backends;
        this.c = store;
        this.d = scheduler;
        this.e = executor;
        this.f = guard;
        this.g = clock;
        this.h = uptimeClock;
        this.i = metricsStore;
    }
}
