// Stand-in for In-App Messaging's rate limiter client: d is the empty set of counters.
package t9;

public class d1 {
    public static final b1_2 d = new b1_2();
}
