// Stand-in for In-App Messaging's Action: a is the URL it opens.
package x9;

public class a_2 {
    public String a;
}
