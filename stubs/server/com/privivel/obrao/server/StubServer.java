package com.privivel.obrao.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in of the app's server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the paths the app calls ("app/...", "wx/...") with the JSON shapes its beans parse. Its
 * state lives in memory, seeded from data.json beside it; each area's paths are in a class of
 * their own (Accounts, ...). Run alone: java ... com.privivel.obrao.server.StubServer [port].
 */
public class StubServer {

    /** One path's work: reads the request, changes the state, returns the JSON answer. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A request's parameters (query and form fields) and the signed-in user, if any. */
    public final class Req {
        public final Map<String, String> params;
        final HttpExchange exchange;

        Req(Map<String, String> params, HttpExchange exchange) {
            this.params = params;
            this.exchange = exchange;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /**
         * The user that the request's token was handed to at sign-in, or null. The app sends the
         * token as "token" (or a header), as MEMBER_ID (the malls), as PARENT_ID (the card lists,
         * which also send the phone) or as ID (the member look-up).
         */
        public JsonObject user() {
            String token = exchange.getRequestHeaders().getFirst("token");
            for (String name : new String[]{"token", "MEMBER_ID", "PARENT_ID", "ID"}) {
                if (token == null || token.isEmpty()) token = get(name);
            }
            return userOf(token);
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public final JsonObject data;
    final Map<String, String> tokens = new HashMap<>();
    /** The raw query string of each request that had one, as it came in the URL. */
    public final List<String> queries = new CopyOnWriteArrayList<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                StubServer.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        Accounts.register(this);
        Home.register(this);
        Users.register(this);
        Ledger.register(this);
        CardBag.register(this);
        Texts.register(this);
        Mall.register(this);
        Payments.register(this);
        MallOrders.register(this);
        PointsMall.register(this);
        Medical.register(this);
        News.register(this);
        Merchants.register(this);
        Hotels.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** The base address the app is pointed at (the obrao.server setting). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Hands out a new token for the user. */
    public String signIn(String username) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, username);
        return token;
    }

    /** The user a token was handed to, or the user of that username; null for neither. */
    public JsonObject userOf(String tokenOrName) {
        String name = tokens.getOrDefault(tokenOrName, tokenOrName);
        return name == null || name.isEmpty() ? null : find("users", "username", name);
    }

    public JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first row of the table whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** A JSON object of the given keys and values, in order. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private synchronized Object dispatch(String path, Req req) throws Exception {
        Handler h = routes.get(path);
        return h == null ? null : h.handle(req);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // From the raw text: a path the app writes with a leading "/" comes as "//app/...",
            // which URI would read as a host.
            String path = ex.getRequestURI().toString().replaceFirst("\\?.*", "").replaceFirst("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            parse(query, params);
            if (query != null) queries.add(query);
            if ("POST".equals(ex.getRequestMethod())) {
                parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            Object answer = dispatch(path, new Req(params, ex));
            System.out.println("[server] " + ex.getRequestMethod() + " /" + path + " " + params
                    + (answer == null ? " -> 404" : ""));
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            // A byte[] answer is a file, sent as it is.
            boolean file = answer instanceof byte[];
            byte[] body = file ? (byte[]) answer : (answer instanceof String ? (String) answer : GSON.toJson(answer))
                    .getBytes(StandardCharsets.UTF_8);
            // A String answer that starts with "<" is a web page.
            boolean page = answer instanceof String && ((String) answer).startsWith("<");
            ex.getResponseHeaders().set("Content-Type", file ? "application/octet-stream"
                    : page ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + s.url());
    }
}
