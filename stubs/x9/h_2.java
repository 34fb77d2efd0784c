// Stand-in for In-App Messaging's image-only message: its action.
package x9;

public class h_2 extends i_2 {
    public a_2 d;
}
