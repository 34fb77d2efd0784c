/*
 * Builds a new r_2 on every get(), reading each of the nine providers once per call and passing
 * the values positionally in the constructor's order. RemoteDataTask.g and PayloadSender.g later
 * act on an r_2's field i.
 */
package app.events;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RuntimeFactory implements ke.a_2 {
    public final ke.a_2<j4.d_2> campaignStore;
    public final ke.a_2<j4.c_2> clientCacheProvider;
    public final ke.a_2<k4.b_2> clientProvider;
    public final ke.a_2<l4.a_2> cacheProvider;
    public final ke.a_2<Context> contextProvider;
    public final ke.a_2<Executor> executorProvider;
    public final ke.a_2<d4.e_2> eventSource;
    public final ke.a_2<x_2> settingsProvider;
    public final ke.a_2<l4.a_2> storageProvider;

    @Override // ke.a_2
    public final Object get() {
        // The first five values go into locals and the other four are read inline, but every value
        // is taken in argument order on each call.
        Context contextProvider = this.contextProvider.get();
        d4.e_2 eventSource = this.eventSource.get();
        j4.d_2 campaignStore = this.campaignStore.get();
        x_2 settingsProvider = this.settingsProvider.get();
        Executor executorProvider = this.executorProvider.get();
        return new r_2(contextProvider, eventSource, campaignStore, settingsProvider, executorProvider, this.clientProvider.get(), this.storageProvider.get(), this.cacheProvider.get(), this.clientCacheProvider.get());
    }

    /**
     * storageProvider and cacheProvider share the type l4.a_2, so swapping them at a call site
     * still compiles; only their position tells them apart.
     */
    public RuntimeFactory(ke.a_2<Context> contextProvider, ke.a_2<d4.e_2> eventSource, ke.a_2<j4.d_2> campaignStore, ke.a_2<x_2> settingsProvider, ke.a_2<Executor> executorProvider, ke.a_2<k4.b_2> clientProvider, ke.a_2<l4.a_2> storageProvider, ke.a_2<l4.a_2> cacheProvider, ke.a_2<j4.c_2> clientCacheProvider) {
        this.contextProvider = contextProvider;
        this.eventSource = eventSource;
        this.campaignStore = campaignStore;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
        this.cacheProvider = cacheProvider;
        this.clientCacheProvider = clientCacheProvider;
    }
}
