/*
 * Drives the main VPN screen: it binds the layout, loads native, banner and interstitial ads,
 * starts or stops the connection, and redraws a status text, an animated button and a duration
 * timer from the shared vpnState. A start goes through startVpn and then connect, which draws
 * state 1 and posts statePoller on handler; later state changes arrive through the two broadcast
 * receivers, which call updateStatusUi and then applyState. onCreate must run before connect
 * because it creates handler, and onCreateView must run before any redraw because updateStatusUi
 * and updateTimer go through binding. Reaching state 3 opens DetailActivity and finishes the host
 * activity.
 */
package app.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.ixnoza.dinovpn.Controllers.DetailActivity;
import com.ixnoza.dinovpn.Controllers.SplashActivity;
import com.ixnoza.dinovpn.R;
import com.ixnoza.dinovpn.Services.AdServices.AdPolicy;
import com.ixnoza.dinovpn.Services.AdServices.AdPreloader;

import constants.Constants;
import app.config.AnalyticsLogger;
import app.config.AppConfig;
import app.config.DefaultPrefStore;
import app.config2.ProxyConfig;
import app.events.CampaignTask;
import config.ConfigManager;
import cb.AnalyticsTracker;
import app.common.ProfileSource;
import listeners.NavigationItemListener;
import logging.ConfigLoadListener;
import l8.f_2;
import messages.ContentPayload;
import nativeads.NativeAdClearer;
import admanager.NativeAdManager;
import t5.y70;
import helpers.PrefHelper;
import ui.MainBinding;
import utils.ViewUtils;
import vpn.VpnState;

public class MainFragment
        extends HiltMainFragment {
    /**
     * Set only in onCreateView, once every required view has been found; every UI method here
     * dereferences it, so none may run before that.
     */
    public MainBinding binding;

    public NativeAdManager adManager;

    public AnalyticsTracker analyticsLogger;

    public ConfigManager configManager;

    public VpnState vpnState;

    public ProfileSource<ProxyConfig> profileSource;

    public AdPreloader adScheduler;

    /**
     * Handed to each confirmation dialog built in requestDisconnect, and may still be null at that
     * point.
     */
    public NativeAd nativeAd;

    public DefaultPrefStore tracker;
    public FragmentManager fragmentManager;
    /**
     * Created in onCreate. statePoller is posted and removed through this same instance, so
     * replacing it while a poll is pending would leave that poll uncancellable.
     */
    public Handler handler;

    public UpdateDialog updateDialog;
    /**
     * Reset in onCreate and set after the dialog is shown, so an optional update is offered once
     * per fragment instance, while a required one is offered again on every onStart.
     */
    public boolean updateDialogShown;

    /**
     * Static, so every instance shares it. onViewCreated reads it but never clears it, so each call
     * of onViewCreated while it is true asks for the splash ad again.
     */
    public static boolean splashAdPending;

    /**
     * Posted by connect after zero or AppConfig.adCacheTimeoutMs milliseconds. The follow-up
     * RefreshRunnable goes on a new main-looper Handler, so the removeCallbacks in
     * requestDisconnect reaches only this poll, not the follow-up.
     */
    public final Runnable statePoller = new ConnectionManager.UpdateTask(this) {
        @Override
        public void run() {
            try {
                // If the connection is still not up, reset it and post a follow-up after one second
                int state = vpnState.state();
                // States 0 and 3 end the poll with no effect; for example, finding state 1 still
                // set when the poll runs leads to the reset below.
                if (state == 0 || state == 3) {
                    return;
                }

                ((AnalyticsLogger) analyticsLogger).logEventWithCallback("VlBOX1NFUlZFUl9BVVRPX0NIQU5HRQ",
                        new CampaignTask(this, 5));
                vpnState.markStarting();
                updateStatusUi(2, true);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new RefreshRunnable(this), 1000L);
            } catch (Exception exception) {
                // Any exception, from vpnState or from the analytics call, is passed to f_2.a().b
                // and ends this poll with no further post.
                f_2.a().b(exception);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater source, ViewGroup container, Bundle savedInstanceState) {
        // Each required view is looked up in turn, and id always holds the ID of the view being
        // searched, so the first lookup that returns null falls through to the throw at the end,
        // which names that view.
        View view = source.inflate(R.layout.fragment_main, container, false);
        int id = R.id.appBarLayout;

        AppBarLayout appBarLayout = (AppBarLayout) ViewUtils.findChildViewById(view, id);
        if (appBarLayout != null) {

            id = R.id.bannerAdView;
            AdView bannerAdView = (AdView) ViewUtils.findChildViewById(view, id);
            if (bannerAdView != null) {

                id = R.id.connect_button;
                LottieAnimationView connectButton = (LottieAnimationView) ViewUtils.findChildViewById(view, id);
                if (connectButton != null) {

                    id = R.id.connectDuration;
                    Chronometer connectDuration = (Chronometer) ViewUtils.findChildViewById(view, id);
                    if (connectDuration != null) {

                        // The root is cast, not looked up, so a layout whose root is not a
                        // DrawerLayout fails here with ClassCastException rather than the named
                        // exception. It is passed to MainBinding twice, as the root and as the
                        // drawer.
                        DrawerLayout drawerLayout = (DrawerLayout) view;
                        id = R.id.native_ad_placeholder_main;
                        TemplateView nativeAdPlaceholderMain = (TemplateView) ViewUtils.findChildViewById(view, id);
                        if (nativeAdPlaceholderMain != null) {

                            id = R.id.navigationView;
                            NavigationView navigationView = (NavigationView) ViewUtils.findChildViewById(view, id);
                            if (navigationView != null) {

                                id = R.id.shareButton;
                                Button shareButton = (Button) ViewUtils.findChildViewById(view, id);
                                if (shareButton != null) {

                                    id = R.id.topAppBar;
                                    MaterialToolbar topAppBar = (MaterialToolbar) ViewUtils.findChildViewById(view, id);
                                    if (topAppBar != null) {

                                        id = R.id.vpn_status_text;
                                        TextView vpnStatusText = (TextView) ViewUtils.findChildViewById(view, id);
                                        if (vpnStatusText != null) {

                                            binding = (MainBinding) new MainBinding(drawerLayout, appBarLayout, bannerAdView, connectButton, connectDuration, drawerLayout, nativeAdPlaceholderMain, navigationView, shareButton, topAppBar, vpnStatusText);
                                            // Captured before any dialog can be shown, because
                                            // onStart and requestDisconnect both show dialogs
                                            // through this manager.
                                            fragmentManager = f0().getSupportFragmentManager();
                                            configManager.load(false, new ConfigLoadListener(this));

                                            // The main native slot is requested here with success
                                            // and error listeners; onStart asks for the same slot
                                            // again without a success listener.
                                            adManager.loadAd(NativeAdManager.AdSlot.MAIN_NATIVE,
                                                    new MainNativeAdListener(this),
                                                    new NativeAdErrorListener(this));
                                            // A true AppConfig.bannerEnabled forces the banner
                                            // even when AppConfig.bannerAdUnit is disabled.
                                            setupBannerAd(AppConfig.bannerEnabled);

                                            binding.connectButton.setOnClickListener(new ConnectButtonClickListener(this));
                                            // The share label is formatted with the app base name
                                            // and then parsed as HTML, so markup in the string
                                            // resource is rendered.
                                            binding.shareButton.setText(Html.fromHtml(F(R.string.share_vpn_text, E(R.string.app_base_name))));
                                            binding.shareButton.setOnClickListener(new ShareAppClickListener(this));
                                            binding.topAppBar.setNavigationOnClickListener(new OpenDrawerClickListener(this));
                                            binding.navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this, 4));
                                            return drawerLayout;
                                        }
                                    } else {
                                        id = R.id.topAppBar;
                                    }
                                } else {
                                    id = R.id.shareButton;
                                }
                            } else {
                                id = R.id.navigationView;
                            }
                        } else {
                            id = R.id.native_ad_placeholder_main;
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the ID into its
        // package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Undoes both registrations made in onResume. The two methods must stay paired so each receiver
     * is registered exactly once when it is removed.
     */
    @Override
    public void onPause() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(g0())
                .unregisterReceiver(connectionStateReceiver);

        m()
                .unregisterReceiver(activityReceiver);

        // Clears the flag the view would use to resume playback on reattach, then pauses, so the
        // button stays still until onResume redraws it from vpnState.
        LottieAnimationView lottieAnimationView = binding.connectButton;
        lottieAnimationView.wasAnimatingWhenDetached = false;
        lottieAnimationView.lottieDrawable.pauseAnimation();
        T = true;
    }

    /**
     * The receivers listen only between onResume and onPause, so broadcasts sent in between are
     * missed. Reading vpnState straight after registering and redrawing without animation brings
     * the screen up to date. States other than 2 and 3 leave the timer as it was.
     */
    @Override
    public void onResume() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(g0())
                .registerReceiver(connectionStateReceiver, new IntentFilter("connectionState"));

        // Only this app's own broadcasts reach the receiver: other apps can't fake the state.
        if (Build.VERSION.SDK_INT >= 33) {
            m().registerReceiver(activityReceiver, new IntentFilter("com.v2ray.ang.action.activity"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            m()
                    .registerReceiver(activityReceiver, new IntentFilter("com.v2ray.ang.action.activity"));
        }

        int state = vpnState.state();
        updateStatusUi(state, false);

        // State 3 restarts the timer from the stored connectedAt; state 2 hides and stops it.
        if (state == 3) {
            updateTimer(true);
        } else if (state == 2) {
            updateTimer(false);
        }
        T = true;
    }

    @Override
    public void onStart() {
        NativeAdManager adManager = this.adManager;
        NativeAdManager.AdSlot slot = NativeAdManager.AdSlot.MAIN_NATIVE;

        // The request for the main slot has no success listener; on error NativeAdClearer, built
        // with the same manager, is notified. The call holds the manager's lock.
        synchronized (adManager) {
            adManager.loadAd(slot, null, new NativeAdClearer(adManager));
        }

        UpdateDialog updateDialog = this.updateDialog;

        // Example: after the first showing updateDialogShown is true, so the dialog appears again
        // only while isUpdateRequired returns true and the dialog is not already added.
        if (updateDialog != null && !updateDialog.isAdded() &&
                (!updateDialogShown || ViewUtils.isUpdateRequired(g0()))) {
            String versionName = ViewUtils.getVersionName(i());
            String latestVersion;

            // Offered only when the installed version name and AppConfig.appVersion are both
            // non-null and compareVersions(configured, installed) returns more than zero.
            boolean updateAvailable = versionName != null &&
                    (latestVersion = AppConfig.appVersion) != null &&
                    ViewUtils.compareVersions(latestVersion, versionName) > 0;

            if (updateAvailable) {
                // A required update makes the dialog non-cancelable twice over: mCancelable covers
                // a dialog that is not yet created, and the live Dialog, if one exists, is changed
                // as well.
                if (ViewUtils.isUpdateRequired(g0())) {
                    this.updateDialog.mCancelable = false;

                    final Dialog dialog = this.updateDialog.mDialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                }

                AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.analyticsLogger;
                Bundle bundle = new Bundle();

                // Analytics failures are caught here so they cannot keep the dialog from being
                // shown.
                try {
                    bundle.putBoolean(Constants.updateRequiredKey, ViewUtils.isUpdateRequired(g0()));
                    analyticsLogger.addCommonParams(bundle);
                    analyticsLogger.sendToAnalytics("QVBQX1VQREFURV9BVkFJTEFCTEVfRElBTE9H",
                            bundle);
                } catch (Exception exception) {
                    f_2.a()
                            .b(exception);
                }

                updateDialog.show(fragmentManager, "dialog_update_app");
                updateDialogShown = true;
            }
        }
        T = true;
    }

    @Override
    public void onStop() {
        // Hides and stops the timer while the screen is not visible; onResume restarts it from
        // vpnState.
        updateTimer(false);
        AdPreloader.AdPlacement placement = AdPreloader.AdPlacement.SPLASH;

        // The splash ad is preloaded with a 60000 ms argument only when AdPolicy allows it for the
        // current tracker counts.
        if (AdPolicy.isEligibleAfterIncrement(placement, tracker)) {
            adScheduler.loadAd(placement, null, 60000, true);
        }
        T = true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (splashAdPending) {
            AdPreloader.AdPlacement placement = AdPreloader.AdPlacement.SPLASH;

            // Uses AppConfig.adInterstitialTimeMs instead of the fixed 60000 used for preloads,
            // and hands the result to SplashAdCallback.
            if (AdPolicy.isEligible(placement, tracker)) {
                adScheduler.loadAd(placement, new SplashAdCallback(this),
                        AppConfig.adInterstitialTimeMs, true);
            }
        }
    }

    /**
     * Redraws with animation before applyState, so the status text already matches when applyState
     * leaves the screen on state 3. A failure in parsing or drawing is reported and the broadcast
     * is dropped.
     */
    public BroadcastReceiver connectionStateReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        MainFragment.this.updateStatusUi(
                                VpnState.fromString(intent.getStringExtra("state")),
                                true);
                        MainFragment.applyState(MainFragment.this,
                                VpnState.fromString(intent.getStringExtra("state")));

                        intent.getStringExtra("state");
                    } catch (Exception exception) {
                        f_2.a()
                                .b(exception);
                    }
                }
            };

    public BroadcastReceiver activityReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing key reads as 0, which matches no branch, so such a broadcast is
                    // ignored. Only keys 31 and 41 change the screen: 31 is drawn and applied as
                    // state 3, 41 as state 2.
                    int key = intent.getIntExtra("key", 0);
                    MainFragment fragment = MainFragment.this;

                    if (key != 31) {
                        if (key != 41) {
                            if (key != 61) {
                                if (key != 71) {
                                    return;
                                }
                                ContentPayload serializableContent = (ContentPayload) intent.getSerializableExtra("content");
                                return;
                            }
                            String stringExtra = intent.getStringExtra("content");
                            return;
                        }
                        MainFragment.this.updateStatusUi(2, true);
                        MainFragment.applyState(fragment, 2);
                    } else {
                        MainFragment.this.updateStatusUi(3, true);
                        MainFragment.applyState(fragment, 3);
                    }
                }
            };

    /**
     * Only states 2 and 3 have any effect here. For state 3, connectedAt is set before
     * updateTimer, so the timer counts from the connection; SystemClock.elapsedRealtime is the
     * same clock the Chronometer base uses. Then, in order, profileSource may be reset,
     * DetailActivity is started and the host activity finishes.
     */
    public static void applyState(MainFragment mainFragment, final int newState) {
        // On connection a DISCONNECT placement ad is preloaded with a 60000 ms argument, if
        // AdPolicy allows it.
        if (newState == 3 &&
                AdPolicy.isEligible(AdPreloader.AdPlacement.DISCONNECT, mainFragment.tracker)) {
            mainFragment.adScheduler.loadAd(AdPreloader.AdPlacement.DISCONNECT, null, 60000, true);
        }

        VpnState vpnState;
        // Always true; passed to updateTimer as shouldStart for state 3.
        final boolean applyState = true;

        if (newState == 3) {
            vpnState = mainFragment.vpnState;
            vpnState.connectedAt = SystemClock.elapsedRealtime();

        } else if (newState == 2) {
            // Clearing connectedAt makes the next timer start keep its old base instead of a stale
            // connection time.
            mainFragment.vpnState.connectedAt = null;
        }

        if (newState == 3) {
            mainFragment.updateTimer(applyState);
        } else if (newState == 2) {
            mainFragment.updateTimer(false);
        }

        if (newState == 3 && AppConfig.closeOnConnect) {
            mainFragment.profileSource.reset();
        }

        if (newState == 3) {
            Intent intent = new Intent(mainFragment.f0(), DetailActivity.class);
            mainFragment.startActivity(intent);
            mainFragment.f0()
                    .finish();
        }
    }

    /**
     * VpnService.prepare returns null once the user has consented. Otherwise the consent screen
     * opens with request code 1, and onActivityResult calls startVpn again after approval, which
     * then reaches connect().
     */
    public final synchronized void startVpn() {
        // Without network no consent is asked for; the error Snackbar offers a retry through
        // RefreshClickListener.
        if (ViewUtils.isNetworkConnected(g0())) {
            Intent intent = VpnService.prepare(g0());

            if (intent != null) {
                ((AnalyticsLogger) analyticsLogger).logEvent("VlBOX1JFUVVFU1RfUEVSTUlTU0lPTg");
                startActivityForResult(intent, 1);
            } else {
                connect();
            }
        } else {
            showError(R.string.network_issue);
        }
    }

    /**
     * markStarting runs on every path, including the one that leaves for SplashActivity when
     * profileSource is null. With a source, get(true) picks the profile: a non-null profile logs
     * success, draws state 1 and schedules statePoller; a null profile logs failure and offers a
     * retry.
     */
    public final void connect() {
        try {
            vpnState.markStarting();

            if (profileSource == null) {
                Intent intent = new Intent(g0(), SplashActivity.class);
                startActivity(intent);
                f0().finish();

            } else {
                ProxyConfig proxyConfig = profileSource.get(true);
                if (proxyConfig != null) {
                    AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.analyticsLogger;
                    Bundle bundle = new Bundle();

                    try {
                        bundle.putString(Constants.countryKey, proxyConfig.getCountry());
                        bundle.putInt("VlBOX05FWFRfU0VMRUNURURfQ09OTkVDVElPTl9HUk9VUA",
                                proxyConfig.getGroupId());
                        bundle.putBoolean(Constants.successKey, true);
                        analyticsLogger.addCommonParams(bundle);
                        analyticsLogger.sendToAnalytics("VlBOX1NUQVJUSU5HX1NFTEVDVEVEX1ZQTg",
                                bundle);
                    } catch (Exception exception) {
                        f_2.a()
                                .b(exception);
                    }

                    updateStatusUi(1, true);
                    // Example: a profile for which requiresDelay is false posts statePoller with
                    // delay 0, so it runs on the next pass of the main looper; otherwise it waits
                    // AppConfig.adCacheTimeoutMs.
                    long duration = vpnState.requiresDelay(proxyConfig) ? AppConfig.adCacheTimeoutMs : 0;
                    handler.postDelayed(statePoller, duration);
                    return;
                }

                AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.analyticsLogger;
                Bundle bundle = new Bundle();

                try {
                    bundle.putBoolean(Constants.successKey, false);
                    analyticsLogger.addCommonParams(bundle);
                    analyticsLogger.sendToAnalytics("VlBOX1NUQVJUSU5HX1NFTEVDVEVEX1ZQTg",
                            bundle);
                } catch (Exception exception) {
                    f_2.a()
                            .b(exception);
                }

                // Length -1 is Snackbar.LENGTH_SHORT; the Snackbar is anchored to the banner
                // container so it sits above it, and its retry action uses ResetClickListener.
                Snackbar snackbar = Snackbar.make(requireView(),
                        R.string.something_went_wrong, -1);
                snackbar.setAnchorView(binding.bannerAdView);
                snackbar.setAction(R.string.retry_text, new ResetClickListener(this));
                snackbar.show();
            }
        } catch (Exception exception1) {
            // Catches failures from the whole attempt, including markStarting and
            // profileSource.get, so a failed start only reports the exception.
            f_2.a()
                    .b(exception1);
        }
    }

    /**
     * With shouldStart true the timer is shown and started, using connectedAt as its base when
     * present; when the state is 2, connectedAt is cleared first, so the Chronometer keeps its
     * previous base. With false it is hidden and stopped, and its base is left unchanged.
     */
    public final void updateTimer(boolean shouldStart) {
        if (shouldStart) {
            VpnState vpnState = this.vpnState;
            if (vpnState.state() == 2) {
                vpnState.connectedAt = null;
            }

            Long connectedAt = vpnState.connectedAt;
            if (connectedAt != null) {
                binding.connectDuration.setBase(connectedAt);
            }
            // 0 is View.VISIBLE.
            binding.connectDuration.setVisibility(0);
            binding.connectDuration.start();
        } else {
            // 8 is View.GONE, so the hidden timer takes no layout space.
            binding.connectDuration.setVisibility(8);
            binding.connectDuration.stop();
        }
    }

    /**
     * Acts in both directions: a connected VPN gets a confirmation dialog, anything else starts a
     * connection through startVpn. Removing statePoller first keeps a pending poll from redrawing
     * state 2 after the user has acted. DisconnectAdListener calls this after its ad closes or
     * fails.
     */
    public final void requestDisconnect() {
        handler.removeCallbacks(statePoller);

        if (vpnState.isConnected()) {
            // Each branch increments its own PrefHelper counter in tracker before acting.
            PrefHelper.incrementCounter(tracker, "DBCN");
            BinaryQuestionDialog dialog = new BinaryQuestionDialog(g0(), E(R.string.disconnect_confirm_message), new StopRequestClickListener(this), DismissDialogClickListener.INSTANCE);
            dialog.nativeAd = nativeAd;

            try {
                FragmentManager manager = fragmentManager;
                // The dialog is shown only when a manager exists and manager.D is false; otherwise
                // the press does nothing visible.
                if (manager != null && !manager.D) {
                    dialog.show(manager, "dialog_confirm");
                }
            } catch (Exception exception) {
                f_2.a().b(exception);
            }
        } else {
            PrefHelper.incrementCounter(tracker, "CBCN");
            startVpn();
        }
    }

    // 2 shows the disconnected state, 3 the connected one; other non-zero states show the connecting text
    public void updateStatusUi(int state, boolean animate) {
        ProxyConfig proxyConfig = vpnState.getSelected();
        // With no selected profile the country code is the empty string, which is still passed to
        // getCountryName for states other than 2.
        String countryCode = proxyConfig != null ? proxyConfig.getCountryCode() : "";

        if (state == 2) {
            binding.vpnStatusText.setText(m().getString(R.string.vpn_is_off));
            binding.vpnStatusText.setTextColor(A().getColor(R.color.statusTextColor));
            binding.vpnStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_off_circle, 0, 0, 0);
        } else if (state == 3) {
            binding.vpnStatusText.setText(m().getString(R.string.vpn_is_on, ViewUtils.getCountryName(countryCode)));
            binding.vpnStatusText.setTextColor(A().getColor(R.color.statusTextColor));
            binding.vpnStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_on_circle, 0, 0, 0);
        } else if (state != 0) {
            binding.vpnStatusText.setText(m().getString(R.string.connecting, ViewUtils.getCountryName(countryCode)));
            binding.vpnStatusText.setTextColor(Color.parseColor("#54DBF0"));
            binding.vpnStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // State 2 limits playback to the range from 0 to the current progress and runs backward at
        // triple speed. For example, at progress 1.0 the button plays from 1.0 down to 0, while a
        // non-animated redraw jumps straight to 0.
        if (state == 2) {
            LottieAnimationView lottieAnimationView = binding.connectButton;
            float progress = lottieAnimationView.getProgress();

            lottieAnimationView.lottieDrawable.setMinAndMaxProgress(0.0F, progress);
            binding.connectButton.setSpeed(-3.0F);

            if (!animate) {
                binding.connectButton.setProgress(0.0F);
            } else {
                binding.connectButton.playAnimation();
            }
        } else if (state != 3) {
            // State 0 leaves the button untouched. State 1 plays from 0 to 0.7 at quarter speed.
            // Any other state resumes toward 0.7 from min(0.7, current): at 0.3 the button plays
            // 0.3 to 0.7, and at 0.9 the range collapses to 0.7..0.7.
            if (state != 1) {
                if (state != 0) {
                    float progress = Math.min(0.7F, binding.connectButton.getProgress());
                    binding.connectButton.lottieDrawable.setMinAndMaxProgress(progress, 0.7F);
                    LottieAnimationView lottieAnimationView = binding.connectButton;
                    lottieAnimationView.userActionsTaken.add(LottieAnimationView.UserActionTaken.PLAY_OPTION);
                    lottieAnimationView.lottieDrawable.resumeAnimation();
                }
            } else {
                binding.connectButton.setSpeed(0.25F);
                binding.connectButton.lottieDrawable.setMinAndMaxProgress(0.0F, 0.7F);
                binding.connectButton.playAnimation();
            }
        } else {
            // State 3 plays forward from the current progress to 1.0 at double speed, or jumps to
            // 1.0 without animation. VCTK is logged on every such redraw, including the
            // non-animated one from onResume.
            binding.connectButton.setSpeed(2.0F);
            LottieAnimationView lottieAnimationView = binding.connectButton;
            float progress = lottieAnimationView.getProgress();
            lottieAnimationView.lottieDrawable.setMinAndMaxProgress(progress, 1.0F);
            PrefHelper.incrementCounter(tracker, "VCTK");
            if (!animate) {
                binding.connectButton.setProgress(1.0F);
            } else {
                binding.connectButton.playAnimation();
            }
        }
    }

    /**
     * Builds a new AdView in code and adds it to the layout's banner container; it runs only when
     * forced or when the configured unit is enabled.
     */
    public final void setupBannerAd(boolean force) {
        if (force || AppConfig.bannerAdUnit.enable) {
            AdView bannerAdView = new AdView(i());
            bannerAdView.setAdUnitId(AppConfig.bannerAdUnit.adUnitId);

            Display defaultDisplayVar = i().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            defaultDisplayVar.getMetrics(outMetrics);
            float density = outMetrics.density;
            float width = outMetrics.widthPixels;
            // Width is truncated to whole dp by the cast, while the screen height below is
            // rounded.
            int widthDp = (int) (width / density);
            AdSize adSize = AdSize.BANNER;
            Handler mainHandler = y70.b;

            // Adaptive banner height derived from the screen size in dp
            Context context = i();
            Resources resources = (context.getApplicationContext() == null ? context :
                    context.getApplicationContext()).getResources();
            // -1 marks a screen height that could not be read; AdSize.INVALID is used then.
            int maxHeightDp = -1;

            if (resources != null &&
                    resources.getDisplayMetrics() != null &&
                    resources.getConfiguration() != null) {
                // Height in dp comes from the application context's resources when there is one,
                // and otherwise from the given context.
                maxHeightDp =
                        Math.round(resources.getDisplayMetrics().heightPixels / resources.getDisplayMetrics()
                                .density);
            }
            AdSize adaptiveSize;

            if (maxHeightDp == -1) {
                adaptiveSize = AdSize.INVALID;
            } else {
                // Example: a screen 411 dp wide and 891 dp high gives limit min(90, round(133.65))
                // = 90; width 411 falls under 432, so preferred = round(411 / 320 * 50) = 64, and
                // the size is 411 x 64. On a 300 dp high screen the limit is 45, but the floor of
                // 50 still gives 50.
                int maxHeightLimit = Math.min(90, Math.round(0.15F * maxHeightDp));
                int preferredHeight;
                if (widthDp > 655) {
                    preferredHeight = Math.round((float) widthDp / 728.0F * 90.0F);
                } else if (widthDp > 632) {
                    preferredHeight = 81;
                } else if (widthDp > 526) {
                    preferredHeight = Math.round((float) widthDp / 468.0F * 60.0F);
                } else if (widthDp > 432) {
                    preferredHeight = 68;
                } else {
                    preferredHeight = Math.round((float) widthDp / 320.0F * 50.0F);
                }

                int adaptiveBannerHeight =
                        Math.max(Math.min(preferredHeight, maxHeightLimit), 50);
                adaptiveSize = new AdSize(widthDp, adaptiveBannerHeight);
            }

            adaptiveSize.d = true;
            bannerAdView.setAdSize(adaptiveSize);
            bannerAdView.loadAd(AppConfig.bannerAdUnit.toAdRequest());
            binding.bannerAdView.setVisibility(0);
            binding.bannerAdView.addView(bannerAdView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. Any other result shows permission_denied whatever the request
        // code; an OK result with a code other than 1 does nothing.
        if (resultCode == -1) {
            if (requestCode == 1) {
                startVpn();
            }
        } else {
            showError(R.string.permission_denied);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateDialogShown = false;
        // Created once per fragment instance on the main looper; connect and requestDisconnect
        // post and remove statePoller through it.
        handler = new Handler(Looper.getMainLooper());
        updateDialog = new UpdateDialog();
    }

    public final void showError(int v) {
        try {
            // Length 0 is Snackbar.LENGTH_LONG. requireView throws IllegalStateException when the
            // fragment has no view, which switches to a Toast instead.
            Snackbar snackbar = Snackbar.make(requireView(), v, 0);
            snackbar.setAnchorView(binding.bannerAdView);
            snackbar.setAction(R.string.retry_text,new RefreshClickListener(this));
            snackbar.show();
        } catch (IllegalStateException illegalStateException) {
            f_2.a()
                    .b(illegalStateException);

            try {
                Context context = g0();
                // Toast length 0 is Toast.LENGTH_SHORT; a failure here is only reported.
                Toast.makeText(context, v, 0)
                        .show();
            } catch (Exception exception) {
                f_2.a()
                        .b(exception);
            }
        }
    }
}
