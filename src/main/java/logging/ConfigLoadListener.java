/*
 * Turns a loaded ProviderData into the main fragment's profileSource. onData takes the config
 * list, builds a ServerPolicy from it with AppConfig.selectMode and the list size, and stores the
 * result on the fragment. The store happens on the main thread: directly when onData already runs
 * there, otherwise through a Handler posted to the main looper.
 */
package logging;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.config.AppConfig;
import app.config2.ProxyConfig;
import app.main.MainFragment;
import app.models.ProviderData;
import app.policy.ServerPolicy;
import cb.DataCallback;

/**
 * Gives the main screen its servers once the configs have loaded: each is handed out once, in the
 * order ServerPolicy gives for AppConfig.selectMode, until the source is reset. The data may
 * arrive on a loader thread; the screen gets it on the main thread.
 */
public final class ConfigLoadListener implements DataCallback<ProviderData> {
    public final MainFragment fragment;

    public ConfigLoadListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(ProviderData data) {
        // The list is captured before any posting, so a posted runnable still builds from this
        // delivery's configs even if the callback fires again meanwhile.
        final List<ProxyConfig> configs = data.getConfigs();
        Runnable apply = new Runnable() {
            @Override
            public void run() {
                // AppConfig.selectMode is read when the runnable runs, not when the data arrived,
                // so a posted update uses the mode in force at that moment.
                fragment.profileSource = ServerPolicy.create(configs, AppConfig.selectMode, configs.size());
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            apply.run();
        } else {
            new Handler(Looper.getMainLooper()).post(apply);
        }
    }
}
