// Stand-in for Volley's StringRequest: a GET whose body is delivered as a String.
package com.android.volley.toolbox;

import com.android.volley.Response;

public class StringRequest {
    public final String url;
    public final Response.Listener<String> listener;
    public final Response.ErrorListener errorListener;
    /** Connect and read timeout. */
    public int timeoutMs = 10000;

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
