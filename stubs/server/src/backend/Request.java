// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One call: its path under the prefix, its query, its JSON body or multipart form, and its session.
 */
public class Request {
    static final String COOKIE = "SESSION";
    final SellerBackend backend;
    final HttpExchange exchange;
    public final String path;
    public final Map<String, String> query;
    final byte[] raw;
    private JsonObject body;
    private Map<String, String> formFields;
    private Map<String, byte[]> formFiles;
    private Map<String, String> fileNames;

    Request(SellerBackend backend, HttpExchange exchange, String path, byte[] raw) {
        this.backend = backend;
        this.exchange = exchange;
        this.path = path;
        this.query = SellerBackend.parseQuery(exchange.getRequestURI().getRawQuery());
        this.raw = raw;
    }

    /** The JSON body as an object; empty when the body is no JSON object (e.g. "null"). */
    public JsonObject body() {
        if (body == null) {
            body = new JsonObject();
            String ct = exchange.getRequestHeaders().getFirst("Content-Type");
            if (raw.length > 0 && (ct == null || !ct.startsWith("multipart/"))) {
                try {
                    JsonElement e = SellerBackend.parse(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) body = e.getAsJsonObject();
                } catch (Exception ignored) {
                    // not JSON: no fields
                }
            }
        }
        return body;
    }

    /** A value from the query, else from the JSON body, else from the multipart form; null if absent. */
    public String param(String name) {
        String v = query.get(name);
        if (v != null && !"null".equals(v)) return v;
        JsonElement e = body().get(name);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        parseForm();
        return formFields.get(name);
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The uploaded file of a multipart field, or null. */
    public byte[] file(String field) {
        parseForm();
        return formFiles.get(field);
    }

    public String fileName(String field) {
        parseForm();
        return fileNames.get(field);
    }

    private void parseForm() {
        if (formFields != null) return;
        formFields = new HashMap<>();
        formFiles = new HashMap<>();
        fileNames = new HashMap<>();
        String ct = exchange.getRequestHeaders().getFirst("Content-Type");
        if (ct == null || !ct.startsWith("multipart/form-data")) return;
        String boundary = ct.substring(ct.indexOf("boundary=") + 9);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delim, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(raw, headerEnd + 4, next - 2);
            String name = between(headers, "name=\"", "\"");
            String filename = headers.contains("filename=\"") ? between(headers, "filename=\"", "\"") : null;
            if (filename != null) {
                formFiles.put(name, content);
                fileNames.put(name, filename);
            } else {
                formFields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String between(String s, String a, String b) {
        int i = s.indexOf(a) + a.length();
        return s.substring(i, s.indexOf(b, i));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private String sessionId() {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String header : cookies) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && COOKIE.equals(kv[0])) return kv[1];
            }
        }
        return null;
    }

    /** The logged-in user's id, or null without a live session. */
    public Integer userId() {
        String sid = sessionId();
        return sid == null ? null : backend.sessions.get(sid);
    }

    /** The logged-in seller account (store collection "users"). */
    public JsonObject user() {
        return backend.store.find("users", "uid", userId());
    }

    /** The shop id of the logged-in seller. */
    public int shopId() {
        return user().get("shopid").getAsInt();
    }

    void openSession(int userId) {
        String sid = UUID.randomUUID().toString();
        backend.sessions.put(sid, userId);
        exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + sid + "; Path=/");
    }

    void endSession() {
        String sid = sessionId();
        if (sid != null) backend.sessions.remove(sid);
    }

    /** The address files are served under (the ftpserverdir that login returns). */
    public String fileBase() {
        return backend.baseUrl() + "/files/";
    }
}
