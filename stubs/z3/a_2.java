// Stand-in for the transport API's Event: an optional code, a payload and a priority.
package z3;

public final class a_2<T> {
    /**
     * All arguments are dropped here; the transport API's Event keeps them as its code, payload
     * and priority.
     */
    public a_2(Integer code, T payload, d_2 priority) {
    }
}
