/*
 * Stand-in for the app's backend, which can't be had: a small HTTPS server on localhost that does
 * the backend's work in memory. It answers every call of the app's services under /api/v1/,
 * keeps what the app sends and serves it back; lookups and accounts come from seed.json beside
 * this file. Success is 200, an action that a form of the app refuses 200 with a status other than
 * "OK" and its code and message, a bad request 400 with {"error":{...}}, an unknown record 404, and
 * a missing or wrong token 401 "Unauthorized". Sign-in checks the seeded password.
 *
 * Run on its own: java server.StandInServer [port]; it prints the port it listens on. The app
 * reaches it through the SERVER_HOST preference set to localhost:<port>. Its certificate is
 * trusted through the JVM's javax.net.ssl.trustStore, which start() points at a store holding it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Every request goes through dispatch, which strips /api/v1/ and tries the routes in the order
 * routes() added them. The first route whose method matches and whose pattern matches the whole
 * rest of the path handles the request. Before that, dispatch finds the account by the token
 * header in sessions, which login fills, and refuses a route that is not open when there is no
 * account. Handlers get a Call and read or change rows in tables, which load() fills from
 * seed.json. Rows are shared JsonObjects changed in place, so names copied into other rows stay
 * current only through calls such as ownerInto. Requests run one at a time under the server's own
 * lock, the same lock that table() and setUnavailable take.
 */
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
            // The body buffer is consumed when read, so it is read once here and json() and
            // field() both parse this string.
            this.body = request.getBody().readUtf8();
        }

        String query(String name) {
            return request.getRequestUrl().queryParameter(name);
        }

        int page() {
            String page = query("page");
            // A page value that is not a number throws NumberFormatException, which dispatch
            // answers with a 400.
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
        // MockWebServer answers on its own threads, so main waits on itself forever to keep the
        // process alive.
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
                // Requests may arrive on several server threads; this lock is the monitor that the
                // synchronized table() and setUnavailable also use.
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

    /**
     * One certificate for localhost per JVM, written to a trust store the JVM then uses. Robolectric
     * may load this class once per sandbox, so the certificate is kept in a file that the system
     * property names, for every copy of the class to share.
     */
    private static synchronized HeldCertificate certificate() {
        if (certificate != null) return certificate;
        try {
            String shared = System.getProperty("stand-in-server.certificate");
            if (shared != null) {
                // The shared file holds the certificate PEM followed by the private key PEM, as
                // written below, so decode gets back both halves.
                certificate = HeldCertificate.decode(new String(
                        java.nio.file.Files.readAllBytes(new File(shared).toPath()), StandardCharsets.UTF_8));
                return certificate;
            }
            certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
            File pem = File.createTempFile("stand-in-server", ".pem");
            pem.deleteOnExit();
            java.nio.file.Files.write(pem.toPath(), (certificate.certificatePem()
                    + certificate.privateKeyPkcs8Pem()).getBytes(StandardCharsets.UTF_8));
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("stand-in-server", certificate.certificate());
            File file = File.createTempFile("stand-in-server", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, "changeit".toCharArray());
            }
            // These properties are JVM-wide, so every default SSL setup in this process trusts
            // only this store.
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("stand-in-server.certificate", pem.getAbsolutePath());
            return certificate;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void load() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) tables.put(entry.getKey(), entry.getValue().getAsJsonArray());
        }
        // "version" is an object, not an array, so the loop skips it and it becomes the single row
        // that both version routes answer with get(0).
        table("version").add(seed.getAsJsonObject("version"));
    }

    /** While set, every call answers 503, as a gateway does when the backend is down. */
    public synchronized void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    private boolean unavailable;

    private MockResponse dispatch(RecordedRequest request) {
        if (unavailable) {
            return new MockResponse().setStatus("HTTP/1.1 503 Service Unavailable")
                    .setBody(error("Service Unavailable", "503", 503).toString());
        }
        String path = request.getRequestUrl().encodedPath();
        if (!path.startsWith(API)) return notFound();
        String relative = path.substring(API.length());
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(relative);
            // Only a full match counts, and order matters: "owners/search" is added before
            // "owners/([^/]+)", so a search is not read as an owner id.
            if (!route.method.equals(request.getMethod()) || !matcher.matches()) continue;
            // The account is looked up for open routes too; with no header, get(null) on the
            // HashMap gives null.
            JsonObject account = sessions.get(request.getHeader(TOKEN_HEADER));
            if (!route.open && account == null) {
                return new MockResponse().setStatus("HTTP/1.1 401 Unauthorized")
                        .setBody(error("Unauthorized", "401", 401).toString());
            }
            try {
                return route.handler.apply(new Call(request, matcher, account));
            } catch (RuntimeException e) {
                // Any RuntimeException from a handler, such as a missing JSON field, becomes a 400
                // with code "0" and the exception message, or "null" when it has none.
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
        // With 23 rows, page 3 takes indexes 20 to 22 and last_page is (23+9)/10 = 3. Page 0
        // starts at -10, and the i >= 0 guard keeps negative indexes out.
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
        // Eight hex characters of a random UUID; no check is made against ids already stored.
        return UUID.randomUUID().toString().substring(0, 8);
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    /** A time in the one format that the server writes, so that its times compare as text. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static boolean isToday(String date) {
        return date != null && date.startsWith(now().substring(0, 10));
    }

    /** Whether a time that the server set is within the last 24 hours. */
    static boolean inLast24Hours(String date) {
        // The format is fixed-width and zero-padded, so text order equals time order. This holds
        // only for times written by time().
        return date != null && date.compareTo(time(System.currentTimeMillis() - 24 * 3600_000L)) >= 0;
    }

    /** Keys that the server sets itself, and keys that only the app keeps. */
    static final List<String> SERVER_KEYS = Arrays.asList("id", "created_at", "created_by");
    static final List<String> CLIENT_KEYS = Arrays.asList("localID", "is_visit", "is_uploaded");

    /** Copies what the app sent onto a stored row, less those keys; an empty picture keeps the stored one. */
    static void copySent(JsonObject sent, JsonObject row) {
        for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
            String key = entry.getKey();
            if (SERVER_KEYS.contains(key) || CLIENT_KEYS.contains(key)) continue;
            // An empty img is skipped only when the row already has one; a new row takes the empty
            // value.
            if (key.equals("img") && blank(text(sent, key)) && row.has(key)) continue;
            row.add(key, entry.getValue());
        }
    }

    /** The stored row as answered to the app, with the app's own keys that it sent. */
    static JsonObject echo(JsonObject row, JsonObject sent) {
        JsonObject answer = row.deepCopy();
        for (String key : CLIENT_KEYS) if (sent.has(key)) answer.add(key, sent.get(key));
        return answer;
    }

    /** Names the row's lookup from its table, by the id the row holds; returns the lookup's row. */
    JsonObject lookUp(JsonObject row, String table, String idKey, String nameKey) {
        JsonObject item = find(table, "id", text(row, idKey));
        if (item != null) row.add(nameKey, item.get("name"));
        return item;
    }

    /** The house shows its owner's name and mobile as the owner's row holds them. */
    static void ownerInto(JsonObject house, JsonObject owner) {
        house.add("owner_id", owner.get("id"));
        house.add("owner_name", owner.get("name"));
        house.add("owner_mobile", owner.get("mobile"));
    }

    private void routes() {
        open("GET", "version", c -> ok(table("version").get(0)));
        open("GET", "version/all", c -> ok(table("version").get(0)));
        open("POST", "auth/login", this::login);
        route("POST", "version/verify", this::verify);
        for (String table : new String[]{"awareness_types", "countries", "device_types", "districts",
                "house_types", "job_types", "reproduction_area_types", "symptom_types",
                "treatment_types", "violation_types", "visit_reason_types"}) {
            // Lookups change seldom, so clients may keep them for a minute.
            route("GET", table.replace('_', '-'), c -> ok(data(table(table))).setHeader("Cache-Control", "private, max-age=60"));
        }
        // A trap's state changes with each deploy and disband, so traps are not kept.
        route("GET", "traps", c -> ok(data(table("traps"))));
        route("POST", "auth/owner/mobile", this::updateMobile);
        route("GET", "owners", c -> ok(page(rows("owners"), c.page())));
        route("GET", "owners/search", this::searchOwners);
        route("GET", "owners/([^/]+)", c -> {
            JsonObject owner = find("owners", "id", c.group(1));
            return owner == null ? notFound() : ok(data(owner));
        });
        route("POST", "owners", c -> saveOwner(c, null));
        route("PUT", "owners/([^/]+)", c -> saveOwner(c, c.group(1)));
        route("GET", "houses", c -> ok(page(rows("houses"), c.page())));
        route("GET", "owner/houses", c -> ok(page(housesOf(text(c.account, "owner_id")), c.page())));
        route("GET", "owners/([^/]+)/houses", c -> ok(page(housesOf(c.group(1)), c.page())));
        route("POST", "houses/sticker", c -> {
            JsonObject house = find("houses", "sticker_code", text(c.json(), "qrcode"));
            return house == null ? notFound() : ok(data(house));
        });
        route("POST", "houses", c -> saveHouse(c, null, null));
        route("POST", "owners/([^/]+)/houses", c -> saveHouse(c, c.group(1), null));
        route("PUT", "houses/([^/]+)", c -> saveHouse(c, null, c.group(1)));
        route("PUT", "owners/([^/]+)/houses/([^/]+)", c -> saveHouse(c, c.group(1), c.group(2)));
        route("POST", "visits/pending", this::pendingVisits);
        // The optional "owner/" is group 1, which visible() and houseDetails read as "limit to the
        // caller's own houses".
        route("POST", "(owner/)?visits/search/gps", this::searchByLocation);
        route("GET", "(owner/)?visits/search", this::searchByText);
        route("POST", "(owner/)?visits/house", c -> houseDetails(c, find("houses", "id", text(c.json(), "house_id"))));
        route("POST", "(owner/)?visits/qrcode", c -> houseDetails(c, find("houses", "sticker_code", text(c.json(), "qrcode"))));
        route("POST", "visits", this::makeVisit);
        route("POST", "visits/points", c -> keep("visit_points", c.json()));
        route("POST", "visits/ack", this::ack);
        route("DELETE", "visits/([^/]+)", this::deleteVisit);
        route("GET", "complaints", c -> ok(page(rows("complaints"), c.page())));
        route("GET", "owner/complaints", c -> ok(page(where("complaints", "owner_id", text(c.account, "owner_id")), c.page())));
        route("POST", "owner/complaints", this::newComplaint);
        route("GET", "epidemiological-surveys", c -> ok(page(rows("epidemiological_surveys"), c.page())));
        route("POST", "epidemiological-surveys", this::newSurvey);
        route("POST", "epidemiological-surveys/form", this::surveyForm);
        route("GET", "team/plan", c -> ok(toArray(where("team_plans", "team_id", teamOf(c.account)))));
        route("GET", "team/attendance", this::attendance);
        route("POST", "team/join", this::join);
        route("POST", "team/attend", this::attend);
        route("GET", "summary", this::summary);
        route("GET", "trap-visits", this::trapVisits);
        route("POST", "trap-visits/deploy", c -> trap(c, true));
        route("POST", "trap-visits/disband", c -> trap(c, false));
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
            // A key maps to its table as "country" to "countries" and any other key plus "s", so
            // "district" becomes "districts".
            String table = entry.getKey().equals("country") ? "countries" : entry.getKey() + "s";
            boolean ok = true;
            for (JsonElement id : entry.getValue().getAsJsonArray()) {
                if (find(table, "id", id.getAsString()) == null) ok = false;
            }
            answer.addProperty(entry.getKey(), ok ? "OK" : "MISMATCH");
        }
        return ok(answer);
    }


    List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(text(row, key))) rows.add(row);
        }
        return rows;
    }

    private MockResponse keep(String table, JsonObject row) {
        row.addProperty("received_at", now());
        table(table).add(row);
        return okStatus();
    }

    private MockResponse updateMobile(Call c) {
        String mobile = c.field("mobile");
        if (mobile == null || !mobile.matches("05\\d{8}")) return bad("رقم الجوال غير صحيح", "1");
        if (!Boolean.TRUE.equals(c.account.has("is_owner") && c.account.get("is_owner").getAsBoolean())) {
            return bad("هذه الخدمة للملاك فقط", "2");
        }
        // The account's email becomes the new mobile, so the next login must send the mobile as
        // its email.
        c.account.addProperty("email", mobile);
        JsonObject owner = find("owners", "id", text(c.account, "owner_id"));
        if (owner != null) {
            owner.addProperty("mobile", mobile);
            for (JsonObject house : housesOf(text(owner, "id"))) ownerInto(house, owner);
        }
        return okStatus();
    }

    private MockResponse searchOwners(Call c) {
        String keyword = c.query("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject owner : rows("owners")) {
            if (blank(keyword) || String.valueOf(text(owner, "name")).contains(keyword)
                    || String.valueOf(text(owner, "identity")).contains(keyword)
                    || String.valueOf(text(owner, "mobile")).contains(keyword)) found.add(owner);
        }
        return ok(page(found, c.page()));
    }

    /** Adds an owner (id null) or changes one; the identity number must be unique. */
    private MockResponse saveOwner(Call c, String id) {
        JsonObject sent = c.json();
        for (String key : new String[]{"name", "identity", "mobile"}) {
            if (blank(text(sent, key))) return bad("الحقل مطلوب: " + key, "0");
        }
        JsonObject same = find("owners", "identity", text(sent, "identity"));
        // A match on the owner being changed is allowed; when adding, id is null and equals fails,
        // so any stored identity is refused.
        if (same != null && !text(same, "id").equals(id)) return bad("رقم الهوية مسجل لمالك آخر", "100");
        JsonObject owner = id == null ? null : find("owners", "id", id);
        if (id != null && owner == null) return notFound();
        if (owner == null) {
            owner = new JsonObject();
            owner.addProperty("id", newId());
            owner.addProperty("created_at", now());
            owner.add("created_by", c.account.get("email"));
            table("owners").add(owner);
        }
        copySent(sent, owner);
        lookUp(owner, "countries", "country_id", "country_name");
        lookUp(owner, "job_types", "job_type_id", "job_type_name");
        for (JsonObject house : housesOf(text(owner, "id"))) ownerInto(house, owner);
        // A change answers only a status; an addition answers the stored row.
        if (id != null) return okStatus();
        return ok(data(echo(owner, sent)));
    }

    private List<JsonObject> housesOf(String ownerId) {
        return where("houses", "owner_id", ownerId);
    }

    /** Adds a house (houseId null) or changes one, for an owner when ownerId is given. */
    private MockResponse saveHouse(Call c, String ownerId, String houseId) {
        JsonObject sent = c.json();
        if (blank(text(sent, "name"))) return refused("0", "اسم المنزل مطلوب");
        if (blank(text(sent, "district_id"))) return refused("1", "الحي مطلوب");
        String sticker = text(sent, "sticker_code");
        JsonObject same = sticker == null ? null : find("houses", "sticker_code", sticker);
        if (same != null && !text(same, "id").equals(houseId)) return refused("2", "رمز الملصق مستخدم لمنزل آخر");
        JsonObject owner = null;
        if (ownerId != null) {
            owner = find("owners", "id", ownerId);
            if (owner == null) return refused("100", "المالك غير موجود");
        }
        JsonObject house = houseId == null ? null : find("houses", "id", houseId);
        if (houseId != null && house == null) return notFound();
        if (house == null) {
            house = new JsonObject();
            house.addProperty("id", newId());
            house.addProperty("created_at", now());
            house.add("created_by", c.account.get("email"));
            table("houses").add(house);
        }
        copySent(sent, house);
        JsonObject district = lookUp(house, "districts", "district_id", "district_name");
        if (district != null) house.add("city_name", district.get("city_name"));
        lookUp(house, "house_types", "house_type_id", "house_type_name");
        if (owner == null) owner = find("owners", "id", text(house, "owner_id"));
        if (owner != null) ownerInto(house, owner);
        JsonObject answer = echo(house, sent);
        answer.addProperty("is_uploaded", true);
        JsonObject body = new JsonObject();
        body.addProperty("status", "OK");
        body.add("data", answer);
        return ok(body);
    }

    private JsonObject details(JsonObject house) {
        JsonObject details = new JsonObject();
        details.add("id", house.get("id"));
        details.add("house_name", house.get("name"));
        details.add("district_name", house.get("district_name"));
        details.add("house_type_name", house.get("house_type_name"));
        details.add("person_count", house.get("person_count"));
        details.add("owner_name", house.get("owner_name"));
        details.add("owner_mobile", house.get("owner_mobile"));
        JsonObject owner = find("owners", "id", text(house, "owner_id"));
        if (owner != null) details.add("owner_identity", owner.get("identity"));
        return details;
    }

    /** The houses a search may see: an owner sees only their own. */
    private List<JsonObject> visible(Call c) {
        return c.group(1) == null ? rows("houses") : housesOf(text(c.account, "owner_id"));
    }

    private MockResponse searchByText(Call c) {
        String keyword = c.query("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : visible(c)) {
            if (blank(keyword) || String.valueOf(text(house, "name")).contains(keyword)
                    || String.valueOf(text(house, "owner_name")).contains(keyword)
                    || String.valueOf(text(house, "sticker_code")).contains(keyword)) found.add(details(house));
        }
        return ok(page(found, c.page()));
    }

    /** Houses within 5 km of the sent position, nearest first, with their distance in km. */
    private MockResponse searchByLocation(Call c) {
        JsonObject at = c.json();
        double lat = at.get("latitude").getAsDouble();
        double lng = at.get("longitude").getAsDouble();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : visible(c)) {
            if (!house.has("latitude") || house.get("latitude").isJsonNull()) continue;
            double km = distance(lat, lng, house.get("latitude").getAsDouble(), house.get("longitude").getAsDouble());
            if (km > 5) continue;
            JsonObject details = details(house);
            details.addProperty("distance", km);
            found.add(details);
        }
        found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        return ok(page(found, c.page()));
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private MockResponse houseDetails(Call c, JsonObject house) {
        if (house == null || (c.group(1) != null && !String.valueOf(text(c.account, "owner_id")).equals(text(house, "owner_id")))) {
            return refused("2", "المنزل غير موجود");
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "OK");
        body.add("result", details(house));
        return ok(body);
    }

    /** Visits not done yet, less those the app already holds. */
    private MockResponse pendingVisits(Call c) {
        List<String> ignore = new ArrayList<>();
        JsonElement sent = c.json().get("ignore");
        if (sent != null && sent.isJsonArray()) for (JsonElement id : sent.getAsJsonArray()) ignore.add(id.getAsString());
        JsonArray visits = new JsonArray();
        for (JsonObject visit : rows("visits")) {
            if (number(visit, "is_done") == 0 && !ignore.contains(text(visit, "visit_id"))) visits.add(visit);
        }
        return ok(visits);
    }

    private JsonObject newVisit(JsonObject house, JsonObject account) {
        JsonObject visit = new JsonObject();
        visit.add("created_by", account.get("email"));
        visit.addProperty("visit_id", newId());
        // The revision is one more than the number of visits this house has now.
        visit.addProperty("revision_no", where("visits", "house_id", text(house, "id")).size() + 1);
        visit.add("house_id", house.get("id"));
        visit.add("house_name", house.get("name"));
        for (String key : new String[]{"district_id", "district_name", "house_type_id", "house_type_name", "owner_id",
                "owner_name", "owner_mobile", "sticker_code", "latitude", "longitude", "person_count", "room_count",
                "is_garden_exists"}) {
            if (house.has(key)) visit.add(key, house.get(key));
        }
        visit.addProperty("event_date", now());
        visit.addProperty("is_done", 0);
        visit.addProperty("is_manually_created", 1);
        table("visits").add(visit);
        return visit;
    }

    /** Starts a visit of a house named by its id or its sticker code. */
    private MockResponse makeVisit(Call c) {
        String house = c.field("house");
        JsonObject found = find("houses", "id", house);
        if (found == null) found = find("houses", "sticker_code", house);
        if (found == null) return refused("1", "المنزل غير موجود");
        for (JsonObject visit : where("visits", "house_id", text(found, "id"))) {
            if (number(visit, "is_done") == 0) {
                JsonObject body = new JsonObject();
                body.addProperty("status", "error");
                body.addProperty("code", "02");
                body.addProperty("message", "توجد زيارة مفتوحة لهذا المنزل");
                body.add("id", visit.get("visit_id"));
                body.add("visit", visit);
                return ok(body);
            }
        }
        JsonObject visit = newVisit(found, c.account);
        JsonObject body = new JsonObject();
        body.addProperty("status", "OK");
        body.add("id", visit.get("visit_id"));
        body.add("visit", visit);
        return ok(body);
    }

    /** The visit's end: kept, and the visit is done. An ack sent twice answers code "02". */
    private MockResponse ack(Call c) {
        JsonObject ack = c.json();
        JsonObject visit = find("visits", "visit_id", text(ack, "visit_id"));
        if (visit == null) return refused("1", "الزيارة غير موجودة");
        if (number(visit, "is_done") == 1) return refused("02", "تم استلام الزيارة سابقا");
        visit.addProperty("is_done", 1);
        ack.add("created_by", c.account.get("email"));
        for (JsonObject survey : rows("epidemiological_surveys")) {
            JsonElement record = survey.get("visit_record");
            if (record != null && record.isJsonObject() && text(visit, "visit_id").equals(text(record.getAsJsonObject(), "visit_id"))) {
                survey.addProperty("visit_record_is_done", true);
            }
        }
        return keep("visit_acks", ack);
    }

    private MockResponse deleteVisit(Call c) {
        JsonObject visit = find("visits", "visit_id", c.group(1));
        if (visit == null) return refused("1", "الزيارة غير موجودة");
        if (number(visit, "is_done") == 1) return refused("2", "لا يمكن حذف زيارة منجزة");
        table("visits").remove(visit);
        return okStatus();
    }

    private MockResponse newComplaint(Call c) {
        JsonObject sent = c.json();
        JsonObject complaint = new JsonObject();
        complaint.addProperty("id", newId());
        complaint.addProperty("created_at", now());
        complaint.addProperty("is_assigned", "0");
        complaint.add("owner_id", c.account.get("owner_id"));
        complaint.add("owner_name", c.account.get("name"));
        complaint.add("owner_mobile", c.account.get("email"));
        JsonObject house = find("houses", "id", text(sent, "house_id"));
        if (house != null) {
            complaint.add("house_id", house.get("id"));
            complaint.add("house_name", house.get("name"));
            complaint.add("district_id", house.get("district_id"));
            complaint.add("district_name", house.get("district_name"));
            complaint.add("complaint_latitude", house.get("latitude"));
            complaint.add("complaint_longitude", house.get("longitude"));
        } else {
            JsonObject district = find("districts", "id", text(sent, "district_id"));
            if (district == null || !sent.has("latitude") || !sent.has("longitude")) {
                return bad("الحي والموقع مطلوبان", "1");
            }
            complaint.add("district_id", district.get("id"));
            complaint.add("district_name", district.get("name"));
            complaint.add("city_name", district.get("city_name"));
            complaint.add("complaint_latitude", sent.get("latitude"));
            complaint.add("complaint_longitude", sent.get("longitude"));
        }
        table("complaints").add(complaint);
        JsonObject body = new JsonObject();
        body.addProperty("status", "OK");
        body.add("id", complaint.get("id"));
        return ok(body);
    }

    private MockResponse newSurvey(Call c) {
        JsonObject sent = c.json();
        if (blank(text(sent, "reporter_name"))) return bad("اسم المبلغ مطلوب", "0");
        if (text(sent, "reporter_mobile") == null || !text(sent, "reporter_mobile").matches("05\\d{8}")) {
            return bad("رقم الجوال غير صحيح", "1");
        }
        JsonObject district = find("districts", "id", text(sent, "reporter_district_id"));
        if (district == null) return bad("الحي مطلوب", "2");
        JsonObject survey = new JsonObject();
        survey.addProperty("id", newId());
        survey.add("reporter_name", sent.get("reporter_name"));
        survey.add("reporter_mobile", sent.get("reporter_mobile"));
        survey.add("reporter_district_id", district.get("id"));
        survey.add("reporter_district_name", district.get("name"));
        // The ref is the survey count plus one, so the first survey gets 1.
        survey.addProperty("ref", table("epidemiological_surveys").size() + 1);
        survey.addProperty("created_date", now());
        survey.addProperty("visit_record_created", false);
        survey.addProperty("visit_record_is_done", false);
        table("epidemiological_surveys").add(survey);
        return ok(data(survey));
    }

    /** The survey's form: kept, and a visit of the survey's house is opened and answered. */
    private MockResponse surveyForm(Call c) {
        JsonObject form = c.json();
        JsonObject survey = find("epidemiological_surveys", "id", text(form, "report_id"));
        if (survey == null) return bad("التقصي غير موجود", "1");
        JsonObject house = find("houses", "id", text(form, "house_id"));
        if (house == null) return bad("المنزل غير موجود", "2");
        table("epidemiological_survey_forms").add(form);
        JsonObject visit = newVisit(house, c.account);
        visit.addProperty("is_epidemiological_survey", 1);
        survey.addProperty("visit_record_created", true);
        survey.add("visit_record", visit);
        JsonObject body = new JsonObject();
        body.addProperty("status", "OK");
        body.add("visit", visit);
        return ok(body);
    }

    private JsonObject memberOf(JsonObject account) {
        return find("team_members", "id", text(account, "member"));
    }

    /** The id of the account's team, or null when it is in none. */
    private String teamOf(JsonObject account) {
        JsonObject member = memberOf(account);
        return member == null ? null : text(member, "team_id");
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        return array;
    }

    /** The signed-in member's team with its members, or a status saying there is none. */
    private MockResponse attendance(Call c) {
        JsonObject member = memberOf(c.account);
        JsonObject team = member == null ? null : find("teams", "id", text(member, "team_id"));
        JsonObject body = new JsonObject();
        if (team == null) {
            body.addProperty("status", "error");
            body.addProperty("code", "1");
            body.addProperty("message", "لست عضوا في أي فريق");
            return ok(body);
        }
        body.add("team_name", team.get("name"));
        body.addProperty("is_available", 1);
        body.addProperty("is_attend", isToday(text(member, "attend_date")) ? 1 : 0);
        JsonArray members = new JsonArray();
        for (JsonObject other : where("team_members", "team_id", text(team, "id"))) {
            JsonObject row = other.deepCopy();
            row.addProperty("is_attend", isToday(text(other, "attend_date")) ? 1 : 0);
            members.add(row);
        }
        body.add("members", members);
        return ok(body);
    }

    private MockResponse join(Call c) {
        JsonObject team = find("teams", "qrcode", c.field("qrcode"));
        if (team == null) return refused("2", "رمز الفريق غير صحيح");
        JsonObject member = memberOf(c.account);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("id", newId());
            member.add("name", c.account.get("name"));
            member.addProperty("is_car", 0);
            member.addProperty("is_trap", 0);
            member.addProperty("is_worker", 1);
            member.addProperty("is_available", 1);
            table("team_members").add(member);
            c.account.add("member", member.get("id"));
        }
        member.add("team_id", team.get("id"));
        return okStatus();
    }

    /** Attendance needs the member's team code and a position within 1 km of the team's point. */
    private MockResponse attend(Call c) {
        JsonObject member = memberOf(c.account);
        JsonObject team = member == null ? null : find("teams", "id", text(member, "team_id"));
        if (team == null) return refused("1", "لست عضوا في أي فريق");
        if (!text(team, "qrcode").equals(c.query("qrcode"))) return refused("7", "رمز الفريق غير صحيح");
        JsonObject at = c.json();
        if (!at.has("latitude") || at.get("latitude").isJsonNull()) return refused("20", "الموقع مطلوب");
        double km = distance(at.get("latitude").getAsDouble(), at.get("longitude").getAsDouble(),
                team.get("latitude").getAsDouble(), team.get("longitude").getAsDouble());
        if (km > 1) return refused("21", "أنت خارج نطاق موقع الفريق");
        member.addProperty("attend_date", now());
        return okStatus();
    }

    private MockResponse summary(Call c) {
        JsonObject body = new JsonObject();
        // Only what the caller made counts: visits started, visits ended (their acks), owners and houses.
        String caller = text(c.account, "email");
        int done = 0, done24 = 0, closed = 0, closed24 = 0, added = 0, added24 = 0;
        for (JsonObject visit : where("visits", "created_by", caller)) {
            if (number(visit, "is_manually_created") == 1) {
                added++;
                if (inLast24Hours(text(visit, "event_date"))) added24++;
            }
        }
        for (JsonObject ack : where("visit_acks", "created_by", caller)) {
            boolean recent = inLast24Hours(text(ack, "received_at"));
            done++;
            if (recent) done24++;
            if (number(ack, "is_inaccessible") == 1) {
                closed++;
                if (recent) closed24++;
            }
        }
        List<JsonObject> owners = where("owners", "created_by", caller), houses = where("houses", "created_by", caller);
        int owners24 = 0, houses24 = 0;
        for (JsonObject owner : owners) if (inLast24Hours(text(owner, "created_at"))) owners24++;
        for (JsonObject house : houses) if (inLast24Hours(text(house, "created_at"))) houses24++;
        // Targets come from the account's daily target; Fridays are days off.
        int daily = number(c.account, "daily_visits_target");
        java.time.LocalDate date = java.time.LocalDate.now();
        int fridaysToDate = fridays(date.withDayOfMonth(1), date);
        int fridaysInMonth = fridays(date.withDayOfMonth(1), date.withDayOfMonth(date.lengthOfMonth()));
        body.addProperty("daily_visits", daily);
        // For a 30-day month with 4 Fridays and a daily target of 10, month_visits is 10 * 26 =
        // 260.
        body.addProperty("month_visits", daily * (date.lengthOfMonth() - fridaysInMonth));
        body.addProperty("safe_visits_limit", daily * (date.getDayOfMonth() - fridaysToDate));
        body.addProperty("count_fridays_in_current_month_until_today", fridaysToDate);
        body.addProperty("owner_count_all", owners.size());
        body.addProperty("owner_count_24h", owners24);
        body.addProperty("house_count_all", houses.size());
        body.addProperty("house_count_24h", houses24);
        body.addProperty("added_visits_count_all", added);
        body.addProperty("added_visits_count_24h", added24);
        body.addProperty("done_visits_count_all", done);
        body.addProperty("done_visits_count_24h", done24);
        body.addProperty("close_visits_count_all", closed);
        body.addProperty("close_visits_count_24h", closed24);
        return ok(body);
    }

    /** The days from the first date to the last, both included, that are Fridays. */
    static int fridays(java.time.LocalDate first, java.time.LocalDate last) {
        int count = 0;
        for (java.time.LocalDate day = first; !day.isAfter(last); day = day.plusDays(1)) {
            if (day.getDayOfWeek() == java.time.DayOfWeek.FRIDAY) count++;
        }
        return count;
    }

    /** The caller's team's trap visits that are not finished; a caller in no team has none to find. */
    private MockResponse trapVisits(Call c) {
        if (teamOf(c.account) == null) return notFound();
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject visit : where("trap_visits", "team_id", teamOf(c.account))) {
            if (number(visit, "is_done") == 0) open.add(visit);
        }
        return ok(toArray(open));
    }

    /** Deploys a trap on a trap visit, or disbands it; a trap serves one visit at a time. */
    private MockResponse trap(Call c, boolean deploy) {
        JsonObject sent = c.json();
        JsonObject visit = find("trap_visits", "id", text(sent, "visit_trap_id"));
        JsonObject trap = find("traps", "id", text(sent, "trap_id"));
        if (visit == null || trap == null) return bad("المصيدة أو الزيارة غير موجودة", "1");
        if (deploy) {
            if (number(visit, "is_done") == 1) return bad("زيارة المصيدة منتهية", "4");
            if (number(visit, "is_deployed") == 1) return bad("زيارة المصيدة منشورة بالفعل", "5");
            // The trap's own flag blocks a second deploy elsewhere until disband clears it.
            if (number(trap, "is_deployed") == 1) return bad("المصيدة منشورة في موقع آخر", "2");
            trap.addProperty("is_deployed", 1);
            visit.addProperty("is_deployed", 1);
            visit.add("trap_id", trap.get("id"));
            visit.add("trap_name", trap.get("name"));
            visit.add("latitude", sent.get("latitude"));
            visit.add("longitude", sent.get("longitude"));
            visit.add("start_deploy_date", sent.get("deploy_date"));
        } else {
            if (number(visit, "is_deployed") == 0) return bad("المصيدة غير منشورة", "3");
            trap.addProperty("is_deployed", 0);
            visit.addProperty("is_deployed", 0);
            visit.addProperty("is_done", 1);
            visit.add("disband_date", sent.get("disband_date"));
        }
        return okStatus();
    }
}
