// Stand-in for In-App Messaging's banner message: its action.
package x9;

public class c_2 extends i_2 {
    public final a_2 f;

    public c_2(e_2 metadata, a_2 action) {
        super(metadata, l_2.BANNER);
        this.f = action;
    }
}
