/*
 * Turns each incoming Firebase message into a system notification. onMessageReceived hands the
 * message to showNotification and catches anything it throws. showNotification builds a string
 * data map and a notification payload from the message bundle, passes the payload's title, body
 * and optional downloaded image to an n_2 builder, attaches a link intent from REMOTE_DATA_LINK,
 * subscribes to the topic named in REMOTE_DATA_TOPIC, ensures the channel exists and posts the
 * result.
 */
package com.ixnoza.dinovpn.Services.BackgroundServices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import b0.l_2;
import b0.m_2;
import b0.n_2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.a_2;
import com.ixnoza.dinovpn.R;

import com.google.firebase.FirebaseApp;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.NotificationParams;

import j4.o_2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import l8.f_2;

import utils.ViewUtils;

public class PushNotificationService extends FirebaseMessagingService {

    /**
     * A null topic is ignored; the FirebaseMessaging instance is fetched while holding the class
     * lock, then the topic is wrapped in o_2 and given to instance.i.q.
     */
    public static void subscribeToTopic(String topic) {
        if (topic != null) {
            a_2 sharedState = FirebaseMessaging.m;
            FirebaseMessaging instance;
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            instance.i.q(new o_2(topic, 4));
        }
    }

    public void showNotification(RemoteMessage message) {
        // Builds the data map from the string extras, skipping the reserved keys
        if (message.data == null) {
            // The map is cached in message.data, so it is built once per message; non-String extras
            // are dropped.
            Bundle extras = message.bundle;
            androidx.collection.ArrayMap<String, String> dataMap = new androidx.collection.ArrayMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, stringValue);
                    }
                }
            }
            message.data = dataMap;
        }
        Map<String, String> data = message.data;
        // A payload is built from the bundle only when none is cached yet and
        // NotificationParams.isNotification accepts the bundle.
        if (message.notification == null && NotificationParams.isNotification(message.bundle)) {
            message.notification = new RemoteMessage.Notification(new NotificationParams(message.bundle), null);
        }
        // A notification payload is required: its fields are read below, and without one the call
        // throws, which onMessageReceived() catches and logs.
        RemoteMessage.Notification notification = message.notification;

        // The builder and the channel created below use the same channel id string, so the
        // notification goes to that channel.
        n_2 notificationBuilder =
                new n_2(this, getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID));

        notificationBuilder.s.defaults = Notification.DEFAULT_ALL;
        notificationBuilder.s.flags |= Notification.FLAG_SHOW_LIGHTS;

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.d(notification.title);
        notificationBuilder.c(notification.body);
        notificationBuilder.j = Notification.PRIORITY_DEFAULT;
        notificationBuilder.h(new m_2());
        notificationBuilder.g(defaultSoundUri);

        notificationBuilder.s.icon = R.drawable.ic_notification;
        notificationBuilder.o = getResources().getColor(R.color.appLogoPrimaryColor);
        notificationBuilder.e(16, true);

        // The image is fetched synchronously on the calling thread; any failure is caught and
        // passed to f_2, and the notification is then posted without a picture.
        Uri pictureLink = notification.imageUrl != null ? Uri.parse(notification.imageUrl) : null;
        Bitmap bitmap = null;
        if (pictureLink != null) {
            try {
                URL url = new URL(pictureLink.toString());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null for data it cannot decode, which also leaves the
                // picture off.
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();
            } catch (Exception e) {
                f_2.a().b(e);
            }
        }

        if (bitmap != null) {
            notificationBuilder.f(bitmap);

            l_2 bigPictureStyle = new l_2();
            bigPictureStyle.b = bitmap;
            bigPictureStyle.d(null);
            notificationBuilder.h(bigPictureStyle);
        }

        // Without a REMOTE_DATA_LINK string in the data, no PendingIntent is attached.
        String webLink = data.get("REMOTE_DATA_LINK");
        if (webLink != null) {
            Intent resultIntent = ViewUtils.createLinkIntent(webLink);
            PendingIntent pendingIntent = null;
            // FLAG_IMMUTABLE exists only from API 23, hence the version split; request code 0 with
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent for an equal intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this,
                        0, resultIntent, 0);
            }
            notificationBuilder.g = pendingIntent;
        }
        Notification builtNotification = notificationBuilder.a();


        // Runs on every message; a message without REMOTE_DATA_TOPIC passes null, which
        // subscribeToTopic ignores.
        subscribeToTopic(data.get("REMOTE_DATA_TOPIC"));
        String channelId = getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating an existing channel id again does not reset
        // the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_NAME),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new message replace the previous notification from this
        // service.
        notificationManager.notify(0, builtNotification);
    }

    @Override
    public void onNewToken(String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Any exception from building or posting, not only a missing payload, is caught and handed
        // to f_2 here.
        try {
            showNotification(message);
        } catch (Exception e) {
            f_2.a().b(e);
        }
    }
}
