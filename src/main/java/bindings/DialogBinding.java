package bindings;

import android.view.View;

/**
 * Views of fragment_binary_question: the root and the native ad placeholder below the text.
 */
public final class DialogBinding {
    public final View root;
    public final View templateView;
    /** Which dialog layout the binding was made for. */
    public final int kind;

    public DialogBinding(View root, View templateView, int kind) {
        this.root = root;
        this.templateView = templateView;
        this.kind = kind;
    }
}
