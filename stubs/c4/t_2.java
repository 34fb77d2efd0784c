// Stand-in for the transport runtime's Transport: keeps each scheduled event, in order.
package c4;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class t_2 implements z3.f_2 {
    public final List<z3.a_2<?>> b = new CopyOnWriteArrayList<>();

    /** Schedules event for sending and tells callback it was taken. */
    public void a(z3.a_2<?> event, s_2 callback) {
        b.add(event);
        callback.a(null);
    }
}
