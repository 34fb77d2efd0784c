/*
 * Feeds PushNotificationService RemoteMessages built from string extras and inspects what the
 * shadowed NotificationManager received. The tests cover a posted notification's title, text,
 * channel, icon, colour, auto-cancel and link intent. They also cover a picture fetched from a
 * local HTTP server next to an unreadable one, and which entries end up in the data map. Other
 * tests check the subscribed topic, that id 0 and the default channel are reused, and that a
 * message without notification fields is reported and posts nothing.
 */
package com.ixnoza.dinovpn.Services.BackgroundServices;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnoza.dinovpn.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 17: the push service handed messages as the messaging library hands them. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {
    PushNotificationService service;
    NotificationManager manager;

    @Before
    public void setUp() {
        service = Robolectric.buildService(PushNotificationService.class).create().get();
        manager = service.getSystemService(NotificationManager.class);
    }

    static RemoteMessage message(String... pairs) {
        Bundle extras = new Bundle();
        // Extras come as key and value pairs; an odd count makes pairs[i + 1] throw.
        for (int i = 0; i < pairs.length; i += 2) extras.putString(pairs[i], pairs[i + 1]);
        return new RemoteMessage(extras);
    }

    @Test
    public void messageWithLinkPostsNotification() {
        String link = "http://127.0.0.1/offer";
        // The gcm.n. keys carry the notification fields, while REMOTE_DATA_LINK is a plain data
        // entry the service uses as the link.
        service.onMessageReceived(message("gcm.n.title", "Hello", "gcm.n.body", "World", "REMOTE_DATA_LINK", link));

        // The service posts under id 0; every later check reads that id.
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("Hello", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("World", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(service.getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID), posted.getChannelId());
        assertEquals(R.drawable.ic_notification, posted.getSmallIcon().getResId());
        assertEquals(service.getColor(R.color.appLogoPrimaryColor), posted.color);
        assertNotEquals(0, posted.flags & Notification.FLAG_AUTO_CANCEL);
        assertNull(posted.getLargeIcon());
        Intent opened = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
    }

    @Test
    public void pictureFromLocalServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG, so the large icon's intrinsic width of 8 proves the fetched image was
        // used.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port, which is read back for the URLs below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve(server, "/ok.png", png.toByteArray());
        serve(server, "/bad.png", "not a picture".getBytes());
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            service.onMessageReceived(message("gcm.n.title", "Pic", "gcm.n.image", base + "/ok.png"));
            Notification posted = shadowOf(manager).getNotification(0);
            assertEquals(8, posted.getLargeIcon().loadDrawable(service).getIntrinsicWidth());
            assertTrue(posted.extras.containsKey(Notification.EXTRA_PICTURE)
                    || posted.extras.containsKey(Notification.EXTRA_PICTURE_ICON));

            // Unreadable image bytes still post the notification, only without a large icon or
            // picture, and it replaces the first at id 0.
            service.onMessageReceived(message("gcm.n.title", "Broken", "gcm.n.image", base + "/bad.png"));
            posted = shadowOf(manager).getNotification(0);
            assertEquals("Broken", posted.extras.getString(Notification.EXTRA_TITLE));
            assertNull(posted.getLargeIcon());
            assertFalse(posted.extras.containsKey(Notification.EXTRA_PICTURE));
        } finally {
            // stop(0) ends the server without waiting for exchanges in progress.
            server.stop(0);
        }
    }

    /**
     * Answers every request under path with status 200 and the fixed body, declaring its exact
     * length.
     */
    static void serve(HttpServer server, String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Test
    public void dataMapTopicAndChannel() {
        // "news" is expected in FirebaseMessaging.m.a after the message, so it is removed first to
        // make that check meaningful.
        FirebaseMessaging.m.a.remove("news");
        RemoteMessage first = message("gcm.n.title", "T", "google.sent_time", "1", "gcm.message_id", "m",
                "from", "x", "message_type", "y", "collapse_key", "z", "keep", "v", "REMOTE_DATA_TOPIC", "news");
        // An int extra; it and the google., gcm., from, message_type and collapse_key entries all
        // stay out of first.data.
        first.bundle.putInt("count", 3);
        service.showNotification(first);
        assertEquals(Map.of("keep", "v", "REMOTE_DATA_TOPIC", "news"), first.data);
        assertTrue(FirebaseMessaging.m.a.contains("news"));

        service.onMessageReceived(message("gcm.n.title", "Again"));
        String channel = service.getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID);
        // After two messages the default channel exists once, so creating it again adds no
        // duplicate.
        assertEquals(1, manager.getNotificationChannels().stream().filter(c -> c.getId().equals(channel)).count());
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Again", shadowOf(manager).getNotification(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void messageWithoutNotificationIsReported() {
        // The reported list is shared across tests, so only the entries added after this point are
        // searched.
        List<Throwable> reported = l8.f_2.a().a;
        int before = reported.size();
        RemoteMessage dataOnly = message("REMOTE_DATA_LINK", "http://127.0.0.1/x");
        service.onMessageReceived(dataOnly);
        assertEquals(0, shadowOf(manager).size());
        // A data-only message posts nothing, and a NullPointerException is expected among the
        // newly reported throwables.
        assertTrue(reported.subList(before, reported.size()).stream().anyMatch(e -> e instanceof NullPointerException));
    }
}
