/*
 * A dialog click listener that ignores every click; callers can share INSTANCE instead of creating
 * new objects.
 */
package app.main;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int itemId) {
        // Intentionally does nothing
    }
}
