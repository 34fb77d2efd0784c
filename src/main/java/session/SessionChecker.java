package session;

import android.content.Context;

import com.google.gson.Gson;

import base.SessionState;
import db.SessionData;
import r2.RequestQueue;
import r2.StringRequest;
import r2.p;
import r2.t_2;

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
        state.attempts++;
        queue.add(new StringRequest(System.getProperty(URL_SETTING),
                new p.b_2() {
                    @Override
                    public void c(Object response) {
                        try {
                            SessionData.ipInfo = new Gson().fromJson((String) response, SessionData.IpInfo.class);
                            state.finished = true;
                        } catch (Exception e) {
                            failed(state, retries, e);
                        }
                    }
                },
                new p.a_2() {
                    @Override
                    public void e(t_2 error) {
                        failed(state, retries, error);
                    }
                }));
    }

    private void failed(SessionState state, int retries, Exception error) {
        l8.f_2.a().b(error);
        if (retries > 0) {
            check(state, retries - 1);
        } else {
            state.finished = true;
        }
    }
}
