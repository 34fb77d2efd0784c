// Stand-in for the messaging SDK's message: its extras (bundle), the data map built from them (data) and its notification part (notification).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public final class RemoteMessage {
    public final Bundle bundle;
    public Map<String, String> data;
    public Notification notification;

    public RemoteMessage(Bundle extras) {
        this.bundle = extras;
    }

    /** A message's notification part: its title, body and image URL. */
    public static final class Notification {
        public final String title;
        public final String body;
        public final String imageUrl;

        public Notification(NotificationParams params, Object unused) {
            this.title = params.getString("title");
            this.body = params.getString("body");
            this.imageUrl = params.getString("image");
        }
    }
}
