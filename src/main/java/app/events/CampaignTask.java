/*
 * Bundles several callbacks over one target object: a deferred handler, a cache-freshness
 * predicate, an analytics bundle filler, a loop over c4.q_2 items, an impression logger for in-app
 * messages and a pass-through mapping. Only fill() reads kind. Every other method casts target to
 * its own type and ignores kind, so each instance serves one use. run() starts an impression path
 * that RemoteDataTask.onSuccess completes and PayloadSender.a sends.
 */
package app.events;

import android.os.Bundle;
import android.util.Log;

import admanager.NativeAdManager;
import constants.Constants;
import app.config2.ProxyConfig;
import cb.AnalyticsTracker;
import app.main.ConnectionManager;
import config.ConfigSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import t9.s0;
import t9.y0;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * kind selects the fill branch: 5 for a connection update, 6 for an ad status, and anything
 * else for a ConfigSource.
 */
public final class CampaignTask implements k4.b_2.a_2, Predicate, Action, Function, Deferred.DeferredHandler, AnalyticsTracker.BundleFiller {
    public final int kind;
    public final Object target;

    public CampaignTask(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void handle(Provider deferred) {
        y0 y0Var = (y0) this.target;
        Objects.requireNonNull(y0Var);
        // Stores whatever the provider yields into y0Var.a; a null target throws before get() is
        // called.
        y0Var.a = deferred.get();
    }

    @Override
    public final boolean test(Object obj) {
        t9.h_2 cacheClient = (t9.h_2) this.target;
        qa.e_2 cacheExpirationFetched = (qa.e_2) obj;
        Objects.requireNonNull(cacheClient);
        long expiration = cacheExpirationFetched.z();
        long now = cacheClient.c.a();
        File file = new File(cacheClient.b.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        boolean fresh = false;
        // A nonzero expiration decides alone and the cache file is not checked: with expiration
        // 5000, now 4999 is fresh and now 5000 is stale.
        if (expiration != 0L) {
            if (now < expiration) {
                fresh = true;
            }
        } else {
            // With no expiration and no cache file the predicate answers true.
            if (!file.exists()) {
                return true;
            }
            // Without an expiration the cache file is valid for one day
            long lastModified = file.lastModified();
            // Example: lastModified 1,000,000 ms stays fresh while now is below 87,400,000, since
            // one day is 86,400,000 ms.
            if (now < TimeUnit.DAYS.toMillis(1L) + lastModified) {
                fresh = true;
            }
        }
        return fresh;
    }

    @Override
    public final void fill(Bundle bundle) {
        switch (this.kind) {
            case 5:
                ConnectionManager.UpdateTask task = (ConnectionManager.UpdateTask) this.target;
                ProxyConfig mCurrentServer = task.outer.vpnState.getSelected();
                boolean selected = false;
                // Country and server id are added only when a server is selected and state()
                // equals 3; otherwise only the connected flag goes in, as false.
                if (mCurrentServer != null && task.outer.vpnState.state() == 3) {
                    bundle.putString(Constants.KEY_SERVER_COUNTRY, mCurrentServer.getCountry());
                    bundle.putInt("VlBOX05FWFRfU0VMRUNURURfQ09OTkVDVElPTl9HUk9VUA", mCurrentServer.getId());
                    selected = true;
                }
                bundle.putBoolean(Constants.KEY_CONNECTED, selected);
                return;
            case 6:
                NativeAdManager.Status status = (NativeAdManager.Status) this.target;
                bundle.putString(Constants.KEY_AD_STATUS, status.toString());
                return;
            default:
                // Records the runtime class's simple name, so each ConfigSource subclass reports
                // its own name.
                bundle.putString(Constants.KEY_SOURCE_NAME, ((ConfigSource) this.target).getClass().getSimpleName());
                return;
        }
    }

    @Override
    public final Object g() {
        v_2 initializer = (v_2) this.target;
        // Every c4.q_2 from initializer.b.J() goes to initializer.c.b with the fixed second
        // argument 1; DispatchRunnable kind 0 hands this task to initializer.d.n.
        for (c4.q_2 item : initializer.b.J()) {
            initializer.c.b(item, 1);
        }
        return null;
    }

    @Override
    public final void run() {
        t9.w_2 displayTask = (t9.w_2) this.target;
        s0 metrics = displayTask.f;
        x9.i_2 message = displayTask.h;
        Objects.requireNonNull(metrics);
        // When message.b.isTestMessage is true, impression and conversion logging are skipped, but listeners
        // below are still notified.
        if (!message.b.isTestMessage) {
            // The String delivered to this success listener feeds RemoteDataTask.onSuccess, which
            // builds and sends the impression payload separately from the fiam_impression call
            // below.
            metrics.c.getId().addOnSuccessListener(new RemoteDataTask(metrics, message));
            boolean countAsConversion = false;
            x9.a_2 action;
            switch (message.a) {
                // A card counts as a conversion only when metrics.b is false for both f and g; one
                // true result leaves it false.
                case CARD: {
                    x9.f_2 card = (x9.f_2) message;
                    boolean noPrimaryAction = !metrics.b(card.f);
                    boolean noSecondaryAction = !metrics.b(card.g);
                    if (noPrimaryAction && noSecondaryAction) {
                        countAsConversion = true;
                    }
                    break;
                }
                case MODAL:
                    action = ((x9.j_2) message).f;
                    countAsConversion = !metrics.b(action);
                    break;
                case BANNER:
                    action = ((x9.c_2) message).f;
                    countAsConversion = !metrics.b(action);
                    break;
                case IMAGE_ONLY:
                    action = ((x9.h_2) message).d;
                    countAsConversion = !metrics.b(action);
                    break;
                // Any other message type keeps countAsConversion false after logging the error.
                default:
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                    break;
            }
            metrics.c(message, "fiam_impression", countAsConversion);
        }
        // Each listener is submitted to the shared executor t9.o_2.f, so completion order need not
        // follow map order.
        Iterator it = metrics.f.d.values().iterator();
        while (it.hasNext()) {
            t9.o_2.e_2 listener = (t9.o_2.e_2) it.next();
            ThreadPoolExecutor executor = t9.o_2.f;
            Objects.requireNonNull(listener);
            executor.execute(new t9.n_2(listener, message));
        }
    }

    @Override
    public final Object apply(Object obj) {
        pa.c_2 campaign = (pa.c_2) this.target;
        Boolean isAppForeground = (Boolean) obj;
        // Returns the campaign unchanged whatever flag arrives, so a stream maps each foreground
        // value to this campaign.
        return campaign;
    }
}
