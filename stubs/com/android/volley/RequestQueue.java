// Stand-in for Volley's RequestQueue: runs each request over HttpURLConnection on a worker thread
// and delivers the answer on the main looper.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService network = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "volley-network");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public StringRequest add(final StringRequest request) {
        // Runs at once with no cache or retry, unlike Volley, whose queue must be started and
        // retries by its policy.
        network.execute(() -> {
            try {
                String body = fetch(request);
                delivery.post(() -> request.listener.onResponse(body));
            } catch (VolleyError error) {
                delivery.post(() -> request.errorListener.onErrorResponse(error));
            }
        });
        return request;
    }

    static String fetch(StringRequest request) throws VolleyError {
        HttpURLConnection connection = null;
        int status = 0;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(request.timeoutMs);
            connection.setReadTimeout(request.timeoutMs);
            status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new VolleyError("HTTP " + status + " from " + request.url, null);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } catch (VolleyError error) {
            throw error;
        } catch (Exception e) {
            // Every failure becomes a plain VolleyError, unlike Volley, which uses subclasses such
            // as TimeoutError.
            throw new VolleyError(String.valueOf(e), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
