// Stand-in for Volley's Response: its listener interfaces.
package r2;

public final class p {

    /** Listener: gets the response of a request that succeeded. */
    public interface b_2 {
        void c(Object response);
    }

    /** ErrorListener: gets the error of a request that failed. */
    public interface a_2 {
        void e(t_2 error);
    }
}
