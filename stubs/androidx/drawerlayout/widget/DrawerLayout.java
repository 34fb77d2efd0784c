// Stand-in for AndroidX DrawerLayout: content with drawers at its edges, opened and closed by visibility.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A child whose layout_gravity is at the left or right edge (start/end resolved by layout
 * direction) is a drawer. Drawers start closed (gone); opening one shows it above the content.
 */
public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (edgeOf(child) != 0) {
            child.setVisibility(GONE);
        }
    }

    /** The absolute horizontal edge (Gravity.LEFT or Gravity.RIGHT) a child sits at, or 0 for content. */
    private int edgeOf(View child) {
        if (!(child.getLayoutParams() instanceof LayoutParams)) {
            return 0;
        }
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return edge == Gravity.LEFT || edge == Gravity.RIGHT ? edge : 0;
    }

    /** Finds the drawer at the given edge (relative or absolute gravity), or null when there is none. */
    public View findDrawerWithGravity(int gravity) {
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childEdge = edgeOf(child);
            if (childEdge != 0 && childEdge == edge) {
                return child;
            }
        }
        return null;
    }

    /** Opens the drawer: it becomes visible above the content. There is no animation to run. */
    public void openDrawer(View drawer, boolean animate) {
        checkDrawer(drawer);
        // The animate flag is ignored and the drawer simply becomes visible, whereas the library
        // slides it in when animate is true.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    /** Closes the drawer. */
    public void closeDrawer(View drawer) {
        checkDrawer(drawer);
        // The library's closeDrawer(View) slides the drawer out; here it disappears at once.
        drawer.setVisibility(GONE);
    }

    private void checkDrawer(View drawer) {
        if (drawer == null || drawer.getParent() != this || edgeOf(drawer) == 0) {
            throw new IllegalArgumentException("View " + drawer + " is not a sliding drawer");
        }
    }

    /** Names a gravity for messages: LEFT, RIGHT, or its value in hex. */
    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }
}
