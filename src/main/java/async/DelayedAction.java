package async;

import android.widget.TextView;

import app.main.SplashFragment;

/**
 * A step of the splash posted to run later. Kind 1 shows the next loading message (from the
 * fragment's retryDelay source) and posts itself again after loadingMessageInterval, until the
 * splash's activity is gone or finishing, or the source has no message left.
 */
public final class DelayedAction implements Runnable {
    public final SplashFragment fragment;
    public final int kind;

    public DelayedAction(SplashFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1 || fragment.i() == null || fragment.i().isFinishing()) {
            return;
        }
        String message = fragment.retryDelay.get(true);
        if (message != null) {
            ((TextView) fragment.binding.t).setText(message);
            fragment.scheduleTimeout();
        }
    }
}
