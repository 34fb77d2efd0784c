/*
 * Runs one of two background jobs chosen by kind, casting payload, flag and callback to that job's
 * types. Kind 0 sets up Firebase Messaging's notification delegate for a Context: when the calling
 * uid matches the app's, it records initialization in shared preferences and sets or clears the
 * delegate according to flag. It completes the TaskCompletionSource with null in a finally block.
 * Any other kind loads provider data from a RealmDataSource under its semaphore, reusing cached
 * data unless flag forces a refresh; otherwise it fetches, caches and passes the result to the
 * DataCallback.
 */
package async;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.ixnoza.dinovpn.Helpers.NativeHelper;

import app.config.AnalyticsLogger;
import config.RealmDataSource;

import io.realm.internal.Util;
import io.realm.internal.network.NetworkRequest;
import io.realm.internal.objectstore.OsMongoCollection;
import io.realm.internal.objectstore.OsSyncUser;
import io.realm.mongodb.App;
import io.realm.mongodb.User;
import io.realm.mongodb.mongo.iterable.FindIterable;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the job in run: 0 for the notification delegate, any other value for the data load.
     * payload and callback must have the matching types, or the casts throw ClassCastException.
     */
    public final int          kind;
    public final Object             payload;
    public final boolean            flag;
    public final Object             callback;

    // Constructor
    public TaskRunnable(Object payload, boolean flag, Object callback, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Context context = (Context) payload;
                boolean showNotifications = flag;
                TaskCompletionSource completionListener = (TaskCompletionSource) callback;

                try {
                    // If the calling uid differs from the app's own uid, an error is logged and no
                    // configuration is done.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        Log.e(
                                "FirebaseMessaging",
                                "error configuring notification delegate for package "
                                        + context.getPackageName());
                        return;
                    }

                    Context appContext = context.getApplicationContext();
                    if (appContext == null) {
                        // If getApplicationContext fails for whatever reason, just fallback to the current
                        // context
                        appContext = context;
                    }

                    // Mode 0 is MODE_PRIVATE; apply writes the marker asynchronously.
                    SharedPreferences.Editor editor =
                            appContext.getSharedPreferences("com.google.firebase.messaging", 0).edit();
                    editor.putBoolean("proxy_notification_initialized", true);
                    editor.apply();

                    NotificationManager notificationManager =
                            context.getSystemService(NotificationManager.class);

                    // When flag is false, the delegate is cleared only if it is currently the
                    // Google Play services package; a delegate set to any other package is left
                    // alone.
                    if (showNotifications) {
                        // Proxying notification
                        notificationManager.setNotificationDelegate("com.google.android.gms");
                    } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                        notificationManager.setNotificationDelegate(null);
                    }
                } finally {
                    // Runs on every exit, including the uid-mismatch return and thrown exceptions,
                    // so the listener always gets setResult(null).
                    completionListener.setResult(null);
                }
            }
            break;
            default: {
                RealmDataSource source = (RealmDataSource) payload;
                boolean refresh = flag;
                cb.DataCallback callback = (cb.DataCallback) this.callback;

                try {
                    // The semaphore keeps loads on one source from overlapping. Its permit is
                    // released on the cache-hit return, at the end of the fetch, and in the catch.
                    source.semaphore.acquire();
                } catch (InterruptedException exception) {
                    l8.f_2.a().b(exception);
                    // The load still waits for its permit, as it releases one later.
                    source.semaphore.acquireUninterruptibly();
                }

                String threadName = " [" + Thread.currentThread().getName() + "] ";

                // For example, a first call with flag false and no cached data fetches; a second
                // call with flag false then reuses source.data and does not query again.
                if (!refresh && source.data != null) {
                    callback.onData(source.data);
                    source.semaphore.release();
                    return;
                }

                try {
                    // When this call reports failure, only an error log and an event follow: the
                    // callback receives nothing and the cached data stays as it was.
                    if (source.app.a(source.credentials).isSuccess()) {
                        AtomicReference<User> currentUser = source.user;
                        App app = source.app;
                        OsSyncUser syncUser = app.osApp.currentUser();
                        // source.user is refreshed from the app's current sync user, or set to
                        // null when there is none, before it is used to choose the collection.
                        currentUser.set(syncUser != null ? new User(syncUser, app) : null);
                        OsMongoCollection collection =
                                NativeHelper.getCollection(source.collectionId, source.user.get()).osMongoCollection;

                        // An empty filter matches every document in the collection.
                        org.bson.Document filter = new org.bson.Document();
                        Class resultClass = collection.documentClass;
                        ThreadPoolExecutor executor;
                        FindIterable iterable =
                                new FindIterable<>(executor = collection.threadPoolExecutor, collection, collection.codecRegistry, resultClass);
                        iterable.filter = filter;
                        NetworkRequest<Object> findRequest = new ge.a_2(iterable);
                        Util.checkNull(executor, "service");

                        // source.data is replaced before the callback runs, so later calls with
                        // flag false get this result.
                        source.data = source.toProviderData((org.bson.Document) findRequest.resultOrThrow());

                        ((AnalyticsLogger) source.analytics).logEvent(
                                "QVBQX1JFQUxNX0RBVEFfUFJPVklERVJfREFUQV9GRVRDSEVE");

                        callback.onData(source.data);
                    } else {
                        Log.e("RealmDataProvider", threadName + "login failed");

                        ((AnalyticsLogger) source.analytics).logEvent(
                                "QVBQX1JFQUxNX0RBVEFfUFJPVklERVJfTE9HSU5fRkFJTEVE");
                    }
                    source.semaphore.release();
                } catch (Exception e) {
                    // The permit is released before logging and reporting, so a failure in either
                    // cannot leave it held.
                    source.semaphore.release();
                    ((AnalyticsLogger) source.analytics).logEvent(
                            "QVBQX1JFQUxNX0RBVEFfUFJPVklERVJfREFUQV9FWENFUFRJT04");
                    l8.f_2.a().b(e);

                    e.getMessage();
                }
            }
            break;
        }
    }
}
