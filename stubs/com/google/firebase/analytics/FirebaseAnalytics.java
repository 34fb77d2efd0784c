// Stand-in for the analytics SDK's entry point: one instance per process around its measurement service.
package com.google.firebase.analytics;

import android.content.Context;

import z5.g2_2;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    /** The measurement service that takes the events. */
    public final g2_2 a;

    private FirebaseAnalytics(g2_2 measurement) {
        this.a = measurement;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    // context is unread; the SDK builds its measurement service from it.
                    instance = new FirebaseAnalytics(new g2_2());
                }
            }
        }
        return instance;
    }
}
