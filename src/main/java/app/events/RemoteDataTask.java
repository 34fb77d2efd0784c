/*
 * Holds two objects and reads them differently per callback: counters and a limit for apply(), a
 * loader and callback for onResponse(), metrics and a message for onSuccess(), and an r_2 and
 * count map for g(). Each method casts owner and dependency to its own types, so an instance
 * serves only the callback it was built for.
 */
package app.events;

import android.util.Base64;

import app.config.AnalyticsLogger;
import app.config2.ProxyConfig;
import app.core.ResultCallback;
import app.models.ProviderData;
import app.providers.ProviderDataLoader;
import com.ixnoza.dinovpn.Helpers.NativeHelper;
import io.reactivex.functions.Function;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import ra.i0_2;

import t9.a1_2;
import t9.b1_2;
import t9.d1;
import t9.s0;

public final class RemoteDataTask implements k4.b_2.a_2, OnSuccessListener, Function, com.android.volley.Response.Listener {
    public final Object dependency;
    public final Object owner;

    public RemoteDataTask(Object obj, Object obj2) {
        this.owner = obj;
        this.dependency = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        b1_2 counters = (b1_2) this.owner;
        x9.n_2 limit = (x9.n_2) this.dependency;
        a1_2 counter = (a1_2) obj;
        b1_2 emptyCounters = d1.d;
        ra.v_2.a_2 counterBuilder = a1_2.E(counter);
        counterBuilder.m();
        a1_2.y((a1_2) counterBuilder.s);
        // Example: a counter whose C() is 4 comes back from counterBuilder with 5.
        long nextCount = counter.C() + 1L;
        counterBuilder.m();
        a1_2.x((a1_2) counterBuilder.s, nextCount);
        a1_2 updatedCounter = (a1_2) counterBuilder.k();
        ra.v_2.a_2 countersBuilder = b1_2.A(counters);
        String limitKey = limit.b();
        Objects.requireNonNull(limitKey);
        countersBuilder.m();
        ((i0_2) b1_2.x((b1_2) countersBuilder.s)).put(limitKey, updatedCounter);
        return (b1_2) countersBuilder.k();
    }

    @Override
    public final void onResponse(Object obj) {
        ProviderDataLoader proxyData = (ProviderDataLoader) this.owner;
        ResultCallback callback = (ResultCallback) this.dependency;
        String data = (String) obj;
        Objects.requireNonNull(proxyData);
        // Invalid Base64 makes Base64.decode throw, leaving providerData and the callback
        // untouched.
        String str = new String(Base64.decode(data, Base64.DEFAULT));
        ProviderData providerData = (ProviderData) proxyData.parser.fromJson(str, ProviderData.class);
        ArrayList<ProxyConfig> configs = new ArrayList<>();
        for (String s : providerData.getRawConfigs()) {
            // Each raw entry is resolved with decodeKey and parsed on its own; a failing entry
            // goes to l8.f_2.a().b and is skipped, so configs can be shorter than the raw list.
            try {
                configs.add((ProxyConfig) proxyData.parser.fromJson(NativeHelper.resolveValue(proxyData.decodeKey, s), ProxyConfig.class));
            } catch (Exception e) {
                l8.f_2.a().b(e);
            }
        }
        providerData.setConfigs(configs);
        proxyData.providerData = providerData;
        ((AnalyticsLogger) proxyData.analyticsLogger).logEvent("QVBQX1dTX0RBVEFfUFJPVklERVJfREFUQV9GRVRDSEVE");
        // A null callback still leaves providerData updated and the event logged.
        if (callback != null) {
            callback.onResult(proxyData.providerData);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        s0 metrics = (s0) this.owner;
        x9.i_2 message = (x9.i_2) this.dependency;
        String str = (String) obj;
        s0.b_2 sender = metrics.a;
        i9.j_2 eventType = i9.j_2.IMPRESSION_EVENT_TYPE;
        ra.v_2.a_2 builder = metrics.a(message, str);
        builder.m();
        i9.a_2.y((i9.a_2) builder.s, eventType);
        // The record built from message and the delivered String is tagged IMPRESSION_EVENT_TYPE,
        // and its bytes go to metrics.a, which must be a PayloadSender or the cast fails.
        byte[] bytes = ((i9.a_2) builder.k()).e();
        ((PayloadSender) sender).a(bytes);
    }

    @Override
    public final Object g() {
        r_2 runner = (r_2) this.owner;
        Map map = (Map) this.dependency;
        Objects.requireNonNull(runner);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each key is recorded as the name and its Integer value as the dropped count, all
            // under INVALID_PAYLOD; a null value throws on unboxing.
            runner.i.recordLogEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
