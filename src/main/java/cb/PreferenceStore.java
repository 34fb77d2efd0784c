/*
 * Wraps one SharedPreferences file: reads come straight from preferences, and writes open an
 * editor with beginEdit, put values through editor, then save with endEdit.
 */
package cb;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * A SharedPreferences file with typed reads. Writes go through editor between beginEdit and
 * endEdit.
 */
public class PreferenceStore {
    /**
     * Gson is thread-safe, so one instance serves every store and thread.
     */
    private static final Gson GSON = new Gson();

    public final SharedPreferences preferences;
    /** The editor of the edit in progress; set by beginEdit. */
    public SharedPreferences.Editor editor;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void beginEdit() {
        editor = preferences.edit();
    }

    /** Saves what was put into editor since beginEdit. */
    public void endEdit() {
        // Before any beginEdit, editor is null and this throws NullPointerException; apply updates
        // the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    /**
     * The JSON string stored under key read as type, or defaultValue when the key is missing. A
     * stored non-string throws ClassCastException and malformed JSON throws JsonSyntaxException.
     */
    public <T> T getObject(String key, T defaultValue, Type type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return defaultValue;
        }
        return GSON.fromJson(json, type);
    }

    /** The date stored under key as epoch milliseconds, or defaultValue when the key is missing. */
    public Date getDate(String key, Date defaultValue) {
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        // The 0L default never takes effect because contains was checked first; a value stored
        // under key as anything but a long makes getLong throw ClassCastException.
        return new Date(preferences.getLong(key, 0L));
    }
}
