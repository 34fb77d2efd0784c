// Stand-in for the app's outside services, run on this machine: the web service with the provider
// data, the IP-info service and the remote-settings source, on one HTTP server at 127.0.0.1.
package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves /providers (Base64 of the sample ProviderData), /ipinfo and /settings, and points the
 * settings "dinovpn.webservice.url", "dinovpn.ipinfo.url" and "dinovpn.settings.url" at itself.
 * A test can replace an answer with answer(path, status, body) and read hits(path). It stops on
 * close() or, when started with a lifetime, by itself.
 */
public final class LocalServers implements AutoCloseable {
    public static final String SAMPLE_DATA = "src/main/res/raw/provider_data.json";
    public static final String SETTINGS = "stubs/localserver/settings.json";
    public static final String IP_INFO = "stubs/localserver/ipinfo.json";

    public final HttpServer server;
    /** Listeners on the sample data's VPN server ports, once openVpnServers() ran. */
    private final List<ServerSocket> vpnServers = new ArrayList<>();
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();

    private LocalServers(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        byte[] sample = Files.readAllBytes(Paths.get(SAMPLE_DATA));
        answer("/providers", 200, Base64.getEncoder().encodeToString(sample));
        answer("/settings", 200, new String(Files.readAllBytes(Paths.get(SETTINGS)), StandardCharsets.UTF_8));
        answer("/ipinfo", 200, new String(Files.readAllBytes(Paths.get(IP_INFO)), StandardCharsets.UTF_8));
        for (final String path : answers.keySet()) {
            hits.put(path, new AtomicInteger());
            server.createContext(path, exchange -> {
                hits.get(path).incrementAndGet();
                Object[] answer = answers.get(path);
                byte[] body = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders((Integer) answer[0], body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("dinovpn.webservice.url", base + "/providers");
        System.setProperty("dinovpn.ipinfo.url", base + "/ipinfo");
        System.setProperty("dinovpn.settings.url", base + "/settings");
    }

    /** Starts on the port (0: a free one); with lifetimeSeconds above 0 it stops by itself then. */
    public static LocalServers start(int port, int lifetimeSeconds) throws IOException {
        final LocalServers servers = new LocalServers(port);
        if (lifetimeSeconds > 0) {
            Thread stopper = new Thread(() -> {
                try {
                    Thread.sleep(lifetimeSeconds * 1000L);
                } catch (InterruptedException ignored) {
                }
                servers.close();
            }, "local-servers-stop");
            stopper.setDaemon(true);
            stopper.start();
        }
        return servers;
    }

    public void answer(String path, int status, String body) {
        answers.put(path, new Object[] {status, body});
    }

    public int hits(String path) {
        return hits.get(path).get();
    }

    /**
     * Stands in for the sample data's VPN servers: accepts TCP connections on each port the sample
     * names (on 127.0.0.1), so the VPN engine stand-in can connect to them, and sends back what
     * each connection receives.
     */
    public LocalServers openVpnServers() throws IOException {
        Matcher port = Pattern.compile("port\\\\?\"?:(\\d+)").matcher(new String(Files.readAllBytes(Paths.get(SAMPLE_DATA)), StandardCharsets.UTF_8));
        while (port.find()) {
            final ServerSocket listener = new ServerSocket(Integer.parseInt(port.group(1)), 5, InetAddress.getLoopbackAddress());
            vpnServers.add(listener);
            Thread accept = new Thread(() -> {
                List<Socket> open = new ArrayList<>();
                try {
                    while (true) {
                        Socket socket = listener.accept();
                        open.add(socket);
                        Thread echo = new Thread(() -> {
                            try {
                                socket.getInputStream().transferTo(socket.getOutputStream());
                            } catch (IOException closed) {
                            }
                        }, "vpn-server-echo");
                        echo.setDaemon(true);
                        echo.start();
                    }
                } catch (IOException closed) {
                    for (Socket socket : open) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }, "vpn-server-" + port.group(1));
            accept.setDaemon(true);
            accept.start();
        }
        return this;
    }

    @Override
    public void close() {
        server.stop(0);
        for (ServerSocket listener : vpnServers) {
            try {
                listener.close();
            } catch (IOException ignored) {
            }
        }
    }
}
