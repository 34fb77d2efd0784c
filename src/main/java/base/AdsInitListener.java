/*
 * One shared instance with a private constructor; onInitializationComplete ignores the status it
 * receives, so passing INSTANCE only satisfies the listener parameter.
 */
package base;

import t5.g7_2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the ads SDK has finished starting. The app does not wait for it: loads may be made at
 * any time, so there is nothing to do here.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    private AdsInitListener() {}

    @Override
    public void onInitializationComplete(g7_2 status) {
    }
}
