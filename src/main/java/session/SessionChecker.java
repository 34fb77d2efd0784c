/*
 * Fetches a JSON document from the URL held in the system property, parses it with Gson and stores
 * the result in SessionData.ipInfo. Requests go through a RequestQueue. A network error or any
 * parse failure takes the same failed path, which reissues check with one retry fewer until none
 * are left. SessionState.attempts counts every request. SessionState.finished is set on success or
 * on the last failure.
 */
package session;

import android.content.Context;

import com.google.gson.Gson;

import base.SessionState;
import db.SessionData;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

/**
 * Looks up this device's public IP details at the IP-info service that the setting
 * "dinovpn.ipinfo.url" names and keeps them in SessionData.ipInfo for the analytics parameters.
 */
public class SessionChecker {
    public static final String URL_SETTING = "dinovpn.ipinfo.url";

    public final RequestQueue queue = new RequestQueue();

    /** The lookup needs no Context; the component passes the application's. */
    public SessionChecker(Context context) {
    }

    /** Asks once, and again up to retries more times while the lookup fails. */
    public void check(final SessionState state, final int retries) {
        // Counted on every call, including retries; check(state, 2) with every lookup failing ends
        // with attempts raised by 3.
        state.attempts++;
        // The property is read on each call, so a change takes effect on the next retry.
        queue.add(new StringRequest(System.getProperty(URL_SETTING),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            // Any exception here, from a malformed body to the cast, is routed to
                            // failed like a network error. SessionData.ipInfo is only written when
                            // parsing succeeds.
                            SessionData.ipInfo = new Gson().fromJson((String) response, SessionData.IpInfo.class);
                            // finished is set only after ipInfo is assigned, so a reader that sees
                            // finished also sees the new details.
                            state.finished = true;
                        } catch (Exception e) {
                            failed(state, retries, e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        failed(state, retries, error);
                    }
                }));
    }

    private void failed(SessionState state, int retries, Exception error) {
        l8.f_2.a().b(error);
        // Retries count down. With retries 2, the calls run with 2, 1 and then 0, and the third
        // failure sets finished. finished therefore also marks giving up, not only success.
        if (retries > 0) {
            check(state, retries - 1);
        } else {
            state.finished = true;
        }
    }
}
