// Stand-in for the ads SDK's loaded native ad. a destroys it (a stand-in ad holds nothing to release).
package a5;

public class b_2 {
    public void a() {
    }

    /** Told when a native ad has loaded. */
    public interface c_2 {
        void a(b_2 ad);
    }
}
