/*
 * Splash screen that starts the ads SDK at most once, preloads ads for placements whose stored
 * counters make them due, starts config loading and a session check, and follows a pushed link if
 * the launch intent carries one. onCreate guards the SDK start under the lock of the shared
 * mobileAds object, using one flag for a start in progress and another for a finished start.
 * onPostCreate dereferences the public service fields, so they must be set before it runs.
 */
package com.ixnoza.dinovpn.Controllers;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.ObjectWrapper;

import base.AdsInitListener;
import base.BaseSplashActivity;
import base.SessionState;

import com.ixnoza.dinovpn.Services.AdServices.AdPolicy;
import com.ixnoza.dinovpn.Services.AdServices.AdPreloader;
import com.ixnoza.dinovpn.Services.BackgroundServices.PushNotificationService;

import config.ConfigManager;

import app.config.DefaultPrefStore;

import app.main.SplashFragment;

import session.SessionChecker;

import t5.b00;
import t5.e00;
import t5.er;
import t5.g7_2;
import t5.jn;
import t5.wp;
import t5.xp;
import t5.y70;
import t5.yp;

import utils.ViewUtils;

import v4.c1_2;

import vpn.VpnState;

import java.util.Objects;

public class SplashActivity extends BaseSplashActivity {
    public AdPreloader adPreloader;
    public SessionChecker sessionChecker;
    public DefaultPrefStore prefStore;
    public ConfigManager configManager;
    public VpnState vpnState;

    @Override
    public void onCreate(Bundle bundle) {
        // Hides the title bar and makes the window full screen; window features must be requested
        // before content is set, so this comes before super.onCreate.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);

        AdsInitListener listener = AdsInitListener.INSTANCE;
        yp mobileAds = yp.b();

        synchronized (mobileAds.b) {
            // When flag d is already set the listener is only added to list a; when flag e is set
            // it is called at once with mobileAds.a(); otherwise this call sets d and runs the
            // start itself.
            if (mobileAds.d) {
                yp.b().a.add(listener);
            } else if (mobileAds.e) {
                listener.onInitializationComplete(mobileAds.a());
            } else {
                // Setting d before the start means any other caller that takes the lock meanwhile
                // only adds its listener to the list.
                mobileAds.d = true;
                yp.b().a.add(listener);

                try {
                    if (b00.b == null) b00.b = new b00();
                    b00.b.a(this, null);
                    mobileAds.d(this);
                    mobileAds.c.X1(new xp(mobileAds));
                    mobileAds.c.K0(new e00());
                    mobileAds.c.i();
                    mobileAds.c.C3(null, new ObjectWrapper<>(null));
                    Objects.requireNonNull(mobileAds.f);
                    Objects.requireNonNull(mobileAds.f);
                    er.c(this);
                    
                    // When the er.n3 setting is off and c() does not end in "0", the message below
                    // is logged and a wp task holding the listener is posted to y70.b.
                    if (!jn.d.c.a(er.n3).booleanValue() 
                        && !mobileAds.c().endsWith("0")) {
                        c1_2.e("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAds.g = new g7_2(mobileAds, 1);
                        y70.b.post(new wp(mobileAds, listener, 0));
                    }
                } catch (RemoteException e) {
                    c1_2.i("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        super.onCreate(bundle);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Only one of the two placements is considered: AFTER_CONNECT while the VPN is connected,
        // SPLASH otherwise, each tested against its counter plus one and loaded with no callback.
        if (vpnState.isConnected() 
            && AdPolicy.isEligibleAfterIncrement(AdPreloader.AdPlacement.AFTER_CONNECT, prefStore)) {
            adPreloader.loadAd(AdPreloader.AdPlacement.AFTER_CONNECT, null, 60000, true);
        } else if (!vpnState.isConnected() 
                   && AdPolicy.isEligibleAfterIncrement(AdPreloader.AdPlacement.SPLASH, prefStore)) {
            adPreloader.loadAd(AdPreloader.AdPlacement.SPLASH, null, 60000, true);
        }

        // BEFORE_CONNECT is tested on its stored counter without the plus one, whatever the VPN
        // state, so it may load alongside one of the ads above.
        if (AdPolicy.isEligible(AdPreloader.AdPlacement.BEFORE_CONNECT, prefStore)) {
            adPreloader.loadAd(AdPreloader.AdPlacement.BEFORE_CONNECT, null, 60000, true);
        }

        // Config loads with a no-op callback, so nothing here waits for it or reacts to its
        // result.
        configManager.loadConfigAsync(false, a4.NoOpDataCallback.INSTANCE);
        sessionChecker.check(new SessionState(this), 3);
        super.onPostCreate(bundle);
    }

    @Override
    public Fragment createFragment() {
        // A REMOTE_DATA_LINK extra opens that link and then finishes this activity, but a
        // SplashFragment is still returned in both cases.
        boolean redirected = false;
        Bundle bundle = getIntent().getExtras();
        
        if (bundle != null) {
            String remoteLink = bundle.getString("REMOTE_DATA_LINK");
            // The topic is passed on whenever extras exist, even when it is null and whether or
            // not a link is present.
            PushNotificationService.subscribeToTopic(bundle.getString("REMOTE_DATA_TOPIC"));
            
            if (remoteLink != null) {
                startActivity(ViewUtils.createLinkIntent(remoteLink));
                redirected = true;
            }
        }
        
        if (redirected) finish();
        return new SplashFragment();
    }
}
