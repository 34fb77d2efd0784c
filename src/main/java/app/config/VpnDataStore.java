/*
 * A PreferenceStore backed by the private preferences file named after the package plus "_vdPref".
 */
package app.config;

import android.content.Context;

import cb.PreferenceStore;

public class VpnDataStore extends PreferenceStore {
    public VpnDataStore(Context context) {
        super(context.getSharedPreferences(context.getPackageName() + "_vdPref", Context.MODE_PRIVATE));
    }
}
