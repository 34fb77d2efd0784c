/*
 * Fetches the settings JSON with a Volley StringRequest whose URL comes from a system property,
 * writes each key into the settings preferences file, then applies what is stored and calls back
 * with null. Success and failure both end in apply, so each request calls the callback exactly
 * once; fetched lets later non-refresh loads skip the request.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import app.config.RemoteConfigLoader;
import app.models.ProviderData;
import cb.DataProvider;
import cb.DataCallback;
import di.AdEntryPoint;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import dagger.hilt.android.EntryPointAccessors;

/**
 * The remote settings: fetched from the source that the setting "dinovpn.settings.url" names (a
 * JSON object of setting keys), stored in "<package>_cPref" and put in force through
 * RemoteConfigLoader.loadSettings() and the app's AdPreloader.initConfigs(). It gives no
 * ProviderData: the callback gets null once the settings are in force, the fetched ones or, when
 * the fetch fails, the ones stored before.
 */
public class SettingsProvider implements DataProvider<ProviderData> {
    public static final String URL_SETTING = "dinovpn.settings.url";

    public final Context context;
    public final RequestQueue queue = new RequestQueue();
    /** Whether settings have been fetched in this process. */
    public volatile boolean fetched;

    public SettingsProvider(Context context) {
        this.context = context;
    }

    @Override
    public void load(boolean refresh, final DataCallback<ProviderData> callback) {
        // Without refresh, once a fetch has succeeded in this process, the callback runs at once
        // and the stored settings are not applied again.
        if (!refresh && fetched) {
            callback.onData(null);
            return;
        }
        // The URL is read from the system property on every request, not once.
        queue.add(new StringRequest(System.getProperty(URL_SETTING),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            store(new Gson().fromJson((String) response, JsonObject.class));
                            // fetched becomes true only after the body was parsed and stored; an
                            // empty or malformed body ends in the catch and leaves it false, so
                            // the next non-refresh load fetches again.
                            fetched = true;
                        } catch (Exception e) {
                            l8.f_2.a().b(e);
                        }
                        apply(callback);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        l8.f_2.a().b(error);
                        apply(callback);
                    }
                }));
    }

    /** Strings and booleans as such, numbers as int; objects and lists as JSON. */
    public void store(JsonObject settings) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(context.getPackageName() + "_cPref", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, JsonElement> entry : settings.entrySet()) {
            JsonElement value = entry.getValue();
            // Objects, arrays and JSON null are not primitives, so they are stored as their JSON
            // text; a null value becomes the string "null".
            if (!value.isJsonPrimitive()) {
                editor.putString(entry.getKey(), value.toString());
                continue;
            }
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                editor.putBoolean(entry.getKey(), primitive.getAsBoolean());
            } else if (primitive.isNumber()) {
                // getAsInt drops a fraction, so 1.5 is stored as 1.
                editor.putInt(entry.getKey(), primitive.getAsInt());
            } else {
                editor.putString(entry.getKey(), primitive.getAsString());
            }
        }
        // commit writes synchronously, so the file holds the new settings when store returns.
        editor.commit();
    }

    private void apply(DataCallback<ProviderData> callback) {
        // Errors while applying are caught so that the callback still runs; ConfigManager starts
        // its providers only from that callback.
        try {
            new RemoteConfigLoader(context).loadSettings();
            EntryPointAccessors.fromApplication(context, AdEntryPoint.class).adPreloader().initConfigs();
        } catch (Exception e) {
            l8.f_2.a().b(e);
        }
        callback.onData(null);
    }
}
