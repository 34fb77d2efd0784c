// Stand-in for the ads SDK's ad listener: every event is a no-op unless overridden.
package n4;

public abstract class c_2 {
    /** Clicked. */
    public void P() {
    }

    /** Closed. */
    public void b() {
    }

    /** Failed to load. */
    public void c(j_2 error) {
    }

    /** Impression. */
    public void d() {
    }

    /** Loaded. */
    public void e() {
    }

    /** Opened. */
    public void f() {
    }
}
