// Stand-in for the transport API's Event: an optional code, a payload and a priority.
package z3;

public final class a_2<T> {
    public final Integer a;
    public final T b;
    public final d_2 c;

    public a_2(Integer code, T payload, d_2 priority) {
        this.a = code;
        this.b = payload;
        this.c = priority;
    }
}
