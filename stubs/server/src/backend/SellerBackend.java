// Stand-in for the seller back end, which can't be had: a small HTTP server on 127.0.0.1 that
// keeps its data in memory (loaded from stubs/server/seed/*.json) and answers the app's endpoints.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Paths are served under /mobile-seller/ like BaseAction.DOMAIN; every reply is the envelope
 * {code, message, result}. A call other than the open ones needs the session cookie that login
 * sets, else it answers code 900. Uploaded files are served back under /files/.
 */
public class SellerBackend {
    public static final String PREFIX = "/mobile-seller/";
    static final Gson GSON = new Gson();

    /** One endpoint: returns the envelope's result, or throws ApiError for another code. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A reply with a code other than 200. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply that is not the JSON envelope (an image, a page). */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    final Store store;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Route> openRoutes = new HashMap<>();
    /** session id -> user id */
    final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Latest verification code sent to each phone number, email address or code key. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    private HttpServer server;

    public SellerBackend(File seedDir) throws IOException {
        store = new Store(seedDir);
        Routes.registerAll(this);
    }

    /** Adds an endpoint that needs a session. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Adds an endpoint that needs no session. */
    public void open(String path, Route route) {
        openRoutes.put(path, route);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    /** The latest verification code "sent" to a phone number, email address or code key. */
    public String lastCode(String target) {
        return codes.get(target);
    }

    /**
     * Stores an uploaded file and returns its path under the file address, "/album/<name>" as the
     * app's rich text expects of uploaded pictures.
     */
    String saveFile(String name, byte[] data) {
        String key = "album/" + UUID.randomUUID().toString().replace("-", "") + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, data);
        return "/" + key;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // the app joins the file address and a path that may start with "/" itself
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith("/files/")) {
                byte[] data = files.get(path.substring("/files/".length()));
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/octet-stream", data);
                return;
            }
            if (path.startsWith("/wallet")) {
                send(ex, 200, "text/html; charset=utf-8", Pages.wallet(ex.getRequestURI().getRawQuery()));
                return;
            }
            if (!path.startsWith(PREFIX)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(this, ex, path.substring(PREFIX.length()), readAll(ex.getRequestBody()));
            Route route = openRoutes.get(request.path);
            if (route == null) route = prefixRoute(openRoutes, request.path);
            JsonObject envelope = new JsonObject();
            if (route == null) {
                route = routes.get(request.path);
                if (route == null) route = prefixRoute(routes, request.path);
                if (route == null) {
                    send(ex, 404, "text/plain", ("no endpoint " + request.path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (request.userId() == null) {
                    envelope.addProperty("code", 900);
                    envelope.addProperty("message", "登录已失效，请重新登录");
                    sendJson(ex, envelope);
                    return;
                }
            }
            try {
                Object result = route.handle(request);
                if (result instanceof Raw) {
                    send(ex, 200, ((Raw) result).contentType, ((Raw) result).body);
                    return;
                }
                envelope.addProperty("code", 200);
                envelope.addProperty("message", "操作成功");
                if (result != null) envelope.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("message", e.getMessage());
            }
            sendJson(ex, envelope);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A route registered as "a/b/*" answers every path under a/b/. */
    private static Route prefixRoute(Map<String, Route> routes, String path) {
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("/*") && path.startsWith(k.substring(0, k.length() - 1))) return e.getValue();
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, JsonObject envelope) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                out.put(k, v);
            }
        }
        return out;
    }

    /** Runs the stand-in alone: port from -Dbackend.port (default 8080), seed from -Dbackend.seed. */
    public static void main(String[] args) throws Exception {
        File seed = new File(System.getProperty("backend.seed", "stubs/server/seed"));
        SellerBackend backend = new SellerBackend(seed);
        int port = backend.start(Integer.getInteger("backend.port", 8080));
        System.out.println("seller back-end stand-in on http://127.0.0.1:" + port + PREFIX);
    }

    static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }

    static String readFile(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
