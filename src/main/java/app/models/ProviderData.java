/*
 * Holds two lists that start empty; parseConfigs fills the second from the first and returns the
 * same object for chaining.
 */
package app.models;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnoza.dinovpn.Helpers.NativeHelper;

import java.util.ArrayList;
import java.util.List;

import app.config2.ProxyConfig;

/**
 * What a data provider delivers: the raw server configs as the source holds them, and the
 * ProxyConfigs parsed from them.
 */
public class ProviderData {
    public List<String> rawConfigs = new ArrayList<>();
    public List<ProxyConfig> configs = new ArrayList<>();

    /**
     * The getters hand out the live lists, not copies.
     */
    public List<String> getRawConfigs() {
        return rawConfigs;
    }

    public List<ProxyConfig> getConfigs() {
        return configs;
    }

    public void setConfigs(List<ProxyConfig> configs) {
        this.configs = configs;
    }

    /**
     * Parses each raw config (after NativeHelper resolves it) into a ProxyConfig, as the web
     * provider does; one that fails is reported and skipped.
     */
    public ProviderData parseConfigs(Context context, Gson parser) {
        // A new list replaces configs wholesale, so earlier parsed entries are dropped. Example: 3
        // raw strings with one bad gives 2 configs.
        ArrayList<ProxyConfig> parsed = new ArrayList<>();
        for (String raw : rawConfigs) {
            try {
                parsed.add(parser.fromJson(NativeHelper.resolveValue(context, raw), ProxyConfig.class));
            } catch (Exception e) {
                // The exception is handed to l8.f_2 and the loop moves on to the next string.
                l8.f_2.a().b(e);
            }
        }
        setConfigs(parsed);
        return this;
    }
}
