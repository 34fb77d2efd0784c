// Stand-in for the ads SDK's full-screen content callback.
package n4;

public abstract class d_2 {
    /** Dismissed. */
    public void a() {
    }

    /** Failed to show. */
    public void c(a_2 error) {
    }

    /** Shown. */
    public void e() {
    }
}
