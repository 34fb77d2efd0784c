// Stand-in for AndroidX ConstraintLayout's Guideline: an invisible view that takes no space.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {

    public Guideline(Context context, AttributeSet attrs) {
        // setVisibility is not overridden here, so the view can be made visible later; the
        // library's Guideline ignores setVisibility calls.
        super(context, attrs);
        // A guideline only marks a position for constraints; it is never drawn.
        super.setVisibility(GONE);
    }
}
