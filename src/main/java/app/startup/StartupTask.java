package app.startup;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

import app.config.AnalyticsLogger;
import app.events.CampaignTask;
import config.ConfigSource;

/**
 * The splash's second start-up task beside the config load: records the start (with this task's
 * name as the event's source) and is done.
 */
public class StartupTask implements ConfigSource {
    public final AnalyticsLogger analytics;

    public StartupTask(Context context) {
        this.analytics = new AnalyticsLogger(context);
    }

    @Override
    public void start(CountDownLatch latch, Callback callback) {
        analytics.logEventWithCallback("QVBQX1NUQVJUVVBfVEFTS19ET05F", new CampaignTask(this, 0));
        callback.onTaskComplete();
        latch.countDown();
    }
}
