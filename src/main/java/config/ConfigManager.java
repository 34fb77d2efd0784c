/*
 * Runs one config load at a time under this object's lock: load queues listeners and sets loading,
 * settings.load runs first and its callback starts the providers through a MultiTaskHandler, and
 * deliver keeps the first data, clears loading and empties the queue. result, listeners and
 * loading are the shared state; loading stays true from the first queued listener until data
 * arrives, the round ends without it, or no provider is scheduled.
 */
package config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.config.AppConfig;
import app.config2.DelayConfig;
import app.models.ProviderData;
import app.multitask.MultiTaskHandler;
import app.tasks.TaskExecutor;
import cb.DataProvider;
import cb.DataCallback;
import dagger.hilt.android.EntryPointAccessors;
import za.ContentProviderInjector;

/**
 * Loads the server configs: first the remote settings (SettingsProvider), then the data providers
 * (Realm, web service, raw), each started after its AppConfig.dataProviders delay; a provider
 * with a negative delay is left out. The first ProviderData that arrives becomes result and goes
 * to every waiting listener; later ones of the same load are dropped. A load waits
 * AppConfig.dataTimeout seconds for data; after that the next load starts the providers again.
 */
public class ConfigManager implements ConfigSource {
    public final TaskExecutor executor = new TaskExecutor();
    public final DataProvider<ProviderData> settings;
    public final DataProvider<ProviderData> realm;
    public final DataProvider<ProviderData> webservice;
    public final DataProvider<ProviderData> raw;
    /** The data of the last load, or null before the first arrives. */
    public volatile ProviderData result;
    /**
     * Guarded by this object's lock; also holds listeners left over from a load that ended without
     * data, and those get the next load's data.
     */
    private final List<DataCallback<? super ProviderData>> listeners = new ArrayList<>();
    private boolean loading;

    public ConfigManager(Context context) {
        // the component's shared providers
        ContentProviderInjector providers = EntryPointAccessors.fromApplication(context, ContentProviderInjector.class);
        settings = providers.settingsData();
        realm = providers.realmData();
        webservice = providers.remoteConfigData();
        raw = providers.assetConfigData();
    }

    /** As load, run from the background pool. */
    public void loadConfigAsync(final boolean refresh, final DataCallback<? super ProviderData> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                load(refresh, listener);
            }
        });
    }

    /**
     * Without refresh a loaded result goes to the listener at once. Otherwise the listener waits
     * for the load in progress, or for a new one.
     */
    public void load(final boolean refresh, DataCallback<? super ProviderData> listener) {
        ProviderData cached;
        synchronized (this) {
            cached = result;
            // A refresh always queues the listener, even with result set, so it gets fresh data
            // rather than the cached copy.
            if (refresh || cached == null) {
                listeners.add(listener);
                // A caller arriving during a load only joins the queue; one settings fetch and one
                // provider round serve all of them.
                if (loading) {
                    return;
                }
                loading = true;
            }
        }
        // Called outside the lock, so listener code never runs while this object is locked.
        if (!refresh && cached != null) {
            listener.onData(cached);
            return;
        }
        // The settings callback's argument is ignored and serves only as the signal that settings
        // are in force; SettingsProvider calls it on success and on failure alike, so the
        // providers always start.
        settings.load(refresh, new DataCallback<ProviderData>() {
            @Override
            public void onData(ProviderData ignored) {
                startProviders(refresh);
            }
        });
    }

    /** Runs as a start-up task: done when the config has loaded. */
    @Override
    public void start(final CountDownLatch latch, final Callback callback) {
        load(false, new DataCallback<ProviderData>() {
            @Override
            public void onData(ProviderData data) {
                callback.onTaskComplete();
                latch.countDown();
            }
        });
    }

    private void startProviders(boolean refresh) {
        MultiTaskHandler handler = new MultiTaskHandler(executor, true);
        addProvider(handler, realm, AppConfig.dataProviders.RealmDataProvider, refresh);
        addProvider(handler, webservice, AppConfig.dataProviders.WebserviceDataProvider, refresh);
        addProvider(handler, raw, AppConfig.dataProviders.RawDataProvider, refresh);
        // Example: with all three delays negative or null, no task is added, loading is reset
        // here, and the queued listeners wait until a later load delivers.
        if (handler.tasks.isEmpty()) {
            // every provider left out: nothing can arrive
            synchronized (this) {
                loading = false;
            }
            return;
        }
        handler.dispatch(new MultiTaskHandler.Listener() {
            @Override
            public void onFinished(int taskCount, int requiredComplete, boolean complete) {
                // timed out without data: the next load starts over
                synchronized (ConfigManager.this) {
                    // Clearing loading lets the next load start the providers again; the listeners
                    // stay queued, and data that this round delivers late is kept only if result
                    // is still null.
                    loading = false;
                }
            }

            @Override
            public void onProgress(int taskCount, int requiredComplete, int completeCount) {
            }

            @Override
            public void onComplete() {
            }
        }, AppConfig.dataTimeout * 1000, 1, 0);
    }

    /** MultiTaskHandler stops scheduling at a negative delay, so such a provider is not added. */
    private void addProvider(MultiTaskHandler handler, final DataProvider<ProviderData> provider, DelayConfig delay,
                             final boolean refresh) {
        // A missing delay config also leaves the provider out.
        if (delay == null || delay.delayMillis < 0) {
            return;
        }
        handler.addTask(new ConfigSource() {
            @Override
            public void start(final CountDownLatch latch, final Callback callback) {
                provider.load(refresh, new DataCallback<ProviderData>() {
                    @Override
                    public void onData(ProviderData data) {
                        // Only data that deliver keeps completes the task; a provider answering
                        // after another has delivered does not count down the latch.
                        if (deliver(data)) {
                            callback.onTaskComplete();
                            latch.countDown();
                        }
                    }
                });
            }
        }, delay.delayMillis);
    }

    /** Keeps the first data of a load and hands it to the waiting listeners. */
    private boolean deliver(ProviderData data) {
        List<DataCallback<? super ProviderData>> waiting;
        synchronized (this) {
            // Example: the Realm source delivers first, setting result and clearing loading; when
            // the web service answers later, loading is false and result is set, so its data is
            // dropped.
            if (!loading && result != null) {
                return false;
            }
            loading = false;
            result = data;
            // The queue is copied and cleared under the lock and the listeners are called after it
            // is released, so a listener that starts a new load queues into an empty list.
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (DataCallback<? super ProviderData> listener : waiting) {
            listener.onData(data);
        }
        return true;
    }
}
