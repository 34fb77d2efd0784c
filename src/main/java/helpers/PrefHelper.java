/*
 * Increments an int counter in a PreferenceStore by reading it and then writing the new value in
 * one edit.
 */
package helpers;

import cb.PreferenceStore;

/**
 * Counters kept in a preferences file.
 */
public final class PrefHelper {

    private PrefHelper() {
    }

    /** Adds one to the int under key; a missing key counts from 0, so it becomes 1. */
    public static void incrementCounter(PreferenceStore prefs, String key) {
        // A value under key that is not an int makes getInt throw ClassCastException.
        int count = prefs.preferences.getInt(key, 0);
        prefs.beginEdit();
        prefs.editor.putInt(key, count + 1);
        prefs.endEdit();
    }
}
