// Stand-in for Volley's Response: its listener interfaces.
package com.android.volley;

public class Response<T> {

    /** Gets the response of a request that succeeded. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Gets the error of a request that failed. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
