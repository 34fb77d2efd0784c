// Stand-in for the messaging SDK's topic store: runs topic operations and keeps the subscribed topics.
package com.google.firebase.messaging;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import j4.o_2;

public final class a_2 {
    /** The topics subscribed to. */
    public final Set<String> a = new CopyOnWriteArraySet<>();

    /** Runs the topic operation once the store is ready (it always is here); kind 4 subscribes. */
    public void q(o_2 operation) {
        if (operation.b == 4) {
            a.add(operation.a);
            Log.i("Messaging", "subscribed to " + operation.a);
        } else {
            Log.w("Messaging", "unknown topic operation " + operation.b);
        }
    }
}
