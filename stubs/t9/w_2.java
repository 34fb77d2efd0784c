// Stand-in for In-App Messaging's display callbacks: the metrics logger and the message shown.
package t9;

public class w_2 {
    public s0 f;
    public x9.i_2 h;
}
