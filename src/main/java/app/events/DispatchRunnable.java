/*
 * Runs one of four actions on a stored target, chosen by kind. Kind 0 queues a CampaignTask
 * through the initializer, 1 calls doRegistrationOrRefresh with false, 2 shows the splash retry
 * layout, and any other value may call k() on a VPN service. Each kind casts target to a different
 * type, so kind and target must be paired at construction.
 */
package app.events;

import app.main.SplashFragment;
import com.google.firebase.installations.FirebaseInstallations;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean defaultResult = false;
        switch (this.kind) {
            case 0:
                v_2 initializer = (v_2) this.target;
                initializer.d.n(new CampaignTask(initializer, 0));
                return;
            case 1:
                FirebaseInstallations remoteDataProvider = (FirebaseInstallations) this.target;
                Object lock = FirebaseInstallations.lockGenerateFid;
                remoteDataProvider.doRegistrationOrRefresh(false);
                return;
            case 2:
                SplashFragment splashRemoteConfigProvider = (SplashFragment) this.target;
                int mAlphaAnimationTransitionDuration = SplashFragment.DEFAULT_INDEX;
                splashRemoteConfigProvider.toggleRetryLayout(true);
                return;
            default:
                de.blinkt.openvpn.core.d_2 vpnService = (de.blinkt.openvpn.core.d_2) this.target;
                de.blinkt.openvpn.core.c_2.a_2 listener = vpnService.B;
                // A null listener counts as false, so k() runs only when B is set and its c()
                // returns true.
                if (listener != null ? ((de.blinkt.openvpn.core.a_2) listener).c() : defaultResult) {
                    vpnService.k();
                    return;
                }
                return;
        }
    }
}
