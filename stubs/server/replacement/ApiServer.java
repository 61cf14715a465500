// Replacement server for the web APIs the app calls (www.tngou.net, route.showapi.com, v.juhe.cn)
// and for their image host (tnfs.tngou.net), none of which can be reached here. The app keeps its
// hard-coded URLs; the JVM's HTTP proxy setting (http.proxyHost / http.proxyPort) sends them here.
// Every answer is computed from the request and the data file stubs/server/api-data.json.
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handles each request on a pooled thread and counts open requests with activity times, so
 * quietFor can tell when the app has stopped asking. Unlike the real image host, every /image/
 * path gets the same placeholder PNG, whatever picture it names.
 */
public class ApiServer {
    /** The tngou kinds with list and show; books list under "list", the others under "tngou". */
    private static final List<String> KINDS = Arrays.asList("info", "lore", "ask", "cook", "food", "book");
    private static final Path DIR = Paths.get("stubs", "server");

    private final JsonObject data;
    private final byte[] placeholder;
    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastActivity = System.nanoTime();

    /** Starts on a free port of 127.0.0.1 and points the JVM's HTTP proxy setting at it. */
    public static ApiServer startAsProxy() throws IOException {
        ApiServer server = new ApiServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.server.getAddress().getPort()));
        return server;
    }

    private ApiServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(DIR.resolve("api-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        placeholder = Files.readAllBytes(DIR.resolve("placeholder.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Host, path and query of every request so far, in arrival order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** True when no request is open and none began or ended in the last millis. */
    public boolean quietFor(long millis) {
        return inFlight.get() == 0 && System.nanoTime() - lastActivity > millis * 1_000_000;
    }

    /** The items of a kind in one category, in file order. */
    public List<JsonObject> items(String kind, int category) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(kind)) {
            if (item.getAsJsonObject().get("category").getAsInt() == category) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    public JsonArray all(String key) {
        return data.getAsJsonArray(key);
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        lastActivity = System.nanoTime();
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost()
                    : exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            String path = uri.getPath();
            requests.add(host + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
            if (host.equals("tnfs.tngou.net") && path.startsWith("/image/")) {
                send(exchange, 200, "image/png", placeholder);
                return;
            }
            JsonElement body = answer(host, path, query(uri.getRawQuery()));
            int status = 200;
            if (body == null) {
                JsonObject error = new JsonObject();
                error.addProperty("status", false);
                error.addProperty("msg", "not found: " + host + path);
                body = error;
                status = 404;
            }
            send(exchange, status, "application/json;charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            inFlight.decrementAndGet();
            lastActivity = System.nanoTime();
        }
    }

    private JsonElement answer(String host, String path, Map<String, String> query) {
        String[] parts = path.split("/");
        if (host.equals("www.tngou.net") && parts.length == 4 && parts[1].equals("api")) {
            String kind = parts[2];
            if (kind.equals("book") && parts[3].equals("classify")) {
                return result("tngou", data.getAsJsonArray("bookclass"));
            }
            if (KINDS.contains(kind) && parts[3].equals("list")) {
                List<JsonObject> items = items(kind, number(query, "id", 0));
                int page = number(query, "page", 1);
                int rows = number(query, "rows", 20);
                JsonArray shown = new JsonArray();
                for (int i = Math.max(0, (page - 1) * rows); i < Math.min(items.size(), page * rows); i++) {
                    shown.add(items.get(i));
                }
                JsonObject list = result(kind.equals("book") ? "list" : "tngou", shown);
                list.addProperty("total", items.size());
                return list;
            }
            if (KINDS.contains(kind) && parts[3].equals("show")) {
                int id = number(query, "id", 0);
                for (JsonElement item : data.getAsJsonArray(kind)) {
                    if (item.getAsJsonObject().get("id").getAsInt() == id) {
                        JsonObject shown = item.getAsJsonObject().deepCopy();
                        shown.addProperty("status", true);
                        return shown;
                    }
                }
            }
        } else if (host.equals("route.showapi.com") && path.equals("/107-32")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("showapi_res_code", 0);
            answer.add("showapi_res_body", result("list", data.getAsJsonArray("joke")));
            return answer;
        } else if (host.equals("v.juhe.cn") && path.equals("/weixin/query")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("error_code", 0);
            answer.add("result", result("list", data.getAsJsonArray("weixin")));
            return answer;
        }
        return null;
    }

    private static JsonObject result(String key, JsonArray items) {
        JsonObject result = new JsonObject();
        result.addProperty("status", true);
        result.add(key, items);
        return result;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static int number(Map<String, String> query, String name, int otherwise) {
        return query.containsKey(name) ? Integer.parseInt(query.get(name)) : otherwise;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
