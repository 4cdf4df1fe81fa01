// Stand-in for the app's backends (the account, scene, device, car, lock, eID, DJ, YSK, Qiniu and
// web hosts the code names): one HTTP server on loopback. The app reaches it through the setting
// ServerSetting.PROPERTY, which maps https://host/path to <server>/host/path. Each endpoint keeps
// what it is sent in Store and answers from it.
package localserver;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalvara.edun.common.http.config.ServerSetting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class LocalServer {

    /** Answers one request: a String goes out as it is, anything else as JSON, a byte[] as a body. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** concurrent: an upload adds the route of its file while others are served */
    private static final Map<String, Endpoint> ROUTES = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static String root;

    private LocalServer() {
    }

    /** Starts the server on a free loopback port (once) and points the app's setting at it. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", LocalServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "local-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            root = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
            Endpoints.registerAll();
        }
        System.setProperty(ServerSetting.PROPERTY, root);
        return root;
    }

    public static String root() {
        return root;
    }

    /**
     * Routes a path of every host, e.g. "/account/accountManager/loginNew.json"; a path ending in
     * "/*" takes every path below it that has no route of its own.
     */
    public static void route(String path, Endpoint endpoint) {
        ROUTES.put(path, endpoint);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = Request.from(exchange, readAll(exchange.getRequestBody()));
            Endpoint endpoint = ROUTES.containsKey(request.path) ? ROUTES.get(request.path) : ROUTES.get(request.rawPath);
            for (Map.Entry<String, Endpoint> route : ROUTES.entrySet()) {
                String key = route.getKey();
                if (endpoint == null && key.endsWith("/*") && request.path.startsWith(key.substring(0, key.length() - 1))) {
                    endpoint = route.getValue();
                }
            }
            if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + request.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            synchronized (Store.class) {
                answer = endpoint.handle(request);
            }
            if (request.setCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", request.setCookie);
            }
            if (answer instanceof byte[]) {
                send(exchange, 200, request.contentType, (byte[]) answer);
            } else if (answer instanceof String) {
                send(exchange, 200, ((String) answer).startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8",
                        ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return into;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(key, value);
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                into.put(pair, "");
            }
        }
        return into;
    }

    /** Runs the server alone: prints its root and serves until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("local server at " + start());
        Thread.currentThread().join();
    }
}
