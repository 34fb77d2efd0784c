// Stand-in for In-App Messaging's display callbacks: the metrics logger and the message shown.
package t9;

public class w_2 {
    public final s0 f;
    public final x9.i_2 h;

    public w_2(s0 metrics, x9.i_2 message) {
        this.f = metrics;
        this.h = message;
    }
}
