// Stand-in for In-App Messaging's impression notification task: tells one listener of one message.
package t9;

public class n_2 implements Runnable {
    public final o_2.e_2 a;
    public final x9.i_2 b;

    public n_2(o_2.e_2 listener, x9.i_2 message) {
        this.a = listener;
        this.b = message;
    }

    @Override
    public void run() {
        a.a(b);
    }
}
