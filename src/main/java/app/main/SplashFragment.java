/*
 * Runs the launch screen. On view creation it records a first-open time once, bumps the AOTK
 * counter, starts a countdown and sets the bar to 30. When online, startLoading dispatches
 * configManager and startupTask through a MultiTaskHandler; its listener moves the bar to 70 or 98
 * and, on success, calls navigateAfterSplash, which opens DetailActivity when vpnState is
 * connected and MainActivity otherwise. Failures or a missing network show an error through
 * showError and swap the loading views for the retry button with toggleRetryLayout. setProgress
 * only moves the bar forward, caps it at 99 and posts each change to the UI thread as a mode 0
 * ProgressUpdater.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.ixnoza.dinovpn.Controllers.DetailActivity;
import com.ixnoza.dinovpn.Controllers.MainActivity;
import com.ixnoza.dinovpn.R;

import app.common.ProfileSource;
import app.config.AppConfig;
import app.config.DefaultPrefStore;
import app.multitask.MultiTaskHandler;
import app.policy.ServerPolicy;
import app.startup.StartupTask;
import app.tasks.TaskExecutor;
import vpn.VpnState;
import async.DelayedAction;
import config.ConfigManager;
import app.events.DispatchRunnable;
import utils.ViewUtils;

import java.util.Date;

import javax.inject.Inject;

import t5.FragmentSplashBinding;

public class SplashFragment extends HiltSplashFragment {

    /**
     * Set in onCreateView; every method here reads its views through it, so none may run before
     * the view exists.
     */
    public FragmentSplashBinding binding;

    @Inject
    public ConfigManager configManager;

    @Inject
    public TaskExecutor taskExecutor;

    @Inject
    public StartupTask startupTask;

    @Inject
    public DefaultPrefStore prefs;

    @Inject
    public VpnState vpnState;

    /**
     * Built from AppConfig.loadingMessages and AppConfig.altSelectMode, with Integer.MAX_VALUE as
     * the third argument; onViewCreated resets it right after loading starts.
     */
    public final ProfileSource<String> retryDelay = ServerPolicy.create(AppConfig.loadingMessages, AppConfig.altSelectMode, Integer.MAX_VALUE);
    /**
     * Passed as ProgressUpdater's mode, where 0 selects the progress-bar update.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        // Always holds the last ID looked up, so after a break it names the view that was not
        // found.
        int missingId;
        // Every bound view must exist; a missing one breaks out to the error below.
        lookup:
        {
            missingId = R.id.loadingText;
            TextView loadingText = (TextView) ViewUtils.findChildViewById(view, missingId);
            if (loadingText == null) break lookup;
            missingId = R.id.progressBar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewUtils.findChildViewById(view, missingId);
            if (progressBar == null) break lookup;
            missingId = R.id.progressText;
            TextView progressText = (TextView) ViewUtils.findChildViewById(view, missingId);
            if (progressText == null) break lookup;
            missingId = R.id.retryButton;
            Button retryButton = (Button) ViewUtils.findChildViewById(view, missingId);
            if (retryButton == null) break lookup;

            ConstraintLayout root = (ConstraintLayout) view;
            binding = new FragmentSplashBinding(root, loadingText, progressBar, progressText, retryButton);
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // FODK is written only when no date is stored yet, so it keeps the first open time across
        // later launches.
        if (prefs.getDate("FODK", null) == null) {
            Date now = new Date();
            prefs.beginEdit();
            prefs.editor.putLong("FODK", now.getTime());
            prefs.endEdit();
        }

        helpers.PrefHelper.incrementCounter(prefs, "AOTK");

        binding.retryButton.setOnClickListener(new NetworkRetryClickListener(this));
        binding.progressBar.setIndicatorColor(A().getColor(R.color.appLogoPrimaryColor));
        binding.progressBar.setTrackColor(A().getColor(R.color.appLogoSecondaryColor));

        // The countdown starts whether or not a network is found; toggleRetryLayout(false) starts
        // a fresh one.
        new RetryCountdownTimer(this, AppConfig.startHoldTime, 1000L).start();
        // Raises the bar to 30 from a lower value; setProgress leaves a bar already at 30 or more
        // alone.
        setProgress(30, false);

        // When isNetworkConnected(f0()) is false, no loading starts; an error and the retry button show
        // instead.
        if (ViewUtils.isNetworkConnected(f0())) {
            startLoading();
            retryDelay.reset();
            scheduleTimeout();

        } else {
            showError(R.string.network_issue);
            toggleRetryLayout(true);

        }
    }

    /**
     * A new MultiTaskHandler is built on each call, so a retry does not reuse earlier tasks.
     */
    public final void startLoading() {
        final MultiTaskHandler multiTask = new MultiTaskHandler(taskExecutor);

        // Two tasks are queued, so dispatch receives 2 as its count.
        multiTask.tasks.add(multiTask.new PendingTask(configManager, 0L));
        multiTask.tasks.add(multiTask.new PendingTask(startupTask, 0L));
        try {
            synchronized (multiTask) {
                multiTask.dispatch(
                        new MultiTaskHandler.Listener() {
                            @Override
                            public void onProgress(int taskIndex, int totalTasks, int progressValue) {
                                // A progressValue of 1 maps to 70 and any other value maps to 98.
                                // setProgress ignores a target at or below the bar, so 70 arriving
                                // after 98 does nothing.
                                setProgress(progressValue == 1 ? 70 : 98, false);
                            }

                            @Override
                            public void onFinished(int taskIndex, int totalTasks, boolean networkTaskMissing) {
                                // Fails when showOnAppStart is off, networkTaskMissing is false,
                                // or configManager.result is null. The error shows on the main thread,
                                // and the calling thread goes back to its pool.
                                if (!AppConfig.showOnAppStart || !networkTaskMissing || configManager.result == null) {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                setProgress(0, false);
                                                showError(R.string.loading_app_error);
                                                toggleRetryLayout(true);
                                            } catch (Exception ex) {
                                                l8.f_2.a().b(ex);
                                            }
                                        }
                                    });
                                } else {
                                    setProgress(98, false);
                                    navigateAfterSplash(SplashFragment.this);
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Same success steps as the passing case of onFinished.
                                setProgress(98, false);
                                navigateAfterSplash(SplashFragment.this);
                            }
                        },
                        AppConfig.startHoldTime,
                        multiTask.tasks.size(),
                        0);
            }
        } catch (RuntimeException ex) {
            setProgress(0, false);
            l8.f_2.a()
                    .b(ex);
        }
    }

    public final void showError(int stringId) {
        try {
            // requireView throws IllegalStateException when there is no view, which sends the
            // message to a short toast instead. The snackbar's retry action uses the same listener
            // as the retry button.
            final Snackbar snackbar = Snackbar.make(requireView(), stringId, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.retry_text, new NetworkRetryClickListener(this));
            snackbar.show();

        } catch (IllegalStateException ex) {
            l8.f_2.a().b(ex);

            try {
                Toast.makeText(g0(), stringId, Toast.LENGTH_SHORT).show();
            } catch (Exception subEx) {
                l8.f_2.a().b(subEx);
            }
        }

    }

    /**
     * Navigates only while i() is non-null: the MASFS counter goes up, the chosen activity starts,
     * then f0() is finished. Otherwise the retry layout and a generic error are shown.
     */
    public static void navigateAfterSplash(SplashFragment actContext) {
        if (actContext.i() != null) {
            helpers.PrefHelper.incrementCounter(actContext.prefs, "MASFS");
            Intent returnIntent;
            if (actContext.vpnState.isConnected()) {
                returnIntent = new Intent(actContext.f0(), DetailActivity.class);
            } else {
                returnIntent = new Intent(actContext.f0(), MainActivity.class);
            }
            actContext.startActivity(returnIntent);
            actContext.f0().finish();
        } else {
            actContext.toggleRetryLayout(true);
            actContext.showError(R.string.something_went_wrong);
        }
    }

    /**
     * true hides the bar and texts and shows the retry button. false restores them and restarts
     * the countdown. Off the main thread the call is reposted through runOnUiThread, or, with i()
     * null, only a toast is posted to the main looper.
     */
    public final void toggleRetryLayout(boolean isTimeout) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (isTimeout) {
                binding.progressBar.setVisibility(View.GONE);
                binding.loadingText.setVisibility(View.GONE);
                binding.progressText.setVisibility(View.GONE);
                // Straight to 0: setProgress drops a target below the bar.
                new ProgressUpdater(this, 0, DEFAULT_INDEX).run();
                binding.retryButton.setVisibility(View.VISIBLE);
            } else {
                binding.loadingText.setText(R.string.splash_initial_loading_text);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressText.setVisibility(View.VISIBLE);
                // A fresh countdown starts each time the loading views are restored, matching
                // onViewCreated.
                new RetryCountdownTimer(this, AppConfig.startHoldTime, 1000L).start();
                binding.loadingText.setVisibility(View.VISIBLE);
                binding.retryButton.setVisibility(View.GONE);
            }

        } else if (i() != null) {
            f0().runOnUiThread(
                    new DispatchRunnable(this, 2)
            );
        } else if (m() != null) {
            final Context context = m();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        l8.f_2.a().b(ex);
                    }
                }
            });
        } else l8.f_2.a()
                .b(new RuntimeException(
                        "Custom Error: Could not run toggleRetryAndLoadingLayout functionality correctly"
                ));
    }

    /**
     * Posts DelayedAction with mode 1 after AppConfig.loadingMessageInterval; onViewCreated calls
     * this once, and only when online.
     */
    public final void scheduleTimeout() {
        new Handler(Looper.getMainLooper()).postDelayed(
                new DelayedAction(this, 1),
                AppConfig.loadingMessageInterval
        );
    }

    /**
     * Moves the bar forward only; with count true, the value is added to the current one. For
     * example, with the bar at 30, setProgress(40, true) gives 70 and posts it, while
     * setProgress(20, false) returns at once. Targets above 99 are capped, so 120 shows 99.
     * Nothing is posted while i() is null.
     */
    public final void setProgress(int progress, boolean count) {
        int progressValue = binding.progressBar.getProgress();

        if (count) {
            progress += progressValue;
        }

        if (progressValue >= progress) {
            return;
        }

        progress = Math.min(progress, 99);

        if (i() != null) {
            f0().runOnUiThread(
                    new ProgressUpdater(this, progress, DEFAULT_INDEX)
            );
        }
    }

}
