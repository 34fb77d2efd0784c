package app.main;

import android.os.Build;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnoza.dinovpn.Services.AdServices.AppOpenManager;

/**
 * Mode 0 treats target as a SplashFragment and shows value on its bar and as a percent. Any other
 * mode treats target as AppOpenManager and retries with value - 1, so 3 gives 2.
 */
public final class ProgressUpdater implements Runnable {
    public final int mode;
    public final Object target;
    public final int value;

    public ProgressUpdater(Object target, int value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                final SplashFragment fragment = (SplashFragment) this.target;
                if (Build.VERSION.SDK_INT >= 24) {
                    fragment.binding.progressBar.setProgress(value, true);
                } else {
                    fragment.binding.progressBar.setProgress(value);
                }

                fragment.binding.progressText.setText(String.format("%s%%", value));
                return;
            default:
                final AppOpenManager callback = (AppOpenManager) this.target;
                callback.loadAd(value - 1);
                return;
        }
    }
}
