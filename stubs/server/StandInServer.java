/*
 * Stand-in for the app's backend, which can't be had: a small HTTPS server on localhost that does
 * the backend's work in memory. It answers every call of the app's services under /api/v1/,
 * keeps what the app sends and serves it back; lookups and accounts come from seed.json beside
 * this file. Success is 200, a bad request 400 with {"error":{...}}, an unknown record 404, and a
 * missing or wrong token 401 "Unauthorized". Sign-in checks the seeded password.
 *
 * Run on its own: java server.StandInServer [port]; it prints the port it listens on. The app
 * reaches it through the SERVER_HOST preference set to localhost:<port>. Its certificate is
 * trusted through the JVM's javax.net.ssl.trustStore, which start() points at a store holding it.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class StandInServer {
    public static final String TOKEN_HEADER = "X-Auth-Token";
    private static final String API = "/api/v1/";
    private static final int PER_PAGE = 10;
    private static HeldCertificate certificate;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();

    /** One request as a route sees it. */
    static class Call {
        final RecordedRequest request;
        final Matcher path;
        final JsonObject account;
        final String body;

        Call(RecordedRequest request, Matcher path, JsonObject account) {
            this.request = request;
            this.path = path;
            this.account = account;
            this.body = request.getBody().readUtf8();
        }

        String query(String name) {
            return request.getRequestUrl().queryParameter(name);
        }

        int page() {
            String page = query("page");
            return page == null ? 1 : Integer.parseInt(page);
        }

        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** A field of a form-encoded body. */
        String field(String name) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
            return null;
        }

        String group(int i) {
            return path.group(i);
        }
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Function<Call, MockResponse> handler;

        Route(String method, String path, boolean open, Function<Call, MockResponse> handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.open = open;
            this.handler = handler;
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server on port " + server.port());
        Thread.currentThread().join();
    }

    public static StandInServer start() {
        return start(0);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer();
            server.server.start(port);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private StandInServer() {
        HandshakeCertificates tls = new HandshakeCertificates.Builder()
                .heldCertificate(certificate())
                .build();
        server.useHttps(tls.sslSocketFactory(), false);
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        load();
        routes();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (StandInServer.this) {
                    return StandInServer.this.dispatch(request);
                }
            }
        });
    }

    public int port() {
        return server.getPort();
    }

    /** The value of the app's SERVER_HOST preference that reaches this server. */
    public String host() {
        return "localhost:" + port();
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** How many requests the server has answered. */
    public int requestCount() {
        return server.getRequestCount();
    }

    /** What the server holds in one table, e.g. "owners" or "visit_points". */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** One certificate for localhost per JVM, written to a trust store the JVM then uses. */
    private static synchronized HeldCertificate certificate() {
        if (certificate == null) {
            certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
            try {
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(null, null);
                store.setCertificateEntry("stand-in-server", certificate.certificate());
                File file = File.createTempFile("stand-in-server", ".p12");
                file.deleteOnExit();
                try (OutputStream out = new FileOutputStream(file)) {
                    store.store(out, "changeit".toCharArray());
                }
                System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
                System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return certificate;
    }

    private void load() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) tables.put(entry.getKey(), entry.getValue().getAsJsonArray());
        }
        table("version").add(seed.getAsJsonObject("version"));
    }

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (!path.startsWith(API)) return notFound();
        String relative = path.substring(API.length());
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(relative);
            if (!route.method.equals(request.getMethod()) || !matcher.matches()) continue;
            JsonObject account = sessions.get(request.getHeader(TOKEN_HEADER));
            if (!route.open && account == null) {
                return new MockResponse().setStatus("HTTP/1.1 401 Unauthorized")
                        .setBody(error("Unauthorized", "401", 401).toString());
            }
            try {
                return route.handler.apply(new Call(request, matcher, account));
            } catch (RuntimeException e) {
                return bad(String.valueOf(e.getMessage()), "0");
            }
        }
        return notFound();
    }

    private void route(String method, String path, Function<Call, MockResponse> handler) {
        routes.add(new Route(method, path, false, handler));
    }

    private void open(String method, String path, Function<Call, MockResponse> handler) {
        routes.add(new Route(method, path, true, handler));
    }

    // ---- replies ----

    static MockResponse ok(JsonElement body) {
        return new MockResponse().setStatus("HTTP/1.1 200 OK")
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    static MockResponse okStatus() {
        JsonObject body = new JsonObject();
        body.addProperty("status", "OK");
        return ok(body);
    }

    static JsonObject error(String message, String code, int httpCode) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("code", code);
        error.addProperty("http_code", httpCode);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }

    static MockResponse bad(String message, String code) {
        return new MockResponse().setStatus("HTTP/1.1 400 Bad Request")
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(error(message, code, 400).toString());
    }

    /** A 200 whose status says the action was refused, as the app's forms expect. */
    static MockResponse refused(String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "error");
        body.addProperty("code", code);
        body.addProperty("message", message);
        return ok(body);
    }

    static MockResponse notFound() {
        return new MockResponse().setStatus("HTTP/1.1 404 Not Found")
                .setBody(error("Not found", "404", 404).toString());
    }

    static JsonObject data(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    /** Page n (1-based) of the rows, with the paging details. */
    static JsonObject page(List<JsonObject> rows, int page) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(rows.size(), page * PER_PAGE); i++) {
            if (i >= 0) data.add(rows.get(i));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", Math.max(1, (rows.size() + PER_PAGE - 1) / PER_PAGE));
        meta.addProperty("per_page", PER_PAGE);
        meta.addProperty("total", rows.size());
        JsonObject body = data(data);
        body.add("meta", meta);
        return body;
    }

    // ---- table helpers ----

    List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) rows.add(row.getAsJsonObject());
        return rows;
    }

    JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonObject row : rows(table)) {
            if (value.equals(text(row, key))) return row;
        }
        return null;
    }

    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static int number(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    static String newId() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean isToday(String date) {
        return date != null && date.startsWith(now().substring(0, 10));
    }

    private void routes() {
        open("GET", "version", c -> ok(table("version").get(0)));
        open("GET", "version/all", c -> ok(table("version").get(0)));
        open("POST", "auth/login", this::login);
        route("POST", "version/verify", this::verify);
        for (String table : new String[]{"awareness_types", "countries", "device_types", "districts",
                "house_types", "job_types", "reproduction_area_types", "symptom_types",
                "treatment_types", "violation_types", "visit_reason_types", "traps"}) {
            route("GET", table.replace('_', '-'), c -> ok(data(table(table))));
        }
    }

    private MockResponse login(Call c) {
        JsonObject account = find("accounts", "email", c.field("email"));
        if (account == null || !text(account, "password").equals(c.field("password"))) {
            return bad("البريد أو كلمة المرور غير صحيحة", "1");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        JsonObject body = new JsonObject();
        body.addProperty("token_header", TOKEN_HEADER);
        body.addProperty("token", token);
        for (String key : new String[]{"name", "email", "type", "is_admin", "is_owner"}) {
            body.add(key, account.get(key));
        }
        return ok(body);
    }

    /** Each table's sample ids are "OK" when every one of them is a stored id of that table. */
    private MockResponse verify(Call c) {
        JsonObject map = c.json().getAsJsonObject("map");
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : map.entrySet()) {
            String table = entry.getKey().equals("country") ? "countries" : entry.getKey() + "s";
            boolean ok = true;
            for (JsonElement id : entry.getValue().getAsJsonArray()) {
                if (find(table, "id", id.getAsString()) == null) ok = false;
            }
            answer.addProperty(entry.getKey(), ok ? "OK" : "MISMATCH");
        }
        return ok(answer);
    }

    static final Gson GSON = new Gson();

    static JsonElement nullable(String value) {
        return value == null ? JsonNull.INSTANCE : GSON.toJsonTree(value);
    }
}
