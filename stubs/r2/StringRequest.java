// Stand-in for Volley's StringRequest: a GET whose body is delivered as a String.
package r2;

public class StringRequest {
    public final String url;
    public final p.b_2 listener;
    public final p.a_2 errorListener;
    /** Connect and read timeout. */
    public int timeoutMs = 10000;

    public StringRequest(String url, p.b_2 listener, p.a_2 errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
