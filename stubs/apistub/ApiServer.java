/*
 * A stand-in, written for this project, for the shopping-guide API server, which cannot be had.
 * It serves JSON computed from the data file api-data.json (classpath resource /apistub/api-data.json).
 * Built on the JDK's com.sun.net.httpserver.HttpServer plus Gson; every start() loads a fresh copy
 * of the data, so changes made through one server instance never leak into another.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** Thrown by handlers to answer with an error status (400 or 404). */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiError(int status, String msg) { super(msg); this.status = status; }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final JsonObject data;
    private final Map<String, JsonObject> users = new HashMap<>();

    private ApiServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        for (JsonElement u : data.getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("name").getAsString(), u.getAsJsonObject());
        }
    }

    public static ApiServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = ApiServer.class.getResourceAsStream("/apistub/api-data.json")) {
            if (in == null) throw new IOException("resource /apistub/api-data.json not found");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiServer api = new ApiServer(http, data);
        http.createContext("/", api::handle);
        http.setExecutor(api.executor);
        http.start();
        return api;
    }

    public int getPort() { return server.getAddress().getPort(); }

    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject body = new JsonObject();
        int code = 200;
        try {
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            synchronized (this) { route(ex.getRequestURI().getPath(), q, body); }
        } catch (ApiError e) {
            code = e.status;
            body = new JsonObject();
            body.addProperty("status", e.status);
            body.addProperty("msg", e.getMessage());
        }
        body.addProperty("server_time", System.currentTimeMillis() / 1000);
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private void route(String path, Map<String, String> q, JsonObject body) {
        switch (path) {
            case "/categories": list(body, data.getAsJsonArray("categories")); break;
            case "/nine/categories": list(body, data.getAsJsonArray("nine_categories")); break;
            case "/goods": goods(q, body); break;
            case "/search/config": {
                JsonObject o = new JsonObject();
                o.add("hot", data.get("hot").deepCopy());
                o.add("categories", data.get("search_categories").deepCopy());
                object(body, o);
                break;
            }
            case "/search/suggest": list(body, suggest(required(q, "keyword"))); break;
            case "/config": object(body, data.get("config").deepCopy()); break;
            case "/user": {
                JsonObject u = user(required(q, "name"), true);
                JsonObject o = new JsonObject();
                o.add("name", u.get("name"));
                o.add("saving", u.get("saving"));
                object(body, o);
                break;
            }
            case "/favorites": list(body, favorites(user(required(q, "user"), false))); break;
            case "/favorites/delete": {
                JsonObject u = user(required(q, "user"), false);
                Set<Integer> ids = new LinkedHashSet<>();
                for (String s : required(q, "ids").split(",", -1)) ids.add(parseInt("ids", s.trim()));
                if (u != null) {
                    JsonArray kept = new JsonArray();
                    for (JsonElement id : u.getAsJsonArray("favorites")) if (!ids.contains(id.getAsInt())) kept.add(id);
                    u.add("favorites", kept);
                }
                list(body, favorites(u));
                break;
            }
            default: throw new ApiError(404, "unknown path: " + path);
        }
    }

    private void goods(Map<String, String> q, JsonObject body) {
        Integer cid = q.containsKey("cid") ? parseInt("cid", q.get("cid")) : null;
        Integer sub = q.containsKey("sub") ? parseInt("sub", q.get("sub")) : null;
        Double maxPrice = null;
        if (q.containsKey("max_price")) {
            try { maxPrice = Double.parseDouble(q.get("max_price").trim()); }
            catch (NumberFormatException e) { throw new ApiError(400, "bad max_price: " + q.get("max_price")); }
        }
        String keyword = q.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        int sort = q.containsKey("sort") ? parseInt("sort", q.get("sort")) : 0;
        int page = q.containsKey("page") ? parseInt("page", q.get("page")) : 1;
        int size = q.containsKey("size") ? parseInt("size", q.get("size")) : 20;
        if (sort < 0 || sort > 2) throw new ApiError(400, "bad sort: " + sort);
        if (page < 1) throw new ApiError(400, "bad page: " + page);
        if (size < 1 || size > 100) throw new ApiError(400, "bad size: " + size);

        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (cid != null && g.get("cid").getAsInt() != cid) continue;
            if (sub != null && g.get("sub_cid").getAsInt() != sub) continue;
            if (maxPrice != null && g.get("price").getAsDouble() > maxPrice) continue;
            if (!g.get("title").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) continue;
            hits.add(g);
        }
        if (sort == 1) hits.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        if (sort == 2) hits.sort(Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble()));

        JsonArray out = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(hits.size(), from + size); i++) out.add(hits.get((int) i).deepCopy());
        envelope(body, out, hits.size(), page, size);
    }

    private JsonArray suggest(String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        Set<String> found = new LinkedHashSet<>();
        for (JsonElement h : data.getAsJsonArray("hot")) found.add(h.getAsJsonObject().get("name").getAsString());
        for (JsonElement g : data.getAsJsonArray("goods")) found.add(g.getAsJsonObject().get("title").getAsString());
        JsonArray out = new JsonArray();
        for (String s : found) {
            if (out.size() < 10 && s.toLowerCase(Locale.ROOT).contains(k)) out.add(s);
        }
        return out;
    }

    /** The user of that name; with create, an unknown name becomes a new user, else null is returned. */
    private JsonObject user(String name, boolean create) {
        JsonObject u = users.get(name);
        if (u == null && create) {
            u = new JsonObject();
            u.addProperty("name", name);
            u.addProperty("saving", "0.00");
            u.add("favorites", new JsonArray());
            users.put(name, u);
        }
        return u;
    }

    private JsonArray favorites(JsonObject user) {
        JsonArray out = new JsonArray();
        if (user == null) return out;
        for (JsonElement id : user.getAsJsonArray("favorites")) {
            for (JsonElement g : data.getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) out.add(g.deepCopy());
            }
        }
        return out;
    }

    private static void list(JsonObject body, JsonArray items) {
        envelope(body, items.deepCopy(), items.size(), 1, items.size());
    }

    private static void object(JsonObject body, JsonElement o) { envelope(body, o, 1, 1, 1); }

    private static void envelope(JsonObject body, JsonElement payload, int total, int page, int size) {
        body.addProperty("status", 0);
        body.add("data", payload);
        body.addProperty("total", total);
        body.addProperty("page", page);
        body.addProperty("size", size);
    }

    private static String required(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.isBlank()) throw new ApiError(400, "missing parameter: " + name);
        return v;
    }

    private static int parseInt(String name, String value) {
        try { return Integer.parseInt(value.trim()); }
        catch (NumberFormatException e) { throw new ApiError(400, "bad " + name + ": " + value); }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "bad query encoding");
            }
        }
        return q;
    }
}
