package t5;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The splash layout's views (fragment_splash): r the retry button, t the loading text, u the
 * progress bar and v the progress text under it.
 */
public final class bc0 {
    public final ConstraintLayout q;
    public final View r;
    public final View t;
    public final View u;
    public final View v;

    public bc0(ConstraintLayout root, View loadingText, View progressBar, View progressText, View retryButton) {
        this.q = root;
        this.t = loadingText;
        this.u = progressBar;
        this.v = progressText;
        this.r = retryButton;
    }
}
