// Stand-in for Realm's native app handle: the app's data (a local JSON data file that the setting
// "dinovpn.realm.file" names) and the current user.
package io.realm.internal.objectstore;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.bson.Document;

public class OsApp {
    public static final String DATA_FILE_SETTING = "dinovpn.realm.file";
    public static final String DEFAULT_DATA_FILE = "stubs/localserver/realm-data.json";

    public volatile OsSyncUser a;

    /**
     * The app id is ignored. Realm's OsApp sets up a native app that reaches the backend, whereas
     * this stub reads a local file.
     */
    public OsApp(String appId) {
    }

    /** The current user, or null when nobody is logged in. */
    public OsSyncUser currentUser() {
        return a;
    }

    /** The data file: {"apiKeys": [...], "documents": [{...}, ...]}. */
    public JsonObject readData() throws Exception {
        try (Reader reader = new FileReader(System.getProperty(DATA_FILE_SETTING, DEFAULT_DATA_FILE))) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    /** Whether the data file accepts this API key. */
    public boolean accepts(String apiKey) {
        try {
            for (JsonElement key : readData().getAsJsonArray("apiKeys")) {
                if (key.getAsString().equals(apiKey)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // an unreadable data file lets nobody in
        }
        return false;
    }

    public List<Document> documents() throws Exception {
        List<Document> documents = new ArrayList<>();
        Gson gson = new Gson();
        for (JsonElement document : readData().getAsJsonArray("documents")) {
            documents.add(gson.fromJson(document, Document.class));
        }
        return documents;
    }
}
