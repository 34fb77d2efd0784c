// Stand-in for the messaging SDK's entry point: one instance per app, whose topic operations go to the shared store m.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseMessaging {
    /** The process's topic store. */
    public static final a_2 m = new a_2();
    private static final Map<FirebaseApp, FirebaseMessaging> INSTANCES = new HashMap<>();

    /** Where topic operations go. */
    public final a_2 i;

    private FirebaseMessaging(a_2 topics) {
        this.i = topics;
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        FirebaseMessaging instance = INSTANCES.get(app);
        if (instance == null) {
            instance = new FirebaseMessaging(m);
            INSTANCES.put(app, instance);
        }
        return instance;
    }
}
