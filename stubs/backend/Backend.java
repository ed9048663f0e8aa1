// Stands in for the club's REST server (the maker's backend behind Constants.baseUrl + apiPath that
// the app's Retrofit interfaces call): an in-process JDK HttpServer on 127.0.0.1 with a free port,
// answering form posts from collections of JSON objects kept in memory, seeded from backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Backend {

    /** One endpoint: computes the response's data from the request and the store. */
    public interface Handler { Object handle(Request r) throws Fail; }

    /** An answer in the error shape the callbacks read (status "error", status_code, message). */
    public static class Fail extends Exception {
        final String code;
        public Fail(String code, String message) { super(message); this.code = code; }
    }

    /** The posted form fields (body and query). */
    public static class Request {
        public final String path;
        public final Map<String, String> form = new LinkedHashMap<>();
        Request(String path) { this.path = path; }
        public String opt(String k) { String v = form.get(k); return v == null ? "" : v.trim(); }
        /** A value that names something: empty and "0" count as not sent. */
        public boolean has(String k) { String v = opt(k); return !v.isEmpty() && !v.equals("0"); }
        public String need(String k) throws Fail { if (opt(k).isEmpty()) throw new Fail("400", k + " is required"); return opt(k); }
        public int page() { try { return Math.max(1, Integer.parseInt(opt("PageNo"))); } catch (NumberFormatException e) { return 0; } }
    }

    public static final String API_PATH = "/api/v1/";
    final Gson gson = new Gson();
    final JsonObject seed;
    final String apiKey;
    final int pageSize;
    /** Collection name -> its entities (JSON objects). */
    final Map<String, JsonArray> store = new HashMap<>();
    final Map<String, Handler> routes = new HashMap<>();
    /** Paths whose success body is the data itself, without the envelope (Call<ExercisesDO>). */
    final Set<String> bare = new HashSet<>();
    private HttpServer server;
    private int nextId;

    public Backend() { this(Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"))); }

    public Backend(Path seedFile) {
        try (Reader in = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend seed " + seedFile.toAbsolutePath() + ": " + e);
        }
        apiKey = seed.get("apiKey").getAsString();
        pageSize = seed.get("pageSize").getAsInt();
        reset();
        Routes.install(this);
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        store.clear();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collections").entrySet())
            store.put(e.getKey(), e.getValue().deepCopy().getAsJsonArray());
        nextId = seed.get("firstNewId").getAsInt();
    }

    public synchronized JsonArray coll(String name) { return store.computeIfAbsent(name, k -> new JsonArray()); }

    synchronized String newId() { return String.valueOf(nextId++); }

    /** Starts on 127.0.0.1 with a free port; returns the base URL (without the API path). */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return baseUrl();
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public synchronized void stop() { if (server != null) server.stop(0); server = null; }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int http = 200;
        JsonObject out;
        if (!path.startsWith(API_PATH) || routes.get(trim(path.substring(API_PATH.length()))) == null) {
            http = 404;
            out = envelope("error", "404", "No such endpoint: " + path, null);
        } else if (!apiKey.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            // Refusals come in the error envelope with HTTP 200, so the callbacks read the message.
            out = envelope("error", "401", "Invalid API key", null);
        } else {
            Request r = new Request(trim(path.substring(API_PATH.length())));
            parseForm(ex.getRequestURI().getRawQuery(), r.form);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) Multipart.parse(body, type, r.form);
            else parseForm(new String(body, StandardCharsets.UTF_8), r.form);
            try {
                Object data;
                synchronized (this) {
                    if (r.has("CustomerUserId") && Routes.find(coll("Customers"), "CustomerUserId", r.opt("CustomerUserId")) == null)
                        throw new Fail("404", "Unknown customer");
                    data = routes.get(r.path).handle(r);
                    data = data == null ? null : gson.toJsonTree(data).deepCopy();
                }
                out = bare.contains(r.path) ? (JsonObject) data : envelope("success", "200", "Success", (JsonElement) data);
            } catch (Fail f) {
                out = envelope("error", f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                http = 500;
                out = envelope("error", "500", String.valueOf(e), null);
            }
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    static String trim(String p) { return p.endsWith("/") ? p.substring(0, p.length() - 1) : p; }

    static JsonObject envelope(String status, String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status_code", code);
        o.addProperty("status", status);
        if (data != null) o.add("data", data);
        o.addProperty("extra_param", "");
        return o;
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
