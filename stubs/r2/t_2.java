// Stand-in for Volley's VolleyError.
package r2;

public class t_2 extends Exception {
    /** The HTTP status, or 0 when no response came. */
    public final int statusCode;

    public t_2() {
        this(null, 0, null);
    }

    public t_2(String message) {
        this(message, 0, null);
    }

    public t_2(Throwable cause) {
        this(String.valueOf(cause), 0, cause);
    }

    public t_2(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
