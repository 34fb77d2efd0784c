// Stand-in for In-App Messaging's modal message: its action.
package x9;

public class j_2 extends i_2 {
    public a_2 f;
}
