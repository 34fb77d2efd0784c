/*
 * A PreferenceStore backed by the application's default SharedPreferences for the given context.
 */
package app.config;

import android.content.Context;
import android.preference.PreferenceManager;

import cb.PreferenceStore;

public class DefaultPrefStore extends PreferenceStore {
    public DefaultPrefStore(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
    }
}
