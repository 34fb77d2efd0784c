// Stand-in for In-App Messaging's banner message: its action.
package x9;

public class c_2 extends i_2 {
    public a_2 f;
}
