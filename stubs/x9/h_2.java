// Stand-in for In-App Messaging's image-only message: its action.
package x9;

public class h_2 extends i_2 {
    public final a_2 d;

    public h_2(e_2 metadata, a_2 action) {
        super(metadata, l_2.IMAGE_ONLY);
        this.d = action;
    }
}
