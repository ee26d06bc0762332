// Stand-in for the sportsbook backend, for tests and the start command: a small in-memory server
// on 127.0.0.1 (Jetty) serving the app's REST calls and its socket.io balance feed on one port.
package stubs.backend;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.socketio.server.SocketIoServer;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.thread.QueuedThreadPool;
import org.eclipse.jetty.websocket.server.NativeWebSocketServletContainerInitializer;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeFilter;

/**
 * The stub backend. {@link #start()} binds a free port on 127.0.0.1 (so tests can run side by
 * side) and serves there both the REST endpoints, through {@link Router}, and socket.io at
 * {@value #SOCKET_IO_PATH}. Every answer comes from {@link #state()}.
 *
 * <p>The app's URLs reach it with their scheme and host replaced by {@link #baseUrl()}, paths
 * kept: e.g. {@code https://vendor-site.example/api/v3/getIpInfo} becomes
 * {@code http://127.0.0.1:PORT/api/v3/getIpInfo}.
 */
public final class BackendServer {
    /** The socket.io client's {@code options.path}. */
    public static final String SOCKET_IO_PATH = "/accounts-socket-ws/socket.io";

    private final State state;
    private final Router router = new Router();
    private Server jetty;
    private EngineIoServer engineIo;
    private BalanceFeed balanceFeed;
    private int port = -1;
    private int lastPort = 0;

    public BackendServer() {
        this(new State());
    }

    public BackendServer(State state) {
        this.state = state;
        CmsEndpoints.register(router, state);
        AuthEndpoints.register(router, state);
        BetSlipEndpoints.register(router, state, this::pushBalance);
        RegistrationEndpoints.register(router, state);
        PromotionEndpoints.register(router, state, this::pushBalance);
        DeviceEndpoints.register(router, state);
        VerificationEndpoints.register(router, state);
        PaymentEndpoints.register(router, state, this::pushBalance);
    }

    public State state() {
        return state;
    }

    /** The dispatcher, for registering further endpoints. */
    public Router router() {
        return router;
    }

    public synchronized BackendServer start() throws Exception {
        if (jetty != null) {
            return this;
        }
        QueuedThreadPool threads = new QueuedThreadPool(64, 4);
        threads.setName("stub-backend");
        threads.setDaemon(true);
        Server server = new Server(threads);
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(lastPort); // a restart comes back on the same port
        server.addConnector(connector);

        EngineIoServer eio = new EngineIoServer(EngineIoServerOptions.newFromDefault()
                .setAllowedCorsOrigins(EngineIoServerOptions.ALLOWED_CORS_ORIGIN_ALL));
        SocketIoServer sio = new SocketIoServer(eio);
        BalanceFeed feed = new BalanceFeed(sio, state);

        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        context.setContextPath("/");
        // engine.io over HTTP long-polling (the app itself asks for websocket only)
        ServletHolder polling = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                eio.handleRequest(request, response);
            }
        });
        polling.setAsyncSupported(true); // engine.io refuses synchronous long-polling by default
        context.addServlet(polling, SOCKET_IO_PATH + "/*");
        // engine.io over websocket
        NativeWebSocketServletContainerInitializer.configure(context, (servletContext, ws) ->
                ws.addMapping(SOCKET_IO_PATH + "/*", (req, resp) -> new JettyWebSocketHandler(eio)));
        WebSocketUpgradeFilter.configure(context);
        // REST
        context.addServlet(new ServletHolder(new RestServlet()), "/*");
        server.setHandler(context);

        try {
            server.start();
        } catch (Exception e) {
            eio.shutdown();
            server.stop();
            throw e;
        }
        jetty = server;
        engineIo = eio;
        balanceFeed = feed;
        port = connector.getLocalPort();
        lastPort = port;
        return this;
    }

    public synchronized void stop() throws Exception {
        if (jetty == null) {
            return;
        }
        try {
            engineIo.shutdown();
            jetty.stop();
        } finally {
            jetty = null;
            engineIo = null;
            balanceFeed = null;
            port = -1;
        }
    }

    /** The bound port; -1 before {@link #start()}. */
    public synchronized int port() {
        return port;
    }

    /** {@code http://127.0.0.1:PORT}, no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Sends the player's current balance ({@code ev.balance.get.return}) to its connected sockets. */
    public void pushBalance(String playerId) {
        BalanceFeed feed;
        synchronized (this) {
            feed = balanceFeed;
        }
        if (feed == null) {
            throw new IllegalStateException("backend not started");
        }
        feed.push(playerId);
    }

    /** Serves every non-socket.io request through the router, under the state's monitor. */
    private final class RestServlet extends HttpServlet {
        @Override
        protected void service(HttpServletRequest http, HttpServletResponse out) throws IOException {
            String rawQuery = http.getQueryString();
            String line = http.getMethod() + " " + http.getRequestURI() + (rawQuery == null ? "" : "?" + rawQuery);
            Request request = new Request(http.getMethod().toUpperCase(), http.getRequestURI(),
                    parseQuery(rawQuery), headers(http), parseCookies(http.getHeader("Cookie")),
                    new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8),
                    http.getRemoteAddr());
            Response response;
            try {
                synchronized (state) {
                    response = router.dispatch(request);
                }
            } catch (Exception e) {
                e.printStackTrace();
                response = Response.error(500, String.valueOf(e));
            }
            System.out.println("backend: " + line + " -> " + response.status);
            out.setStatus(response.status);
            out.setContentType(response.contentType);
            for (String[] h : response.headers) {
                out.addHeader(h[0], h[1]);
            }
            byte[] body = response.body.getBytes(StandardCharsets.UTF_8);
            out.setContentLength(body.length);
            out.getOutputStream().write(body);
        }
    }

    private static Map<String, String> headers(HttpServletRequest http) {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String name : java.util.Collections.list(http.getHeaderNames())) {
            headers.put(name, http.getHeader(name));
        }
        return headers;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.putIfAbsent(name, value);
        }
        return query;
    }

    private static Map<String, String> parseCookies(String header) {
        Map<String, String> cookies = new LinkedHashMap<>();
        if (header == null) {
            return cookies;
        }
        for (String part : header.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                cookies.putIfAbsent(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
        }
        return cookies;
    }

    /** Starts the stub on a free port, prints its base URL and serves until the process ends. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer().start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.stop();
            } catch (Exception ignored) {
                // exiting anyway
            }
        }));
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
