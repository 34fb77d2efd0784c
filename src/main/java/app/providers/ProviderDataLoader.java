/*
 * Answers a DataCallback either at once from the kept providerData or later through one queued web
 * request, using the queue and logger that RemoteDataSource provides.
 */
package app.providers;

import android.content.Context;

import com.google.gson.Gson;

import app.core.ResultCallback;
import app.events.AnalyticsBridge;
import app.events.RemoteDataTask;
import app.models.ProviderData;
import cb.DataProvider;
import cb.DataCallback;
import com.android.volley.toolbox.StringRequest;

/**
 * Loads provider data from the web service that the setting "dinovpn.webservice.url" names. The
 * answer (Base64 of the ProviderData JSON) is parsed by RemoteDataTask.onResponse; a failed request
 * is reported by AnalyticsBridge.onErrorResponse and calls nothing.
 */
public class ProviderDataLoader extends RemoteDataSource implements DataProvider<ProviderData> {
    public static final String URL_SETTING = "dinovpn.webservice.url";

    public final Gson parser = new Gson();
    /** The context NativeHelper resolves each raw config with. */
    public final Context decodeKey;
    /** The last data loaded, or null before the first load. */
    public volatile ProviderData providerData;

    public ProviderDataLoader(Context context) {
        super(context);
        this.decodeKey = context;
    }

    @Override
    public void load(boolean refresh, final DataCallback<ProviderData> callback) {
        // Without refresh, a kept result is returned synchronously on the caller's thread and no
        // request is made.
        if (!refresh && providerData != null) {
            callback.onData(providerData);
            return;
        }
        // Passes the data straight through to the caller's callback.
        ResultCallback result = new ResultCallback() {
            @Override
            public void onResult(ProviderData data) {
                callback.onData(data);
            }
        };
        // The URL is read from a system property at every request, so a changed value applies to
        // the next load.
        queue.add(new StringRequest(System.getProperty(URL_SETTING),
                new RemoteDataTask(this, result), new AnalyticsBridge(this)));
    }
}
