// Stand-in for the VPN engine (the OpenVPN and V2Ray cores): opens a tunnel connection to a server and broadcasts its progress.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;

/**
 * One tunnel at a time. A start keeps trying to reach the server (once a second) until it answers
 * or the run is stopped; once up it sends a keep-alive byte every second and counts the bytes both
 * ways. Progress goes to the listener and then out as broadcasts, on the main thread: the local
 * "connectionState" broadcast ("state" CONNECTING, CONNECTED or DISCONNECTED; traffic as
 * "duration", "byteIn", "byteOut"), or, for V2Ray-style runs, "com.v2ray.ang.action.activity"
 * with "key" 31 (connected), 41 (stopped) and 100 (speeds in "content" as "up-down").
 */
public class VpnEngine {

    /** Told each state change, with the server's address once connected. */
    public interface Listener {
        void onState(String state, String ipAddress);
    }

    public static final String ACTION_ACTIVITY = "com.v2ray.ang.action.activity";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Run current;

    public VpnEngine(Context context) {
        this.context = context;
    }

    /** Stops any run quietly and starts a new one to host:port. */
    public synchronized void start(String host, int port, boolean v2ray, Listener listener) {
        stop(false);
        current = new Run(host, port, v2ray, listener);
        new Thread(current, "vpn-engine").start();
    }

    /** Ends the current run; with notify, the stop is reported as DISCONNECTED. */
    public synchronized void stop(boolean notify) {
        Run run = current;
        current = null;
        if (run != null) {
            run.cancelled = true;
            run.closeSocket();
            if (notify) {
                run.report("DISCONNECTED", null, true);
            }
        }
    }

    private final class Run implements Runnable {
        final String host;
        final int port;
        final boolean v2ray;
        final Listener listener;
        volatile boolean cancelled;
        volatile Socket socket;

        Run(String host, int port, boolean v2ray, Listener listener) {
            this.host = host;
            this.port = port;
            this.v2ray = v2ray;
            this.listener = listener;
        }

        @Override
        public void run() {
            report("CONNECTING", null, false);
            while (!cancelled && socket == null) {
                Socket attempt = new Socket();
                try {
                    attempt.connect(new InetSocketAddress(host, port), 1000);
                    socket = attempt;
                } catch (IOException e) {
                    closeQuietly(attempt);
                    pause();
                }
            }
            if (cancelled) {
                closeSocket();
                return;
            }
            report("CONNECTED", socket.getInetAddress().getHostAddress(), false);
            long startedAt = SystemClock.elapsedRealtime();
            long bytesIn = 0;
            long bytesOut = 0;
            while (!cancelled) {
                pause();
                long in;
                try {
                    socket.getOutputStream().write(0);
                    InputStream input = socket.getInputStream();
                    int available = input.available();
                    in = available > 0 ? input.skip(available) : 0;
                } catch (IOException e) {
                    if (!cancelled) {
                        report("DISCONNECTED", null, false);
                    }
                    break;
                }
                bytesIn += in;
                bytesOut += 1;
                reportTraffic((SystemClock.elapsedRealtime() - startedAt) / 1000, bytesIn, in, bytesOut, 1);
            }
            closeSocket();
        }

        void pause() {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                cancelled = true;
            }
        }

        void closeSocket() {
            Socket open = socket;
            if (open != null) {
                closeQuietly(open);
            }
        }

        /** Delivers a state on the main thread unless the run was stopped meanwhile (stop reports itself). */
        void report(final String state, final String ipAddress, final boolean fromStop) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (cancelled && !fromStop) {
                        return;
                    }
                    listener.onState(state, ipAddress);
                    if (v2ray) {
                        int key = "CONNECTED".equals(state) ? 31 : "DISCONNECTED".equals(state) ? 41 : 0;
                        if (key != 0) {
                            Intent intent = new Intent(ACTION_ACTIVITY).setPackage(context.getPackageName());
                            context.sendBroadcast(intent.putExtra("key", key).putExtra("content", ""));
                        }
                    } else {
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("connectionState").putExtra("state", state));
                    }
                }
            });
        }

        void reportTraffic(final long seconds, long totalIn, long speedIn, long totalOut, long speedOut) {
            final String down = size(speedIn) + "/s";
            final String up = size(speedOut) + "/s";
            final String byteIn = size(totalIn) + "-" + down;
            final String byteOut = size(totalOut) + "-" + up;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (cancelled) {
                        return;
                    }
                    if (v2ray) {
                        Intent intent = new Intent(ACTION_ACTIVITY).setPackage(context.getPackageName());
                        context.sendBroadcast(intent.putExtra("key", 100).putExtra("content", up + "\u2191-" + down + "\u2193"));
                    } else {
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("connectionState")
                                .putExtra("duration", String.valueOf(seconds))
                                .putExtra("byteIn", byteIn)
                                .putExtra("byteOut", byteOut));
                    }
                }
            });
        }
    }

    private static String size(long bytes) {
        return bytes < 1024 ? bytes + " B" : String.format(Locale.US, "%.1f KB", bytes / 1024f);
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
