/*
 * Loads ProviderData from a Realm collection: load hands every request, refreshing or not, to a
 * TaskRunnable of kind 1 on this source's own executor, and toProviderData turns a fetched BSON
 * document into ProviderData. The app, credentials, analytics logger and Gson are built once in
 * the constructor and used by every load.
 */
package config;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnoza.dinovpn.Helpers.NativeHelper;

import io.realm.mongodb.App;
import io.realm.mongodb.Credentials;
import io.realm.mongodb.User;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

import app.config.AnalyticsLogger;
import app.models.ProviderData;
import app.tasks.TaskExecutor;
import async.TaskRunnable;
import cb.DataProvider;
import cb.DataCallback;

/**
 * Provider data kept in a Realm (MongoDB) collection; TaskRunnable (kind 1) runs its load. The
 * app, the credentials and the collection come from the native library.
 */
public class RealmDataSource implements DataProvider<ProviderData> {
    /** The context the collection is opened with. */
    public final Context collectionId;
    /** One load at a time. */
    public final Semaphore semaphore = new Semaphore(1);
    public final AtomicReference<User> user = new AtomicReference<>();
    public final App app;
    public final Credentials credentials;
    public final AnalyticsLogger analytics;
    public final Gson parser = new Gson();
    public final TaskExecutor executor = new TaskExecutor();
    /** The last data loaded, or null before the first load. */
    public volatile ProviderData data;

    public RealmDataSource(Context context) {
        this.collectionId = context;
        this.app = NativeHelper.getApp(context);
        this.credentials = NativeHelper.getCredentials(context);
        this.analytics = new AnalyticsLogger(context);
    }

    @Override
    public void load(boolean refresh, DataCallback<ProviderData> callback) {
        // load itself never calls the callback; it passes this source, refresh and callback to the
        // TaskRunnable it hands to executor.
        executor.execute(new TaskRunnable(this, refresh, callback, 1));
    }

    /** The provider data a fetched document holds, its raw configs parsed. */
    public ProviderData toProviderData(org.bson.Document document) {
        // The document is turned into a Gson JSON tree, read as ProviderData, and its configs are
        // then parsed with the context held in collectionId and the same Gson.
        return parser.fromJson(parser.toJsonTree(document), ProviderData.class).parseConfigs(collectionId, parser);
    }
}
