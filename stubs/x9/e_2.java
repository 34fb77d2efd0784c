// Stand-in for In-App Messaging's campaign metadata: id and whether it is a test message.
package x9;

public class e_2 {
    public String a;
    public boolean c;
}
