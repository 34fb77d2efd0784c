// Stand-in for In-App Messaging's modal message: its action.
package x9;

public class j_2 extends i_2 {
    public final a_2 f;

    public j_2(e_2 metadata, a_2 action) {
        super(metadata, l_2.MODAL);
        this.f = action;
    }
}
