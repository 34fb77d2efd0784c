/*
 * Each run shows at most one message and then hands rescheduling to scheduleTimeout.
 */
package async;

import android.widget.TextView;

import app.main.SplashFragment;

/**
 * A step of the splash posted to run later (kind is 1 at the one call site and selects nothing):
 * shows the next loading message (from the fragment's retryDelay source) and posts itself again
 * after loadingMessageInterval, until the splash's activity is gone or finishing, or the source
 * has no message left.
 */
public final class DelayedAction implements Runnable {
    public final SplashFragment fragment;

    public DelayedAction(SplashFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Checked first, so no view is touched once the screen is leaving.
        if (fragment.i() == null || fragment.i().isFinishing()) {
            return;
        }
        // get(true) advances the source; once its limit is reached it answers null, so the chain
        // stops and the last message stays on screen.
        String message = fragment.retryDelay.get(true);
        if (message != null) {
            fragment.binding.loadingText.setText(message);
            fragment.scheduleTimeout();
        }
    }
}
