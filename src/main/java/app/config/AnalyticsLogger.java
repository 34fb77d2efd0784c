/*
 * Sends named analytics events to Firebase Analytics and adds shared parameters to each event's
 * Bundle. The constructor posts a g1_2, built from the SDK's measurement object and the session
 * user id (or "UNKNOWN" when that id is null), to the SDK's executor. logEvent and
 * logEventWithCallback each build a fresh Bundle. The callback variant first lets a filler add
 * entries. Both then add the common IP and device fields, which AppConfig flags control, and call
 * sendToAnalytics. sendToAnalytics decodes and trims the name, logs the event and subscribes to
 * push topics named by certain Bundle ints. Any exception along that path goes to f_2.a().b and
 * the event is dropped.
 */
package app.config;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import cb.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnoza.dinovpn.Helpers.NativeHelper;
import com.ixnoza.dinovpn.Services.BackgroundServices.PushNotificationService;

import db.SessionData;

import l8.f_2;
import z5.g1_2;
import z5.g2_2;

public class AnalyticsLogger implements AnalyticsTracker {
    public final FirebaseAnalytics analytics;
    public final Context context;

    public AnalyticsLogger(Context context) {
        this.context = context;
        this.analytics = FirebaseAnalytics.getInstance(context);
        String userId = SessionData.userId;
        userId = userId != null ? userId : "UNKNOWN";
        // handed to the analytics SDK's executor
        g2_2 measurement = analytics.a;
        measurement.a.execute(new g1_2(measurement, userId));
    }

    /**
     * Key names are stored Base64-encoded and decoded on every call with flags 0 (Base64.DEFAULT).
     * With logUserInfo on, the boolean under the first key is true when ipInfo is present and
     * false when it is null, and the other IP fields are added only in the first case. Device
     * fields depend only on logDeviceInfo. NativeHelper.initialize runs last with the bundle as
     * filled so far, even when both flags are off.
     */
    public final void addCommonParams(Bundle bundle) {
        if (AppConfig.logUserInfo) {
            if (SessionData.ipInfo != null) {
                bundle.putBoolean(new String(Base64.decode("dXNlci5pc1JlYWR5", 0)), true);
                bundle.putString(new String(Base64.decode("dXNlci5jb3VudHJ5", 0)), SessionData.ipInfo.country);
                bundle.putString(new String(Base64.decode("dXNlci5jaXR5", 0)), SessionData.ipInfo.city);
                bundle.putString(new String(Base64.decode("dXNlci5pc3A", 0)), SessionData.ipInfo.isp);
                bundle.putString(new String(Base64.decode("dXNlci5vcmc", 0)), SessionData.ipInfo.org);
                bundle.putString(new String(Base64.decode("dXNlci5hcw", 0)), SessionData.ipInfo.as);
                bundle.putBoolean(new String(Base64.decode("dXNlci5tb2JpbGU", 0)), SessionData.ipInfo.mobile);
                bundle.putBoolean(new String(Base64.decode("dXNlci5wcm94eQ", 0)), SessionData.ipInfo.proxy);
                bundle.putBoolean(new String(Base64.decode("dXNlci5ob3N0aW5n", 0)), SessionData.ipInfo.hosting);
            } else {
                bundle.putBoolean(new String(Base64.decode("dXNlci5pc1JlYWR5", 0)), false);
            }
        }

        if (AppConfig.logDeviceInfo) {
            bundle.putString(new String(Base64.decode("QnVpbGQuREVWSUNF", 0)), Build.DEVICE);
            bundle.putString(new String(Base64.decode("QnVpbGQuQlJBTkQ", 0)), Build.BRAND);
            bundle.putString(new String(Base64.decode("QnVpbGQuTU9ERUw", 0)), Build.MODEL);
        }

        NativeHelper.initialize(this.context, bundle);
    }

    public void logEvent(String eventName) {
        Bundle params = new Bundle();
        try {

            addCommonParams(params);

            sendToAnalytics(eventName, params);

        } catch (Exception e) {
            // The exception is not rethrown, so a failing event is skipped and the caller carries
            // on.
            f_2.a().b(e);
        }
    }

    public final void sendToAnalytics(String eventName, Bundle params) {
        // Callers pass the event name Base64-encoded. Input that is not valid Base64 makes decode
        // throw IllegalArgumentException, which logEvent and logEventWithCallback catch.
        eventName = new String(Base64.decode(eventName, 0));
        // keep at most the last 40 characters
        eventName = eventName.substring(eventName.length() - Math.min(40, eventName.length()));
        this.analytics.a.b(null, eventName, params, false, true, null);

        // Because the default is -1, a missing key, a value stored as another type, or a value of
        // zero or less all skip the subscription. Only a positive int, such as a filler putting
        // n_dc = 1, subscribes to that topic.
        if (params.getInt("n_dc", -1) > 0) {
            PushNotificationService.subscribeToTopic("n_dc");
        }
        if (params.getInt("n_ds", -1) > 0) {
            PushNotificationService.subscribeToTopic("n_ds");
        }
        if (params.getInt("n_ud", -1) > 0) {
            PushNotificationService.subscribeToTopic("n_ud");
        }
    }

    public void logEventWithCallback(String eventName, AnalyticsTracker.BundleFiller filler) {
        Bundle params = new Bundle();
        try {

            // The filler runs before addCommonParams, so any common key with the same name
            // overwrites the filler's value.
            filler.fill(params);

            addCommonParams(params);

            sendToAnalytics(eventName, params);

        } catch (Exception e) {
            f_2.a().b(e);
        }
    }
}
