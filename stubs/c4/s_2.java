// Stand-in for the transport runtime's schedule callback; r ignores the outcome.
package c4;

public class s_2 {
    public static final s_2 r = new s_2();

    /** Told the outcome of a schedule, null when it worked. */
    public void a(Exception error) {
    }
}
