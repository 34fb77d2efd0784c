// Stand-in for the ads SDK's loaded native ad. a destroys it.
package a5;

public class b_2 {
    public boolean destroyed;

    public void a() {
        destroyed = true;
    }

    /** Told when a native ad has loaded. */
    public interface c_2 {
        void a(b_2 ad);
    }
}
