/*
 * Holds the Context given at construction and adds no Reporter methods of its own.
 */
package mb;

import android.content.Context;

import cb.Reporter;

/**
 * Keeps the application Context for the reporter binding.
 */
public class ContextStore implements Reporter {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
