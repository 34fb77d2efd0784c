/*
 * Supplies a fresh v_2 on every get(), pulling a new value from each of the four providers at that
 * moment and passing executor, campaign store, settings and client in the same positional order
 * the constructor takes them.
 */
package app.events;

import java.util.concurrent.Executor;

public final class CampaignFactory implements ke.a_2 {
    public final ke.a_2<j4.d_2> campaignStore;
    public final ke.a_2<k4.b_2> clientProvider;
    public final ke.a_2<Executor> executorProvider;
    public final ke.a_2<x_2> settingsProvider;

    @Override // ke.a_2
    public final Object get() {
        return new v_2(this.executorProvider.get(), this.campaignStore.get(), this.settingsProvider.get(), this.clientProvider.get());
    }

    public CampaignFactory(ke.a_2<Executor> executorProvider, ke.a_2<j4.d_2> campaignStore, ke.a_2<x_2> settingsProvider, ke.a_2<k4.b_2> clientProvider) {
        this.executorProvider = executorProvider;
        this.campaignStore = campaignStore;
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
    }
}
