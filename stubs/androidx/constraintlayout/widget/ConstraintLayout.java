// Stand-in for AndroidX ConstraintLayout: a layout that stacks its children vertically.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Constraints are not solved here: the children are laid out top to bottom in their order in the
 * layout, each placed by its layout_gravity and margins.
 */
public class ConstraintLayout extends LinearLayout {

    /**
     * The library's ConstraintLayout extends ViewGroup, not LinearLayout.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
