/*
 * Reads the bundled provider_data raw resource as ProviderData, parses its configs and keeps the
 * result, handing that cached copy to later loads that do not ask for a refresh.
 */
package config;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnoza.dinovpn.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import app.models.ProviderData;
import cb.DataProvider;
import cb.DataCallback;

/**
 * The server configs shipped with the app (res/raw/provider_data, the ProviderData JSON;
 * AppConfig.dataProviders.RawDataProvider).
 */
public class AssetConfigProvider implements DataProvider<ProviderData> {
    public final Context context;
    public final Gson parser = new Gson();
    /** The data read, or null before the first load. */
    public volatile ProviderData data;

    public AssetConfigProvider(Context context) {
        this.context = context;
    }

    @Override
    public void load(boolean refresh, DataCallback<ProviderData> callback) {
        // A refresh always rereads the resource; otherwise it is read only while nothing is
        // cached.
        if (refresh || data == null) {
            try (Reader reader = new InputStreamReader(
                    context.getResources().openRawResource(R.raw.provider_data), StandardCharsets.UTF_8)) {
                data = parser.fromJson(reader, ProviderData.class).parseConfigs(context, parser);
            } catch (Exception e) {
                l8.f_2.a().b(e);
                return;
            }
        }
        callback.onData(data);
    }
}
