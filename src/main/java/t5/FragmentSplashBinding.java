/*
 * Holds the splash layout's five views as final fields, filled once by the constructor.
 */
package t5;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The splash layout's views (fragment_splash).
 */
public final class FragmentSplashBinding {
    public final ConstraintLayout root;
    public final Button retryButton;
    public final TextView loadingText;
    public final LinearProgressIndicator progressBar;
    public final TextView progressText;

    /**
     * The argument order differs from the field order. loadingText, progressBar and progressText
     * come first and retryButton last, so callers must pass the button at the end.
     */
    public FragmentSplashBinding(ConstraintLayout root, TextView loadingText, LinearProgressIndicator progressBar, TextView progressText, Button retryButton) {
        this.root = root;
        this.loadingText = loadingText;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.retryButton = retryButton;
    }
}
