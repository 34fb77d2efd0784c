/*
 * Adapts one owner object to several callback interfaces, and each method casts owner to the one
 * type it expects. An instance must therefore only receive the callback matching what it was built
 * with, or the cast throws ClassCastException. The callbacks register an analytics connector
 * listener, record dropped events from a cursor, mirror a Task into a TaskCompletionSource, log a
 * network error and read a value from a j4.c_2.
 */
package app.events;

import android.database.Cursor;
import android.util.Log;

import app.config.AnalyticsLogger;
import app.providers.RemoteDataSource;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import j4.y;
import t5.dr;
import t5.yi0;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AnalyticsBridge implements k4.b_2.a_2, y.b_2, Deferred.DeferredHandler, Continuation, FlowableOnSubscribe, h9.a_2.a_3, com.android.volley.Response.ErrorListener {
    public final Object owner;

    public AnalyticsBridge(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void handle(Provider deferred) {
        l8.b_2 registrar = (l8.b_2) this.owner;
        Objects.requireNonNull(registrar);
        AnalyticsConnector connector = (AnalyticsConnector) deferred.get();
        yi0 eventHandler = new yi0(connector, 13);
        l8.c_2 listener = new l8.c_2();
        // Registration is tried under "clx" first and under "crash" only when that returns null,
        // with the same listener both times, so at most one handle is obtained.
        AnalyticsConnector.AnalyticsConnectorHandle handle = connector.registerAnalyticsConnectorListener("clx", listener);
        if (handle == null) {
            // Fall back to the legacy origin
            handle = connector.registerAnalyticsConnectorListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // A null handle after both attempts ends in the warning below and leaves listener and
        // registrar untouched.
        if (handle != null) {
            dr receiverHolder = new dr(15);
            n8.c_2 timedReceiver = new n8.c_2(eventHandler, 500, TimeUnit.MILLISECONDS);
            // Under the lock on registrar, listener and registrar are given the same
            // receiverHolder and timedReceiver instances together.
            synchronized (registrar) {
                Iterator it = registrar.d.iterator();
                // Each element of registrar.d is written in turn to receiverHolder.s, so
                // afterwards it holds the last element, or keeps its constructed value when d is
                // empty.
                while (it.hasNext()) {
                    receiverHolder.s = (o8.a_2) it.next();
                }
                listener.b = receiverHolder;
                listener.a = timedReceiver;
                registrar.c = receiverHolder;
                registrar.b = timedReceiver;
            }
            return;
        }
        Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final Object b(Object obj) {
        y eventStore = (y) this.owner;
        Cursor cursor = (Cursor) obj;
        z3.b_2 encoding = y.w;
        Objects.requireNonNull(eventStore);
        // Each row supplies column 0 as the int count and column 1 as the String name, all under
        // MAX_RETRIES_REACHED; an empty cursor records nothing.
        while (cursor.moveToNext()) {
            eventStore.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        Objects.requireNonNull(((v9.t_2) this.owner).a);
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        ((AnalyticsLogger) ((RemoteDataSource) this.owner).analyticsLogger).logEvent("QVBQX1JBV19EQVRBX1BST1ZJREVSX0RBVEFfRkFJTEVE");
        l8.f_2.a().b(error);
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.owner;
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // A canceled Task reports a null exception, so this throws NullPointerException and
        // completionSource is left unset.
        Objects.requireNonNull(exception);
        completionSource.setException(exception);
        return null;
    }

    @Override
    public final Object g() {
        j4.c_2 metricsStore = (j4.c_2) this.owner;
        return metricsStore.e();
    }
}
