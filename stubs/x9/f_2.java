// Stand-in for In-App Messaging's card message: a primary and a secondary action.
package x9;

public class f_2 extends i_2 {
    public final a_2 f;
    public final a_2 g;

    public f_2(e_2 metadata, a_2 primaryAction, a_2 secondaryAction) {
        super(metadata, l_2.CARD);
        this.f = primaryAction;
        this.g = secondaryAction;
    }
}
