/*
 * Shows the connected-session screen. It binds the detail layout and fills country, IP and elapsed
 * time from the injected VpnState. Two broadcast receivers keep the down and up speed text
 * current; they are registered in onResume and removed in onPause. A DETAIL_NATIVE native ad is
 * attached when the view is built and detached in onStart, both under the adLoader lock.
 * AFTER_CONNECT loads are requested in onViewCreated and onStop behind AdPolicy checks, and
 * onStart chooses between an in-app review request and the rate-us dialog using preference flags
 * and the VCTK counter.
 */
package app.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.ads.nativetemplates.TemplateView;
import com.ixnoza.dinovpn.R;
import com.ixnoza.dinovpn.Services.AdServices.AdPolicy;
import com.ixnoza.dinovpn.Services.AdServices.AdPreloader;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.ads.NativeAdAttachTask;
import app.ads.NativeAdDetachTask;
import admanager.NativeAdManager;
import cb.AnalyticsTracker;
import app.config.AppConfig;
import app.config.DefaultPrefStore;
import app.config2.ProxyConfig;
import app.databinding.FragmentDetailsBinding;
import vpn.VpnState;
import o7.t0_2;
import utils.ViewUtils;

import t5.yf_2;

public class DetailFragment extends HiltDetailFragment {
    /**
     * Set in onCreateView only after every view is found, so any method that touches binding must
     * run after that.
     */
    public FragmentDetailsBinding binding;

    @Inject
    public VpnState connectionStats;

    @Inject
    public DefaultPrefStore prefs;

    @Inject
    public AdPreloader adManager;

    @Inject
    public NativeAdManager adLoader;

    @Inject
    public AnalyticsTracker analytics;

    /**
     * Created once in onCreate and reused, so onStart's isAdded check keeps this same instance
     * from being shown twice.
     */
    public RateUsDialog rateUsDialog;
    public static final int DEFAULT_INDEX = 0;
    public androidx.fragment.app.FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        // Always holds the last ID looked up, so after a break it names the view that was not
        // found.
        int missingId;
        // Every bound view must exist; a missing one breaks out to the error below.
        lookup:
        {
            missingId = R.id.closeButton;
            ImageButton closeButton = (ImageButton) ViewUtils.findChildViewById(view, missingId);
            if (closeButton == null) break lookup;
            missingId = R.id.closeButtonProgress;
            ProgressBar closeButtonProgress = (ProgressBar) ViewUtils.findChildViewById(view, missingId);
            if (closeButtonProgress == null) break lookup;
            missingId = R.id.countryText;
            TextView countryText = (TextView) ViewUtils.findChildViewById(view, missingId);
            if (countryText == null) break lookup;
            missingId = R.id.detailDownSpeed;
            TextView detailDownSpeed = (TextView) ViewUtils.findChildViewById(view, missingId);
            if (detailDownSpeed == null) break lookup;
            missingId = R.id.detailUpSpeed;
            TextView detailUpSpeed = (TextView) ViewUtils.findChildViewById(view, missingId);
            if (detailUpSpeed == null) break lookup;
            missingId = R.id.divider2;
            View divider2 = ViewUtils.findChildViewById(view, missingId);
            if (divider2 == null) break lookup;
            missingId = R.id.divider3;
            View divider3 = ViewUtils.findChildViewById(view, missingId);
            if (divider3 == null) break lookup;
            missingId = R.id.divider4;
            View divider4 = ViewUtils.findChildViewById(view, missingId);
            if (divider4 == null) break lookup;
            missingId = R.id.downImage;
            ImageView downImage = (ImageView) ViewUtils.findChildViewById(view, missingId);
            if (downImage == null) break lookup;
            missingId = R.id.elapsedTime;
            Chronometer elapsedTime = (Chronometer) ViewUtils.findChildViewById(view, missingId);
            if (elapsedTime == null) break lookup;
            missingId = R.id.elapsedTimeTitle;
            TextView elapsedTimeTitle = (TextView) ViewUtils.findChildViewById(view, missingId);
            if (elapsedTimeTitle == null) break lookup;
            missingId = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewUtils.findChildViewById(view, missingId);
            if (guideline2 == null) break lookup;
            missingId = R.id.ipText;
            TextView ipText = (TextView) ViewUtils.findChildViewById(view, missingId);
            if (ipText == null) break lookup;
            missingId = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewUtils.findChildViewById(view, missingId);
            if (linearLayout == null) break lookup;
            missingId = R.id.linearLayout2;
            LinearLayout linearLayout2 = (LinearLayout) ViewUtils.findChildViewById(view, missingId);
            if (linearLayout2 == null) break lookup;
            missingId = R.id.linearLayout3;
            LinearLayout linearLayout3 = (LinearLayout) ViewUtils.findChildViewById(view, missingId);
            if (linearLayout3 == null) break lookup;
            missingId = R.id.native_ad_placeholder;
            TemplateView nativeAdPlaceholder = (TemplateView) ViewUtils.findChildViewById(view, missingId);
            if (nativeAdPlaceholder == null) break lookup;
            missingId = R.id.upImage;
            ImageView upImage = (ImageView) ViewUtils.findChildViewById(view, missingId);
            if (upImage == null) break lookup;

            // The inflated fragment_details root is cast to ConstraintLayout; any other root type
            // would throw ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new FragmentDetailsBinding(root, closeButton, closeButtonProgress, countryText,
                    detailDownSpeed, detailUpSpeed, divider2, divider3, divider4,
                    downImage, elapsedTime, elapsedTimeTitle, guideline2,
                    ipText, linearLayout, linearLayout2, linearLayout3, nativeAdPlaceholder,
                    upImage);
            // Kept for onStart, which shows the rate-us dialog through it.
            fragmentManager = f0().getSupportFragmentManager();

            // The attach here and the detach in onStart lock the same adLoader, so these two
            // DETAIL_NATIVE updates cannot interleave.
            synchronized (adLoader) {
                adLoader.loadAd(NativeAdManager.AdSlot.DETAIL_NATIVE,
                        new NativeAdLoadedListener(this), new NativeAdAttachTask(adLoader));
            }

            binding.closeButton.setOnClickListener(new OpenMainClickListener(this));

            // When isEligibleAfterIncrement passes, the close button is hidden behind its spinner
            // and EnableAdsRunnable is posted to the main looper after AppConfig.fetchDelayMs.
            // Otherwise the button is usable at once.
            if (AdPolicy.isEligibleAfterIncrement(AdPreloader.AdPlacement.AFTER_CONNECT, prefs)) {
                setCloseButtonVisible(false);
                new Handler(Looper.getMainLooper()).postDelayed(new EnableAdsRunnable(this), AppConfig.fetchDelayMs);
            } else {
                setCloseButtonVisible(true);
            }

            // Errors while filling the labels are only logged and the root is still returned, so a
            // bad VpnState value leaves default text instead of failing the view.
            try {
                ProxyConfig selectedConfig = connectionStats.getSelected();
                String ipAddress = connectionStats.ipAddress;
                // With no selected config the country text keeps its layout value. A config with a
                // null name shows "-". Otherwise the text is t0_2.p(countryCode), a space, then
                // the name.
                if (selectedConfig != null) {
                    String countryName = selectedConfig.getCountryName();
                    String countryCode = selectedConfig.getCountryCode();
                    binding.countryText.setText(countryName != null ? String.format("%s %s", t0_2.p(countryCode), countryName) : "-");
                }
                binding.ipText.setText(ipAddress != null ? ipAddress : "-");
                refreshTimer();
            } catch (Exception ex) {
                l8.f_2.a().b(ex);
            }

            return root;
        }
        // Reached only through a break; getResourceName turns missingId into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rateUsDialog = new RateUsDialog();
    }

    /**
     * Exactly one of the close button and its progress spinner is visible: true shows the button,
     * false shows the spinner.
     */
    public final void setCloseButtonVisible(boolean visible) {
        binding.closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.closeButtonProgress.setVisibility(visible ? View.GONE : View.VISIBLE);
    }


    public final void refreshTimer() {
        // When state() returns 2 the stored start is cleared, so the chronometer keeps its
        // current base.
        if (connectionStats.state() == 2) {
            connectionStats.connectedAt = null;
        }

        // A null start leaves the chronometer's base as it was, but start() is still called, so
        // the display ticks either way.
        Long startTime = connectionStats.connectedAt;
        if (startTime != null) {
            binding.elapsedTime.setBase(startTime);
        }
        binding.elapsedTime.start();
    }

    /**
     * Each speed string is split on '-' and shown as its second part above its first, so "5
     * KB/s-↓" displays "↓" over "5 KB/s". A string with no '-' gives one part, so index 1 throws;
     * the catch logs it and shows both strings unchanged. A null duration skips every update.
     */
    public final void updateStats(String duration, String downSpeed, String upSpeed) {
        if (duration != null) {
            try {
                final String[] download = downSpeed.split("-");
                final String[] upload = upSpeed.split("-");

                binding.detailDownSpeed.setText(download[1] + "\n" + download[0]);
                binding.detailUpSpeed.setText(upload[1] + "\n" + upload[0]);
            } catch (Exception e) {
                l8.f_2.a().b(e);
                binding.detailDownSpeed.setText(downSpeed);
                binding.detailUpSpeed.setText(upSpeed);
            }
        }
    }


    public BroadcastReceiver vpnStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only intents whose "key" extra is 100 are handled. "content" is split on '-',
                // with part 1 sent as download and part 0 as upload, so "a-b" shows b as down and
                // a as up. Those parts can hold no '-', so updateStats shows them through its
                // catch branch as they are. A missing content extra throws inside the try and is
                // only logged.
                if (intent.getIntExtra("key", 0) == 100) {
                    final String sendUp = intent.getSerializableExtra("content").toString();
                    final String[] sent = sendUp.split("-");
                    updateStats("", sent[1].trim(), sent[0].trim());
                }
            } catch (Exception ex) {
                l8.f_2.a().b(ex);
            }
        }
    };

    public BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Missing byte extras become "", which updateStats shows through its catch branch
                // as empty text; a null duration makes the whole update a no-op.
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");
                updateStats(intent.getStringExtra("duration"),
                        byteIn == null ? "" : byteIn,
                        byteOut == null ? "" : byteOut);
            } catch (Exception ex) {
                l8.f_2.a().b(ex);
            }
        }
    };

    /**
     * Undoes exactly what onResume registered, through the same channels. Unregistering a receiver
     * that was never registered throws, so onResume and onPause must stay paired.
     */
    @Override
    public void onPause() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager
                .getInstance(g0())
                .unregisterReceiver(connectionReceiver);

        g0().unregisterReceiver(vpnStatusReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resets both speed labels before any broadcast arrives; these strings contain no '-', so
        // updateStats shows them as given.
        updateStats("", "0 B/s\u2193", "0 B/s\u2191");
        androidx.localbroadcastmanager.content.LocalBroadcastManager
                .getInstance(g0())
                .registerReceiver(connectionReceiver, new IntentFilter("connectionState"));

        // Only this app's own broadcasts reach the receiver: other apps can't fake the state.
        if (Build.VERSION.SDK_INT >= 33) {
            g0().registerReceiver(vpnStatusReceiver, new IntentFilter("com.v2ray.ang.action.activity"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            g0().registerReceiver(vpnStatusReceiver, new IntentFilter("com.v2ray.ang.action.activity"));
        }
        // Resyncs the chronometer on every return to the foreground, since onStop stopped it.
        refreshTimer();
        super.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The DFVC counter goes up once per view creation.
        helpers.PrefHelper.incrementCounter(prefs, "DFVC");

        // The third argument is the larger of adInterstitialTimeMs and fetchDelayMs; for example,
        // 3000 and 5000 give 5000.
        if (AdPolicy.isEligible(AdPreloader.AdPlacement.AFTER_CONNECT, prefs)) {
            adManager.loadAd(
                    AdPreloader.AdPlacement.AFTER_CONNECT,
                    new AdLoadCallback(this),
                    Math.max(AppConfig.adInterstitialTimeMs, AppConfig.fetchDelayMs),
                    true);
        }
    }

    @Override
    public void onStop() {
        // Stops the chronometer, which refreshTimer restarts from onResume.
        binding.elapsedTime.stop();
        // A second AFTER_CONNECT load, with no callback and 60000 as its third argument, is
        // requested only when isEligibleAfterIncrement passes.
        if (AdPolicy.isEligibleAfterIncrement(AdPreloader.AdPlacement.AFTER_CONNECT, prefs)) {
            adManager.loadAd(
                    AdPreloader.AdPlacement.AFTER_CONNECT,
                    null,
                    60000,
                    true
            );
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        synchronized (adLoader) {
            adLoader.loadAd(NativeAdManager.AdSlot.DETAIL_NATIVE,
                    null, new NativeAdDetachTask(adLoader));
        }

        boolean showRateUs;

        // With ads enabled and RUDSA set, a RULAD time less than one whole day old blocks the
        // review. TimeUnit.DAYS.convert truncates, so 23 h gives 0 and blocks, while 25 h gives 1
        // and passes to shouldShowRateUs. With no RULAD stored, the counter check decides alone.
        if (AppConfig.adsEnabled && prefs.preferences.getBoolean("RUDSA", false)) {
            Date lastReviewTime = prefs.getDate("RULAD", null);
            if(lastReviewTime != null) {
                Date currentDate = new Date();
                long diffInMillis = currentDate.getTime() - lastReviewTime.getTime();
                if(TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS) < 1) {
                    showRateUs = false;
                } else {
                    showRateUs = shouldShowRateUs();
                }
            } else {
                showRateUs = shouldShowRateUs();
            }
        } else {
            showRateUs = false;
        }

        // A true result requests the review flow only while i() is non-null and not destroyed,
        // preferring the application context; any failure is logged.
        if (showRateUs) {
            try {
                if (i() != null && !i().isDestroyed()) {
                    final Activity activity = i();
                    final Context context = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
                    final yf_2 manager = new yf_2(new t7.f_2(context));
                    manager.requestReviewFlow()
                            .addOnCompleteListener(new t9.c0_2(this, manager));
                }
            } catch (Exception ex) {
                l8.f_2.a().b(ex);
            }
        } else {
            // When RUDSA is false, the first branch skipped the counter check, so it is made here.
            // A pass stores RULAD, shows the dialog unless this instance is already added, and
            // logs an analytics event.
            if((!prefs.preferences.getBoolean("RUDSA", false) && shouldShowRateUs())) {
                if (rateUsDialog != null && !rateUsDialog.isAdded()) {
                    rateUsDialog.show(fragmentManager, "dialog_rate_us");
                    analytics.logEvent("QVBQX1JBVEVfVVNfRElBTE9HX1NIT1dO");
                }
            }
        }
        super.onStart();
    }

    /**
     * True only for a nonzero VCTK counter that is a multiple of AppConfig.rateUsConnectInterval.
     * With an interval of 5, counters 5 and 10 pass, while 0 and 7 fail. A pass also stores the
     * current time under RULAD, which onStart's one-day check reads. The interval must be nonzero,
     * since % by zero throws ArithmeticException.
     */
    public final boolean shouldShowRateUs() {
        int counter = prefs.preferences.getInt("VCTK", 0);
        if (counter != 0 && counter % AppConfig.rateUsConnectInterval == 0) {
            Date now = new Date();
            prefs.beginEdit();
            prefs.editor.putLong("RULAD", now.getTime());
            prefs.endEdit();
            return true;
        }
        return false;
    }
}
