// Stand-in for In-App Messaging's card message: a primary and a secondary action.
package x9;

public class f_2 extends i_2 {
    public a_2 f;
    public a_2 g;
}
