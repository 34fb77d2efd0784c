// Stand-in for the transport runtime's Transport: takes each scheduled event (there is no backend to send it to).
package c4;

public class t_2 implements z3.f_2 {
    /** Schedules event for sending and tells callback it was taken. */
    public void a(z3.a_2<?> event, s_2 callback) {
        callback.a(null);
    }
}
