/*
 * Each instance gets its own RequestQueue and AnalyticsLogger at construction; subclasses such as
 * ProviderDataLoader add their requests to queue.
 */
package app.providers;

import android.content.Context;

import app.config.AnalyticsLogger;
import com.android.volley.RequestQueue;

/**
 * A data source that fetches over the network; AnalyticsBridge.onErrorResponse reports its failed
 * requests through analyticsLogger.
 */
public abstract class RemoteDataSource {
    public final AnalyticsLogger analyticsLogger;
    public final RequestQueue queue = new RequestQueue();

    protected RemoteDataSource(Context context) {
        this.analyticsLogger = new AnalyticsLogger(context);
    }
}
