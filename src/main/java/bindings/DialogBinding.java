/*
 * Holds the root view and the native-ad template view of the binary-question dialog, both set once
 * in the constructor and never changed.
 */
package bindings;

import android.view.View;

/**
 * Views of fragment_binary_question: the root and the native ad placeholder below the text.
 */
public final class DialogBinding {
    public final View root;
    public final View templateView;

    /** kind (the dialog passes 10) is not needed by anything that reads the binding. */
    public DialogBinding(View root, View templateView, int kind) {
        this.root = root;
        this.templateView = templateView;
    }
}
