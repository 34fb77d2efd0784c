// Stand-in for the messaging SDK's service: the SDK hands it each message (d) and each new token (e).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import async.a0;

public class FirebaseMessagingService extends Service {

    /** A message has arrived. */
    public void d(a0 message) {
    }

    /** The device got a new registration token. */
    public void e(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
