// Stand-in for In-App Messaging's InAppMessage: its type and campaign metadata.
package x9;

public class i_2 {
    public l_2 a;
    public e_2 b;
}
