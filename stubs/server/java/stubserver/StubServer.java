package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (the real API server can't be had). A small working server on the
 * JDK's HttpServer and Gson: it serves only the endpoints that the app's Retrofit interfaces in
 * src/main/java/api call, in the envelope the app reads ({"Status":1,"Message":..,"Result":..}),
 * keeps its state in memory and starts from data.json beside it (made-up movies, series, people,
 * pages, packages...). Accounts: guest and phone logins get a token, sent back by the app as
 * "Authorization: Bearer TOKEN" (or in a "Token" header); one-time SMS codes are only written to
 * this server's log (stderr). It grants no package by any path: it holds no gift codes, a gift code
 * and the free package (at login or by its own request) are refused with a Persian reason, and
 * payment is a billing stand-in that answers unpaid; invite codes give points only. A test that
 * needs a customer with a package puts one into its memory from src/test.
 * Start: java -cp gson.jar:classes stubserver.StubServer [port].
 */
public final class StubServer {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    static final String STATUS_PATH = "api/v4.1/customer/checkcustomerstatus";
    static final Pattern RELATED = Pattern.compile("api/v3\\.3/contents/(\\d+)/relatedcontents");
    static final int CONTENT = 1, COMMENT = 2, PERSON = 3, PLAYLIST = 4, FOLLOW_ACTOR = 2;

    /** A refused request: its Status and Message go out in the envelope, with the HTTP code. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status, http;
        Fail(int status, String message) { this(status, message, 200); }
        Fail(int status, String message, int http) { super(message); this.status = status; this.http = http; }
    }

    interface Handler { Object handle(Req r) throws IOException; }

    record Route(boolean open, Handler h) {}

    /** One request: query and body values are looked up by name, ignoring case. */
    static final class Req {
        String path; Headers hd; String ip; byte[] raw = new byte[0];
        final Map<String, List<String>> q = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonObject cust, sess;

        String hdr(String k) { return hd.getFirst(k); }
        JsonElement val(String k) {
            List<String> l = q.get(k.toLowerCase());
            return l != null && !l.isEmpty() ? new JsonPrimitive(l.get(0)) : body.get(k.toLowerCase());
        }
        String s(String k) {
            JsonElement e = val(k);
            if (e == null || e.isJsonNull()) return null;
            String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return v.isEmpty() || v.equals("null") ? null : v;
        }
        Integer i(String k) {
            try { String v = s(k); return v == null ? null : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return null; }
        }
        Boolean b(String k) { String v = s(k); return v == null ? null : Boolean.parseBoolean(v); }
        List<String> all(String k) {
            List<String> l = new ArrayList<>(q.getOrDefault(k.toLowerCase(), List.of()));
            JsonElement e = body.get(k.toLowerCase());
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) l.add(x.getAsString());
            return l;
        }
        int page() { Integer p = i("PageIndex"); return p == null || p < 0 ? 0 : p; }
        int size(int d) { Integer p = i("PageSize"); return p == null || p <= 0 ? d : p; }
        int need(String k) { Integer v = i(k); if (v == null) throw new Fail(400, k + " لازم است."); return v; }
        JsonObject user() {
            if (bv(cust, "IsGuest")) throw new Fail(403, "برای این کار با شماره موبایل وارد شوید.");
            return cust;
        }
    }

    final HttpServer http;
    final JsonObject db;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();     // phone -> code, expiry (ms)
    final Map<Integer, String[]> permissions = new HashMap<>(); // customer -> code, token, expiry (ms)
    final Map<Integer, byte[]> avatars = new HashMap<>();
    final Map<String, int[]> likeCounts = new HashMap<>();      // "type:id" -> likes, dislikes
    int seq = 100000;

    private StubServer(int port) throws IOException {
        db = load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        // A thread a connection: one that never sends a whole request (an https image fetch) holds
        // only its own thread, and the API keeps answering.
        http.setExecutor(Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        routes();
        http.start();
    }

    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() {
        String h = http.getAddress().getAddress().getHostAddress();
        return "http://" + (h.contains(":") ? "[" + h + "]" : h) + ":" + port() + "/";
    }

    /** The push token RegisterGCM keeps for the customer of this session token, or null. */
    public synchronized String pushToken(String sessionToken) {
        for (JsonObject s : objs(arr(db, "sessions")))
            if (sessionToken.equals(sv(s, "Token"))) return sv(byId("customers", "Id", iv(s, "CustomerId")), "GcmToken");
        return null;
    }

    public void stop() {
        http.stop(0);
        ((ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    static JsonObject load() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/data.json");
        Path p = Path.of("stubs/server/data.json");
        if (in == null) in = Files.newInputStream(Files.exists(p) ? p : Path.of("data.json"));
        try (Reader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) { return JsonParser.parseReader(rd).getAsJsonObject(); }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    void serve(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            String method = ex.getRequestMethod().toUpperCase();
            if (method.equals("GET") && !path.startsWith("api/") && plain(ex, path, base)) return;
            int code = 200;
            Object out;
            try {
                String key = path.toLowerCase();
                Matcher m = RELATED.matcher(key);
                Req r = parse(ex);
                if (m.matches()) { key = "api/v3.3/contents/{id}/relatedcontents"; r.q.put("contentid", List.of(m.group(1))); }
                Route rt = routes.get(method + " " + key);
                if (rt == null) throw new Fail(404, "No such endpoint: " + method + " /" + path, 404);
                synchronized (this) {
                    auth(r, rt.open(), key);
                    out = rt.h().handle(r);
                }
            } catch (Fail f) {
                code = f.http;
                out = env(f.status, f.getMessage(), JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                out = env(500, "Server error: " + e, JsonNull.INSTANCE);
            }
            send(ex, code, "application/json; charset=utf-8", G.toJson(out).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.hd = ex.getRequestHeaders();
        r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        form(ex.getRequestURI().getRawQuery(), r.q);
        try (InputStream in = ex.getRequestBody()) { r.raw = in.readAllBytes(); }
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(r.hdr("Content-Type"));
        if (text.startsWith("{")) {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            if (o.has("request") && o.get("request").isJsonObject()) o = o.getAsJsonObject("request");
            for (Map.Entry<String, JsonElement> e : o.entrySet()) r.body.add(e.getKey().toLowerCase(), e.getValue());
        } else if (type.contains("x-www-form-urlencoded")) {
            Map<String, List<String>> f = new HashMap<>();
            form(text, f);
            f.forEach((k, v) -> r.body.addProperty(k, v.get(0)));
        }
        return r;
    }

    static void form(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8).toLowerCase();
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    /** Finds the session from the "Token" header, else from "Authorization: Bearer TOKEN". */
    void auth(Req r, boolean open, String key) {
        String t = r.hdr("Token");
        if (t == null && r.hdr("Authorization") != null) t = r.hdr("Authorization").replaceFirst("(?i)^bearer\\s+", "").trim();
        for (JsonObject s : objs(arr(db, "sessions"))) if (t != null && t.equals(sv(s, "Token"))) { r.sess = s; r.cust = byId("customers", "Id", iv(s, "CustomerId")); }
        if (open) return;
        if (r.sess == null) throw new Fail(401, "Login needed: missing or unknown token.", 401);
        if (!bv(r.sess, "IsActive") && !key.equals(STATUS_PATH)) throw new Fail(401, "این نشست لغو شده است.", 401);
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    /** Non-API GETs: the reachability probe at "/", media files, the notification list, payment pages. */
    boolean plain(HttpExchange ex, String path, String base) throws IOException {
        String html = "text/html; charset=utf-8";
        if (path.isEmpty()) send(ex, 200, "text/plain; charset=utf-8", "Backend stand-in is running.\n".getBytes(StandardCharsets.UTF_8));
        else if (path.equals("notifications/daily.json"))
            send(ex, 200, "application/json; charset=utf-8", G.toJson(arr(db, "notifications")).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        else if (path.startsWith("payment/")) {
            // Back to the app through the gateway's return link (its deep link), with the unpaid outcome.
            ex.getResponseHeaders().set("Location", "https://films.example/payment?status=0");
            send(ex, 302, html, ("<html><body><h3>Payment not completed</h3><p>This backend stand-in has no bank gateway:"
                    + " the order stays unpaid and no package is granted.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        else if (path.startsWith("media/")) media(ex, path.substring(6));
        else return false;
        return true;
    }

    void media(HttpExchange ex, String name) throws IOException {
        byte[] b = null;
        String n = name.startsWith("avatar/") ? name.substring(7).replaceAll("\\D.*", "") : "";
        synchronized (this) { if (!n.isEmpty()) b = avatars.get(Integer.valueOf(n)); }
        if (b != null) { send(ex, 200, b.length > 1 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 ? "image/jpeg" : "image/png", b); return; }
        Path p = Path.of("stubs/server/media", name);
        try (InputStream in = StubServer.class.getResourceAsStream("/media/" + name)) {
            if (in != null) b = in.readAllBytes();
            else if (!name.contains("..") && Files.isRegularFile(p)) b = Files.readAllBytes(p);
        }
        if (b != null) { send(ex, 200, name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", b); return; }
        if (name.endsWith(".vtt")) { send(ex, 200, "text/vtt", "WEBVTT\n\n00:00.000 --> 00:02.000\nStand-in subtitle\n".getBytes(StandardCharsets.UTF_8)); return; }
        if (!name.matches(".*\\.(png|jpg|jpeg|webp)") && !name.startsWith("avatar/")) { send(ex, 404, "text/plain", new byte[0]); return; }
        // A generated placeholder image: one solid colour picked from the file name.
        BufferedImage img = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 18; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        send(ex, 200, "image/png", o.toByteArray());
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject env(int status, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", message);
        o.add("Result", result);
        return o;
    }

    static JsonObject ok(Object result) { return env(1, "انجام شد.", G.toJsonTree(result)); }

    /** A list envelope: Result is the page of items, with the whole count beside it. */
    static JsonObject okList(List<? extends JsonElement> all, Req r, int size) {
        JsonObject o = ok(page(all, r, size));
        o.addProperty("TotalCount", all.size());
        o.addProperty("TotalPages", pages(all.size(), r, size));
        return o;
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : G.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray ja(List<? extends JsonElement> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

    static JsonArray page(List<? extends JsonElement> all, Req r, int size) {
        int n = r.size(size), from = Math.min(all.size(), r.page() * n);
        return ja(all.subList(from, Math.min(all.size(), from + n)));
    }

    static int pages(int count, Req r, int size) { int n = r.size(size); return (count + n - 1) / n; }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static boolean present(JsonElement e) { return e != null && !e.isJsonNull(); }
    static int iv(JsonObject o, String k) { return o != null && present(o.get(k)) ? o.get(k).getAsInt() : 0; }
    static long lv(JsonObject o, String k) { return o != null && present(o.get(k)) ? o.get(k).getAsLong() : 0; }
    static String sv(JsonObject o, String k) { return o != null && present(o.get(k)) ? o.get(k).getAsString() : null; }
    static boolean bv(JsonObject o, String k) { return o != null && present(o.get(k)) && o.get(k).getAsBoolean(); }
    static boolean has(JsonArray a, Object v) { return a.contains(G.toJsonTree(v)) || a.contains(new JsonPrimitive(String.valueOf(v))); }
    static String or(String a, String b) { return a != null ? a : b; }
    static long now() { return System.currentTimeMillis() / 1000; }
    static String iso(long sec) { return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(Instant.ofEpochSecond(sec).atOffset(ZoneOffset.UTC)); }
    static String token() { return Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong()); }
    static String digits(int n) { StringBuilder b = new StringBuilder(); for (int i = 0; i < n; i++) b.append(RND.nextInt(10)); return b.toString(); }
    static void log(String s) { System.err.println("[stub-server] " + s); }

    /** A value by name ignoring case ("id" also finds ContentID). */
    static JsonElement getCI(JsonObject o, String k) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getKey().equalsIgnoreCase(k)) return e.getValue();
        return k.equalsIgnoreCase("id") ? o.get("ContentID") : null;
    }

    static List<JsonObject> sort(List<JsonObject> l, String by, String order) {
        if (by == null || by.equals("null")) return l;
        Comparator<JsonObject> c = Comparator.comparing(x -> {
            JsonElement e = getCI(x, by);
            return !present(e) || !e.isJsonPrimitive() ? "" : e.getAsJsonPrimitive().isNumber() ? String.format("%020.3f", e.getAsDouble()) : e.getAsString();
        });
        l.sort("desc".equalsIgnoreCase(order) ? c.reversed() : c);
        return l;
    }

    JsonObject byId(String table, String key, Object id) {
        for (JsonObject x : objs(arr(db, table))) if (present(x.get(key)) && x.get(key).getAsString().equalsIgnoreCase(String.valueOf(id))) return x;
        return null;
    }

    JsonObject need(String table, String key, Object id, String what) {
        JsonObject x = id == null ? null : byId(table, key, id);
        if (x == null) throw new Fail(404, FA.getOrDefault(what, what) + " یافت نشد.");
        return x;
    }

    /** The names that need() reports, as the app's Persian texts call them. */
    static final Map<String, String> FA = Map.ofEntries(Map.entry("Age range", "رده سنی"), Map.entry("Banner", "بنر"), Map.entry("Comment", "نظر"),
            Map.entry("Discount code", "کد تخفیف"), Map.entry("Gift code", "کد هدیه"), Map.entry("Invite code", "کد دعوت"), Map.entry("Message", "پیام"),
            Map.entry("Order", "سفارش"), Map.entry("Package", "بسته"), Map.entry("Page", "صفحه"), Map.entry("Person", "هنرمند"), Map.entry("Platform", "پلتفرم"),
            Map.entry("Playlist", "لیست پخش"), Map.entry("Report type", "نوع گزارش"), Map.entry("Reward", "جایزه"), Map.entry("Tag", "برچسب"));

    int rule(String k) { return iv(db.getAsJsonObject("rules"), k); }

    // ---------------------------------------------------------------- customers, sessions, points, packages

    JsonObject newCustomer(String phone) {
        int id = ++seq;
        JsonObject u = o("Id", id, "IsGuest", phone == null, "PhoneNo", phone, "UserName", phone == null ? "guest" + id : phone,
                "InviteCode", phone == null ? null : String.valueOf(id), "VerifiedDate", phone == null ? 0 : now(), "CreateDate", now());
        arr(db, "customers").add(u);
        if (phone != null) points(u, rule("joinPoints"), "Joining the club");
        return u;
    }

    String newSession(Req r, JsonObject u) {
        String tok = token(), aid = or(r.hdr("AndroidId"), r.hdr("DeviceId"));
        int sid = ++seq;
        // A new login from the same device ends that device's earlier session of this customer.
        for (JsonObject s : objs(arr(db, "sessions")))
            if (aid != null && iv(s, "CustomerId") == iv(u, "Id") && aid.equals(sv(s, "AndroidId"))) s.addProperty("IsActive", false);
        arr(db, "sessions").add(o("Id", sid, "CustomerId", iv(u, "Id"), "Token", tok,
                "DeviceAgent", or(r.hdr("DeviceAgent"), or(r.hdr("User-Agent"), "Android app")) + " #" + sid,
                "DeviceOs", or(r.hdr("DeviceOs"), "Android"), "AndroidId", aid, "Ip", r.ip, "CreateDate", iso(now()), "IsActive", true));
        return tok;
    }

    List<JsonObject> activeSessions(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : objs(arr(db, "sessions"))) if (iv(s, "CustomerId") == iv(u, "Id") && bv(s, "IsActive")) l.add(s);
        return l;
    }

    void points(JsonObject u, int amount, String why) {
        arr(u, "Transactions").add(o("Id", ++seq, "Amount", amount, "Type", amount >= 0 ? 1 : 2,
                "TypeTitle", amount >= 0 ? "Earned" : "Spent", "Description", why, "CreateDateUnix", now()));
    }

    int earned(JsonObject u) { int t = 0; for (JsonObject x : objs(arr(u, "Transactions"))) t += Math.max(0, iv(x, "Amount")); return t; }
    int spent(JsonObject u) { int t = 0; for (JsonObject x : objs(arr(u, "Transactions"))) t -= Math.min(0, iv(x, "Amount")); return t; }

    void act(JsonObject u, int type, JsonObject content, JsonObject comment) {
        arr(u, "Acts").add(o("TypeId", type, "ContentId", iv(content, "ContentID"), "ZoneId", iv(content, "ZoneID"), "Title", sv(content, "Title"),
                "CommentId", comment == null ? null : iv(comment, "Id"), "CommentBody", sv(comment, "Comment"), "CreateDate", now()));
    }

    /**
     * A holding counts only while ValidFrom <= now < ValidTo, both in epoch seconds, and
     * RemainingTime is ValidTo minus now in seconds. No route in this server appends to a
     * customer's Packages, so a package is held only when data.json or a test puts one there.
     * Payment, gift codes and the free package never add one.
     */
    JsonArray held(JsonObject u) {
        JsonArray a = new JsonArray();
        if (u == null) return a;
        for (JsonObject h : objs(arr(u, "Packages")))
            if (lv(h, "ValidTo") > now() && lv(h, "ValidFrom") <= now())
                a.add(o("Id", iv(h, "PackageId"), "PackageId", iv(h, "PackageId"), "Name", sv(h, "Name"),
                        "RemainingTime", lv(h, "ValidTo") - now(), "Price", iv(h, "Price"), "Sku", "pkg-" + iv(h, "PackageId")));
        return a;
    }

    boolean subscribed(JsonObject u) { return held(u).size() > 0; }

    /**
     * ExpireToken is reported as 90 days ahead (now + 7,776,000 seconds), but auth() never reads
     * it. A token here keeps working until its session's IsActive turns false, either through a
     * newer login from the same device in newSession or through RevokeCustomerSessions.
     */
    JsonObject userJson(JsonObject u, String token) {
        // Fields the customer has not given go out empty: the host's AccountManager can't hold null user data.
        return o("Id", iv(u, "Id"), "FirstName", or(sv(u, "FirstName"), ""), "LastName", sv(u, "LastName"), "Email", null,
                "UserName", sv(u, "UserName"), "PhoneNo", or(sv(u, "PhoneNo"), ""), "AvatarUrl", or(sv(u, "AvatarUrl"), ""), "Token", token,
                "InviteCode", sv(u, "InviteCode"), "Packages", held(u), "ClientId", 1, "ExpireToken", now() + 90 * 86400L,
                "HasGiftCode", bv(u, "UsedGiftCodeBefore"), "VerifiedDate", lv(u, "VerifiedDate"), "SourceChannel", sv(u, "SourceChannel"));
    }

    static String phone(String s) {
        String p = s == null ? "" : s.replaceAll("\\D", "").replaceFirst("^0+", "");
        if (p.length() < 10) throw new Fail(400, "شماره موبایل معتبر وارد کنید.");
        return p;
    }

    /** A one-time login code; the SMS is only written to the server log. */
    JsonObject sendCode(Req r) {
        String p = phone(r.s("Username"));
        String code = digits(4);
        smsCodes.put(p, new String[]{code, String.valueOf(System.currentTimeMillis() + rule("codeTtlSeconds") * 1000L)});
        log("SMS to " + p + ": login code " + code);
        JsonObject u = byId("customers", "PhoneNo", p);
        return ok(o("OperatorType", 0, "ChargingEngineSettingsId", 0, "OriginalChargingEngineSettingsId", 0, "OrderId", null,
                "UsedFreePackageBefore", bv(u, "UsedFreePackageBefore"), "UsedGiftCodeBefore", bv(u, "UsedGiftCodeBefore")));
    }

    /** The refusals of what would grant a package: this stand-in grants none. */
    static final String NO_GIFT = "این کد هدیه معتبر نیست.", NO_FREE_PACKAGE = "بسته رایگان در دسترس نیست.";

    int useInvite(JsonObject u, String code) {
        if (bv(u, "UsedInviteCode")) throw new Fail(409, "شما قبلا از کد دعوت استفاده کرده‌اید.");
        JsonObject owner = need("customers", "InviteCode", code, "Invite code");
        if (owner == u) throw new Fail(400, "نمی‌توانید از کد دعوت خودتان استفاده کنید.");
        u.addProperty("UsedInviteCode", true);
        points(owner, rule("invitePoints"), "A friend joined with your invite code");
        points(u, rule("invitedPoints"), "Joined with an invite code");
        return rule("invitedPoints");
    }

    JsonObject statusOf(Req r) {
        JsonObject u = r.cust;
        boolean revoked = !bv(r.sess, "IsActive");
        boolean news = false;
        for (JsonObject f : objs(arr(u, "Follows")))
            if (iv(f, "EntityType") == CONTENT && lv(content(iv(f, "EntityId")), "UpdateDate") > lv(u, "FollowedReadAt")) news = true;
        return o("IsRevoked", revoked, "ValidityNumberOfDevices", activeSessions(u).size() <= rule("devicesPerCustomer"),
                "CustomerStatus", revoked ? 0 : 1, "Operator", 0, "InviteCode", sv(u, "InviteCode"),
                "Customer", o("ChargingEngineSettingsId", 0, "OriginalChargingEngineSettingsId", 0, "IsVerified", !bv(u, "IsGuest"),
                        "UsedFreePackageBefore", bv(u, "UsedFreePackageBefore"), "UsedGiftCodeBefore", bv(u, "UsedGiftCodeBefore"),
                        "VerifiedDate", lv(u, "VerifiedDate"), "FirstName", sv(u, "FirstName"), "Packages", held(u)),
                "TrafficInfo", o("OperatorType", 0, "TrafficPrice", 1), "HasNewUpdateOnFollowedContents", news);
    }

    boolean restricted(Integer ageRangeId) { return bv(byId("ageRanges", "Id", ageRangeId), "NeedsPermission"); }

    // ---------------------------------------------------------------- contents

    JsonObject content(Integer id) { return id == null ? null : byId("contents", "ContentID", id); }

    JsonObject needContent(Integer id) { JsonObject c = content(id); if (c == null) throw new Fail(404, "محتوا یافت نشد."); return c; }

    List<JsonObject> contents(Req r, int type) {
        Integer age = r.i("AgeRangeId");
        if (age == null && r.cust != null && iv(r.cust, "AgeRangeId") > 0) age = iv(r.cust, "AgeRangeId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : objs(arr(db, "contents")))
            if ((type == 0 || iv(c, "Type") == type) && (age == null || age <= 0 || iv(c, "AgeRangeId") <= age)) l.add(c);
        return l;
    }

    static String prop(JsonObject c, int id) {
        for (JsonObject p : objs(arr(c, "Properties"))) if (iv(p, "PropertyId") == id) return sv(p, "Value");
        return null;
    }

    /** Contents picked by a section filter: ZoneId, CategoryId, TagId, Ids, OrderBy. */
    List<JsonObject> select(JsonObject f, Req r) {
        List<JsonObject> l = new ArrayList<>();
        List<JsonObject> pool = contents(r, 0);
        if (f.has("Ids")) { for (JsonElement id : f.getAsJsonArray("Ids")) for (JsonObject c : pool) if (iv(c, "ContentID") == id.getAsInt()) l.add(c); return l; }
        for (JsonObject c : pool)
            if (iv(c, "Type") == 2 && (!f.has("ZoneId") || iv(c, "ZoneID") == iv(f, "ZoneId"))
                    && (!f.has("CategoryId") || has(arr(c, "CategoryIds"), iv(f, "CategoryId")))
                    && (!f.has("TagId") || has(arr(c, "TagIds"), iv(f, "TagId")))) l.add(c);
        return sort(l, sv(f, "OrderBy"), "desc");
    }

    int[] likes(int type, int id, JsonObject seed) {
        return likeCounts.computeIfAbsent(type + ":" + id, k -> new int[]{iv(seed, "LikeCount"), iv(seed, "DisLikeCount")});
    }

    int mine(JsonObject u, int type, int id) { return u == null ? 0 : iv(obj(u, "Likes"), type + ":" + id); }

    boolean follows(JsonObject u, int type, int id) {
        if (u != null) for (JsonObject f : objs(arr(u, "Follows"))) if (iv(f, "EntityType") == type && iv(f, "EntityId") == id) return true;
        return false;
    }

    JsonArray refs(String table, String key, JsonArray ids) {
        JsonArray a = new JsonArray();
        for (JsonElement id : ids) { JsonObject x = byId(table, key, id.getAsString()); if (x != null) a.add(x.deepCopy()); }
        return a;
    }

    JsonArray people(JsonArray ids) {
        JsonArray a = new JsonArray();
        for (JsonObject p : objs(refs("people", "Id", ids)))
            a.add(o("ID", iv(p, "Id"), "AvatarUrl", sv(p, "AvatarUrl"), "NickName", sv(p, "NickName"), "EnglishName", sv(p, "EnglishName"),
                    "PersianName", sv(p, "PersianName"), "Nationality", sv(p, "Nationality"), "OtherInfo", sv(p, "OtherInfo"), "BirthDate", lv(p, "BirthDate"),
                    "Children", new JsonArray()));
        return a;
    }

    JsonObject attachment(int type, int uid, String title, int season, String seasonTitle, int part, boolean free, boolean available, JsonObject hist) {
        JsonArray files = new JsonArray();
        // Two qualities (levels 1..5, as the download-quality dialog ranks them) of the same small video.
        files.add(o("Path", "{base}media/video.mp4", "Type", 9, "Quality", 2, "FileExtension", "mp4", "Size", 2682, "Duration", 2,
                "UniqueId", uid, "Description", "360p", "CdnType", 0, "Thumbnail", "{base}media/thumb-" + uid + ".png"));
        files.add(o("Path", "{base}media/video.mp4?q=720", "Type", 9, "Quality", 4, "FileExtension", "mp4", "Size", 2682, "Duration", 2,
                "UniqueId", uid + 50, "Description", "720p", "CdnType", 0));
        files.add(o("Path", "{base}media/sub-" + uid + ".vtt", "Type", 3, "FileExtension", "vtt", "Description", "fa", "UniqueId", uid + 1));
        files.add(o("Path", "{base}media/sub-" + uid + "-en.vtt", "Type", 3, "FileExtension", "vtt", "Description", "en", "UniqueId", uid + 2));
        return o("Type", type, "Title", title, "GroupId", season, "GroupTitle", seasonTitle, "PartNo", part, "IsFree", free,
                "Available", available, "IsDubbed", false, "IsDemo", type == 8, "Duration", 2, "FileExtension", "mp4", "ViewCount", 0,
                "IsFinished", bv(hist, "IsFinished"), "LastVisitEndSecond", lv(hist, "EndSeconds"), "Files", files);
    }

    /** A content as the app reads it, with this customer's like, favourite, follow and watch state. */
    JsonObject view(JsonObject c, JsonObject u) {
        JsonObject v = c.deepCopy();
        int id = iv(c, "ContentID");
        for (String k : List.of("Stars", "Directors", "CategoryIds", "TagIds", "Seasons", "Members", "Trailer", "FreeEpisodes", "IsFree")) v.remove(k);
        v.add("StarsList", people(arr(c, "Stars")));
        v.add("DirectorList", people(arr(c, "Directors")));
        JsonArray cats = refs("categories", "CategoryID", arr(c, "CategoryIds"));
        v.add("Categories", cats);
        v.add("GroupList", cats);
        v.add("TagList", refs("tags", "TagId", arr(c, "TagIds")));
        int[] lc = likes(CONTENT, id, c);
        v.addProperty("LikeCount", lc[0]);
        v.addProperty("DisLikeCount", lc[1]);
        v.addProperty("LikeStatus", mine(u, CONTENT, id) == 1);
        v.addProperty("DisLikeStatus", mine(u, CONTENT, id) == -1);
        boolean fav = u != null && has(arr(u, "Favorites"), id);
        v.addProperty("FavoriteStatus", fav);
        v.addProperty("IsFavored", fav);
        v.addProperty("FollowStatus", follows(u, CONTENT, id));
        int n = 0;
        for (JsonObject m : objs(arr(db, "comments"))) if (iv(m, "ContentId") == id) n++;
        v.addProperty("CommentCount", n);
        boolean sub = subscribed(u), free = bv(c, "IsFree");
        v.addProperty("Available", free || sub);
        v.addProperty("CurrentDate", System.currentTimeMillis() / 1000);
        JsonObject hist = null, watched = null;
        if (u != null) for (JsonObject h : objs(arr(u, "History"))) if (iv(h, "ContentId") == id) hist = h;
        JsonArray att = c.has("AttachmentList") ? arr(v, "AttachmentList") : new JsonArray();
        if (c.has("Seasons")) {
            int s = 0, ep = 0;
            JsonArray groups = new JsonArray();
            for (JsonObject season : objs(arr(c, "Seasons"))) {
                s++;
                groups.add(o("GroupId", s, "GroupTitle", sv(season, "Title"), "GroupType", 1));
                int e = 0;
                for (JsonElement t : arr(season, "Episodes")) {
                    boolean f = free || ++ep <= iv(c, "FreeEpisodes");
                    // The episode watched last is the one whose file (of its two qualities) the player reported.
                    int uid = id * 1000 + s * 100 + ++e, w = iv(hist, "AttachmentId");
                    boolean seen = w == uid || w == uid + 50;
                    // An episode's PartNo counts from 0 in its season, as the app's download lookup reads it.
                    JsonObject a = attachment(7, uid, t.getAsString(), s, sv(season, "Title"), e - 1, f, f || sub, seen ? hist : null);
                    if (seen) watched = a;
                    att.add(a);
                }
            }
            v.addProperty("NumberOfSeason", s);
            v.addProperty("TotalChapters", ep);
            v.add("GroupList", groups);
        } else if (iv(c, "Type") == 2) att.add(attachment(7, id * 1000, sv(c, "Title"), 0, sv(c, "Title"), 1, free, free || sub, hist));
        JsonArray trailers = new JsonArray();
        if (bv(c, "Trailer")) trailers.add(attachment(8, id * 1000 + 99, "Trailer", 0, null, 0, true, true, null));
        v.add("AttachmentList", att);
        v.add("TrailerList", trailers);
        if (hist != null) {
            v.addProperty("EndSeconds", lv(hist, "EndSeconds"));
            v.addProperty("ViewDate", lv(hist, "Date"));
            JsonArray w = new JsonArray();
            if (att.size() > 0) w.add(watched != null ? watched : att.get(0));
            v.add("WatchVideoHistoryAttachmentList", w);
            // A series' row names its watched episode (home's continue-watching card shows them).
            if (watched != null) { v.add("GroupTitle", watched.get("GroupTitle")); v.add("AttachmentTitle", watched.get("Title")); }
        }
        return v;
    }

    JsonArray views(List<JsonObject> l, JsonObject u) { JsonArray a = new JsonArray(); l.forEach(c -> a.add(view(c, u))); return a; }

    List<JsonElement> viewList(List<JsonObject> l, JsonObject u) { List<JsonElement> a = new ArrayList<>(); l.forEach(c -> a.add(view(c, u))); return a; }

    JsonObject feedItem(JsonObject c, JsonObject u, JsonObject reason) {
        JsonObject v = view(c, u), f = new JsonObject();
        for (String k : List.of("ContentID", "Title", "Summary", "EnglishBody", "LikeCount", "DisLikeCount", "CommentCount", "ViewCount", "LikeStatus",
                "DisLikeStatus", "FavoriteStatus", "FollowStatus", "UpdateDate", "Properties", "ZoneID", "ThumbImage", "LandscapeImage9X4"))
            if (v.has(k)) f.add(k, v.get(k));
        f.addProperty("IsDubbed", prop(c, 24) != null);
        f.add("NominationReason", reason == null ? JsonNull.INSTANCE : reason);
        JsonArray cl = new JsonArray();
        for (JsonObject m : objs(arr(db, "comments")))
            if (iv(m, "ContentId") == iv(c, "ContentID") && iv(m, "ParentId") == 0 && cl.size() < 2) cl.add(o("Name", sv(m, "Name"), "Comment", sv(m, "Comment")));
        f.add("CommentsList", cl);
        return f;
    }

    List<JsonObject> favorites(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : arr(u, "Favorites")) { JsonObject c = content(id.getAsInt()); if (c != null) l.add(c); }
        return l;
    }

    JsonObject personView(JsonObject p, JsonObject u) {
        JsonObject v = p.deepCopy();
        int id = iv(p, "Id");
        v.addProperty("FollowStatus", follows(u, FOLLOW_ACTOR, id));
        v.addProperty("LikeCount", likes(PERSON, id, p)[0]);
        v.addProperty("LikeStatus", mine(u, PERSON, id) == 1);
        return v;
    }

    JsonObject commentView(JsonObject m, JsonObject u, boolean withReplies) {
        JsonObject v = m.deepCopy();
        int id = iv(m, "Id");
        int[] lc = likes(COMMENT, id, m);
        v.addProperty("LikeCount", lc[0]);
        v.addProperty("DisLikeCount", lc[1]);
        v.addProperty("LikeStatus", mine(u, COMMENT, id) == 1);
        v.addProperty("DisLikeStatus", mine(u, COMMENT, id) == -1);
        JsonObject author = byId("customers", "Id", iv(m, "CustomerId"));
        if (author != null) v.addProperty("AvatarUrl", sv(author, "AvatarUrl"));
        v.addProperty("Title", sv(content(iv(m, "ContentId")), "Title"));
        List<JsonObject> rs = replies(id);
        v.addProperty("RepliesCount", rs.size());
        JsonArray ra = new JsonArray();
        if (withReplies) for (JsonObject x : rs.subList(0, Math.min(3, rs.size()))) ra.add(commentView(x, u, false));
        v.add("Replies", ra);
        return v;
    }

    List<JsonObject> replies(int parent) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : objs(arr(db, "comments"))) if (iv(m, "ParentId") == parent) l.add(m);
        return l;
    }

    JsonObject playlistView(JsonObject p, JsonObject u) {
        JsonObject v = p.deepCopy();
        v.remove("Items");
        JsonObject owner = byId("customers", "Id", iv(p, "CustomerId"));
        v.addProperty("CustomerName", or(sv(owner, "FirstName"), sv(owner, "UserName")));
        v.addProperty("DetailsCount", arr(p, "Items").size());
        v.addProperty("Locked", bv(p, "IsPrivate"));
        v.addProperty("FollowStatus", follows(u, PLAYLIST, iv(p, "Id")));
        v.addProperty("LikeCount", likes(PLAYLIST, iv(p, "Id"), p)[0]);
        List<JsonObject> cs = new ArrayList<>();
        for (JsonObject it : objs(arr(p, "Items"))) { JsonObject c = content(iv(it, "ContentId")); if (c != null && cs.size() < 5) cs.add(c); }
        v.add("Contents", views(cs, u));
        v.addProperty("LandscapeImage", cs.isEmpty() ? null : sv(cs.get(0), "LandscapeImage9X4"));
        return v;
    }

    JsonObject ownPlaylist(Req r, Integer id) {
        JsonObject p = need("playlists", "Id", id, "Playlist");
        if (iv(p, "CustomerId") != iv(r.cust, "Id")) throw new Fail(403, "این لیست پخش مال کاربر دیگری است.");
        return p;
    }

    JsonObject like(Req r, boolean dislike) {
        int type = r.i("EntityTypeId") == null ? CONTENT : r.i("EntityTypeId"), id = r.need("EntityId");
        JsonObject seed = switch (type) {
            case COMMENT -> need("comments", "Id", id, "Comment");
            case PERSON -> need("people", "Id", id, "Person");
            case PLAYLIST -> need("playlists", "Id", id, "Playlist");
            default -> needContent(id);
        };
        int side = dislike ? -1 : 1, cur = mine(r.cust, type, id);
        int want = Boolean.FALSE.equals(r.b("Like")) ? (cur == side ? 0 : cur) : side;
        int[] c = likes(type, id, seed);
        if (cur == 1) c[0]--;
        if (cur == -1) c[1]--;
        if (want == 1) c[0]++;
        if (want == -1) c[1]++;
        obj(r.cust, "Likes").addProperty(type + ":" + id, want);
        if (type == CONTENT && want != 0 && want != cur) act(r.cust, want == 1 ? 1 : 2, seed, null);
        return ok(o("TotalLike", c[0], "TotalDisLike", c[1]));
    }

    JsonObject follow(Req r, boolean on) {
        int type = r.need("EntityType"), id = r.need("EntityId");
        JsonArray f = arr(r.cust, "Follows");
        for (JsonObject x : objs(f)) if (iv(x, "EntityType") == type && iv(x, "EntityId") == id) f.remove(x);
        if (on) f.add(o("EntityType", type, "EntityId", id, "Date", now()));
        return ok(null);
    }

    JsonObject searchResponse(List<JsonObject> l, List<JsonObject> persons, Req r) {
        JsonArray ps = new JsonArray();
        for (JsonObject p : persons) ps.add(o("Id", iv(p, "Id"), "PersianName", sv(p, "PersianName"), "EnglishName", sv(p, "EnglishName"), "AvatarUrl", sv(p, "AvatarUrl")));
        return o("Contents", views(objs(page(l, r, 15)), r.cust), "Persons", ps, "TotalPage", Math.max(pages(l.size(), r, 15), ps.isEmpty() ? 0 : 1));
    }

    JsonObject rewardView(JsonObject w, JsonObject u) {
        JsonObject v = w.deepCopy();
        v.addProperty("CanSelect", earned(u) - spent(u) >= iv(w, "Price"));
        return v;
    }

    JsonObject appMessage(JsonObject m, JsonObject u) {
        JsonObject v = m.deepCopy(), st = obj(obj(u, "MessageState"), sv(m, "Id"));
        v.addProperty("IsSeen", bv(st, "IsSeen"));
        v.addProperty("IsRead", bv(st, "IsRead"));
        v.addProperty("SeenDate", lv(st, "SeenDate"));
        v.addProperty("ReadDate", lv(st, "ReadDate"));
        return v;
    }

    List<JsonObject> leaderBoard() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : objs(arr(db, "customers"))) if (!bv(c, "IsGuest")) l.add(c);
        l.sort(Comparator.comparingInt((JsonObject c) -> -earned(c)).thenComparingInt(c -> iv(c, "Id")));
        return l;
    }

    JsonObject rank(JsonObject c, int rank) {
        String ph = or(sv(c, "PhoneNo"), "");
        return o("rank", rank, "name", or(sv(c, "FirstName"), "User " + iv(c, "Id")), "avatar", sv(c, "AvatarUrl"),
                "identity", ph.length() > 6 ? ph.substring(0, 3) + "****" + ph.substring(ph.length() - 3) : ph, "point", earned(c), "description", null);
    }

    // ---------------------------------------------------------------- routes

    void on(String spec, Handler h) { add(spec, false, h); }

    void open(String spec, Handler h) { add(spec, true, h); }

    void add(String spec, boolean open, Handler h) {
        String[] p = spec.split(" ", 2);
        routes.put(p[0] + " " + p[1].replaceFirst("^/", "").toLowerCase(), new Route(open, h));
    }

    void routes() {
        // ---- accounts
        open("POST api/v3.1/Account/LoginGuest", r -> { JsonObject u = newCustomer(null); return ok(userJson(u, newSession(r, u))); });
        open("POST api/v3.1/Account/Login", this::sendCode);
        open("POST api/v3.1/Account/ResendCode", this::sendCode);
        open("POST api/v3.1/Account/Confirm", r -> {
            String p = phone(r.s("Username")), code = r.s("Code");
            String[] sent = smsCodes.get(p);
            if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) throw new Fail(400, "کد منقضی شده است؛ کد جدید بگیرید.");
            if (!sent[0].equals(code)) throw new Fail(400, "کد وارد شده اشتباه است.");
            smsCodes.remove(p);
            JsonObject u = byId("customers", "PhoneNo", p);
            if (u == null) u = newCustomer(p);
            if (r.s("SourceChannel") != null) u.addProperty("SourceChannel", r.s("SourceChannel"));
            // A refused code or free package lets the login through with the status the app shows it for (83, 85) and its reason.
            String gift = r.s("GiftCode");
            // FreePackage=true is always refused with status 83. GiftCode is checked only against
            // customers' invite codes. An unknown code gets 83. A known one is spent as an invite,
            // giving points and no package, and its refusal (a second invite, or the customer's
            // own code) becomes 85. A FriendInviteCode refusal later overwrites any earlier one.
            // With both codes valid, the second useInvite fails as "already used", so 85 goes out.
            // In every case the login still succeeds and a token is returned.
            Fail no = Boolean.TRUE.equals(r.b("FreePackage")) ? new Fail(83, NO_FREE_PACKAGE) : null;
            if (gift != null && byId("customers", "InviteCode", gift) == null) no = new Fail(83, "این کد معتبر نیست.");
            else if (gift != null) try { useInvite(u, gift); } catch (Fail f) { no = new Fail(85, f.getMessage()); }
            try { if (r.s("FriendInviteCode") != null) useInvite(u, r.s("FriendInviteCode")); } catch (Fail f) { no = new Fail(85, f.getMessage()); }
            JsonObject out = ok(userJson(u, newSession(r, u)));
            if (no != null) { out.addProperty("Status", no.status); out.addProperty("Message", no.getMessage()); }
            return out;
        });
        on("GET api/v4.1/Customer/CheckCustomerStatus", r -> ok(statusOf(r)));
        on("POST api/v1.0/GetCustomerWithProfile", r -> {
            JsonObject u = r.cust, age = byId("ageRanges", "Id", iv(u, "AgeRangeId"));
            return ok(o("FirstName", sv(u, "FirstName"), "LastName", sv(u, "LastName"), "PhoneNo", sv(u, "PhoneNo"), "UserName", sv(u, "UserName"),
                    "AvatarUrl", sv(u, "AvatarUrl"), "AgeRangeId", iv(u, "AgeRangeId"), "AgeRangeTitle", sv(age, "Name"), "InviteCode", sv(u, "InviteCode"),
                    "Email", null, "NickName", sv(u, "FirstName"), "TotalVideoSeen", arr(u, "History").size(),
                    "TotalDaysJoinedSystem", (now() - lv(u, "CreateDate")) / 86400, "ExpireChangeAgeRangeCodeDate", 0));
        });
        on("POST api/v1.0/UpdateCustomerProfile", r -> {
            if (r.i("AgeRangeId") != null && restricted(r.i("AgeRangeId"))) throw new Fail(403, "این رده سنی به تایید پیامکی نیاز دارد.");
            profile(r);
            return ok(userJson(r.cust, null));
        });
        on("POST api/v2.0/UpdateCustomerProfile", r -> {
            Integer age = r.i("AgeRangeId");
            String[] perm = permissions.get(iv(r.cust, "Id"));
            if (age != null && restricted(age) && (perm == null || perm[1] == null || !perm[1].equals(r.hdr("ApiToken")) || Long.parseLong(perm[2]) < System.currentTimeMillis()))
                throw new Fail(403, "این رده سنی به کد تایید پیامکی نیاز دارد.", 403);
            boolean changed = age != null && age != iv(r.cust, "AgeRangeId");
            profile(r);
            if (perm != null) permissions.remove(iv(r.cust, "Id"));
            return o("Status", 1, "Message", "رده سنی ذخیره شد.", "Result", o("AgeRangeIdChanged", changed, "AgeRangeId", iv(r.cust, "AgeRangeId"), "ExpireChangeAgeRangeCodeDate", 0));
        });
        on("POST api/v1.0/UpdateCustomerAvatar", r -> {
            byte[] img = r.raw;
            String type = or(r.hdr("Content-Type"), "");
            int b = type.indexOf("boundary=");
            if (b >= 0) { // multipart: the first part's bytes
                String text = new String(img, StandardCharsets.ISO_8859_1);
                int start = text.indexOf("\r\n\r\n"), end = text.indexOf("\r\n--" + type.substring(b + 9).replace("\"", ""), start);
                if (start >= 0 && end > start) img = text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            }
            if (img.length == 0) throw new Fail(400, "تصویری فرستاده نشد.");
            avatars.put(iv(r.cust, "Id"), img);
            r.cust.addProperty("AvatarUrl", "{base}media/avatar/" + iv(r.cust, "Id") + "?v=" + (++seq));
            return ok(userJson(r.cust, null));
        });
        on("POST api/v1.0/RemoveCustomerAvatar", r -> { avatars.remove(iv(r.cust, "Id")); r.cust.add("AvatarUrl", JsonNull.INSTANCE); return ok(userJson(r.cust, null)); });
        on("GET api/v3.1/GetAgeRange", r -> o("Status", 1, "Message", "انجام شد.", "Result", arr(db, "ageRanges")));
        on("POST api/v1.0/getpermissioncode", r -> {
            if (bv(r.cust, "IsGuest")) throw new Fail(403, "برای این کار با شماره موبایل وارد شوید.", 403);
            String code = digits(6);
            permissions.put(iv(r.cust, "Id"), new String[]{code, null, String.valueOf(System.currentTimeMillis() + rule("codeTtlSeconds") * 1000L)});
            log("SMS to " + sv(r.cust, "PhoneNo") + ": age permission code " + code);
            return o("Status", 1, "Message", "کد فرستاده شد.", "Result", List.of(sv(r.cust, "PhoneNo")));
        });
        on("POST api/v1.0/confirmpermissioncode", r -> {
            String[] p = permissions.get(iv(r.cust, "Id"));
            if (p == null || p[0] == null || Long.parseLong(p[2]) < System.currentTimeMillis() || !p[0].equals(r.s("code")))
                throw new Fail(400, "کد اشتباه است یا منقضی شده است.", 400);
            String tok = token();
            permissions.put(iv(r.cust, "Id"), new String[]{null, tok, String.valueOf(System.currentTimeMillis() + 600_000L)});
            return o("Status", 1, "Message", "کد تایید شد.", "Result", o("Token", tok, "TokenExpire", now() + 600));
        });
        on("GET api/v1/GetCustomerSessions", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject s : activeSessions(r.cust)) { JsonObject v = s.deepCopy(); v.remove("Token"); a.add(v); }
            return ok(o("NumberOfDeviceCanUse", rule("devicesPerCustomer"), "CustomerSessions", a));
        });
        on("POST api/v1/RevokeCustomerSessions", r -> {
            if (r.i("CustomerId") != null && r.i("CustomerId") != iv(r.cust, "Id")) throw new Fail(403, "این نشست مال شما نیست.");
            List<Integer> ids = new ArrayList<>();
            for (JsonObject s : activeSessions(r.cust))
                if (s != r.sess && sv(s, "DeviceAgent").equals(r.s("DeviceAgent"))) { s.addProperty("IsActive", false); ids.add(iv(s, "Id")); }
            if (ids.isEmpty()) throw new Fail(404, "نشست یافت نشد.");
            return ok(ids);
        });
        on("GET api/v1.0/Customer/GetPaymentHistory", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : objs(arr(db, "payments")))
                if (iv(p, "CustomerId") == iv(r.cust, "Id") && (r.i("BankPaymentStatus") == null || iv(p.getAsJsonObject("PaymentStatus"), "Id") == r.i("BankPaymentStatus"))) l.add(p);
            sort(l, or(r.s("OrderBy"), "CreateDate"), or(r.s("Order"), "desc"));
            return ok(o("List", page(l, r, 10), "TotalPage", pages(l.size(), r, 10)));
        });
        on("GET api/v1/Package/GetList", r -> {
            // A code sent empty is refused, as one it doesn't know: only a known code is applied.
            JsonObject d = r.val("DiscountCode") == null ? null : need("discountCodes", "Code", r.s("DiscountCode"), "Discount code");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : objs(arr(db, "packages"))) {
                JsonObject v = p.deepCopy();
                int price = iv(p, "Price"), off = d == null ? 0 : price * iv(d, "Percent") / 100;
                long left = 0;
                for (JsonElement h : held(r.cust)) if (iv(h.getAsJsonObject(), "PackageId") == iv(p, "ID")) left += lv(h.getAsJsonObject(), "RemainingTime");
                v.addProperty("DiscountAmount", off);
                v.addProperty("DiscountCodePrice", price - off);
                v.addProperty("DiscountCodeSku", d == null ? null : sv(p, "Sku") + "-" + sv(d, "Code"));
                v.addProperty("TimeRemaining", left);
                v.addProperty("DaysRemaining", (left + 86399) / 86400);
                v.addProperty("UsedBefore", price == 0 && bv(r.cust, "UsedFreePackageBefore"));
                l.add(v);
            }
            return okList(l, r, 100);
        });
        // r.user() runs first, so a guest gets the phone-login 403. Any phone customer then gets
        // NO_FREE_PACKAGE, whatever packages data.json lists, and nothing is recorded.
        on("GET api/v3/Account/SubscribeFreePackage", r -> { r.user(); throw new Fail(403, NO_FREE_PACKAGE); });
        on("GET api/v1/GetLotteryCodes", r -> {
            int n = (earned(r.cust) - spent(r.cust)) / Math.max(1, rule("lotteryCodePoints")), from = iv(r.cust, "Id") * 1000 + 1;
            return ok(n <= 0 || bv(r.cust, "IsGuest") ? null : o("From", from, "To", from + n - 1));
        });
        on("GET api/v1/Customer/History", r -> {
            List<JsonObject> l = objs(arr(r.cust, "Acts"));
            Collections.reverse(l);
            return ok(o("TotalPage", pages(l.size(), r, 10), "History", page(l, r, 10)));
        });

        // ---- comments
        on("GET api/v3.1/GetComments", r -> {
            List<JsonObject> l = new ArrayList<>();
            Integer parent = r.i("CommentId"), cid = r.i("ContentId");
            for (JsonObject m : objs(arr(db, "comments")))
                if (parent != null ? iv(m, "ParentId") == parent : iv(m, "ParentId") == 0 && (cid == null || iv(m, "ContentId") == cid)) l.add(m);
            sort(l, or(r.s("OrderBy"), "CreateDate"), or(r.s("Order"), parent != null ? "asc" : "desc"));
            List<JsonElement> v = new ArrayList<>();
            l.forEach(m -> v.add(commentView(m, r.cust, true)));
            return okList(v, r, 10);
        });
        on("POST api/v1.0/AddComment", r -> {
            JsonObject c = needContent(r.i("ContentID"));
            int parent = r.i("ParentID") == null ? 0 : r.i("ParentID");
            if (parent > 0) need("comments", "Id", parent, "Comment");
            String text = r.s("Comment");
            boolean template = false;
            if (r.i("TemplateId") != null) {
                for (JsonObject t : objs(arr(c, "CommentTemplateList"))) if (iv(t, "Id") == r.i("TemplateId")) { text = sv(t, "Body"); template = true; }
            }
            if (text == null || text.isBlank()) throw new Fail(400, "متن نظر خالی است.");
            JsonObject m = o("Id", ++seq, "ContentId", iv(c, "ContentID"), "ParentId", parent, "CustomerId", iv(r.cust, "Id"),
                    "Name", or(r.s("Name"), or(sv(r.cust, "FirstName"), "User " + iv(r.cust, "Id"))), "Comment", text, "Email", r.s("Email"),
                    "IsAdmin", false, "IsSpoiler", false, "IsTemplate", template, "CreateDate", now());
            arr(db, "comments").add(m);
            act(r.cust, 3, c, m);
            return ok(null);
        });
        on("GET api/v1/Customer/Comments", r -> {
            List<JsonObject> l = new ArrayList<>();
            Integer parent = r.i("CommentId");
            for (JsonObject m : objs(arr(db, "comments")))
                if (parent != null ? iv(m, "ParentId") == parent : iv(m, "CustomerId") == iv(r.cust, "Id")) l.add(m);
            if (parent != null && l.isEmpty()) throw new Fail(404, "هنوز پاسخی به این نظر داده نشده است.");
            sort(l, or(r.s("OrderBy"), "Id"), parent != null ? "asc" : "desc");
            JsonArray a = new JsonArray();
            for (JsonElement m : page(l, r, 10)) a.add(commentView(m.getAsJsonObject(), r.cust, false));
            return ok(o("TotalPage", pages(l.size(), r, 10), "Comments", a));
        });
        on("POST api/v1.0/ReportSpoilerComment", r -> {
            JsonObject m = need("comments", "Id", r.i("CommentId"), "Comment");
            m.addProperty("IsSpoiler", true);
            return ok(o("Id", iv(m, "Id"), "Description", "نظر به عنوان اسپویل گزارش شد."));
        });

        // ---- contents
        on("GET api/v3/Banner/GetList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : objs(arr(db, "banners"))) if (r.i("Position") == null || iv(b, "Position") == r.i("Position")) l.add(b);
            sort(l, r.s("OrderBy"), "asc");
            return ok(o("BannerListV3", page(l, r, 10), "TotalPages", pages(l.size(), r, 10)));
        });
        on("GET api/v3/Banner/GetBanner", r -> ok(o("banner", need("banners", "Id", r.i("bannerId"), "Banner"))));
        on("POST api/v3.0/EntityEventLog/SaveLog", r -> {
            arr(db, "eventLog").add(o("AgentId", r.hdr("AgentId"), "EntityId", r.i("EntityId"), "EntityType", r.i("EntityType"),
                    "EventType", r.i("EventType"), "CustomerId", iv(r.cust, "Id"), "Date", now()));
            return ok(null);
        });
        on("GET api/v3.1/country-list", r -> ok(arr(db, "countries")));
        on("GET api/v3/ContentReport/GetContentReportTypes", r -> {
            List<JsonObject> l = objs(arr(db, "reportTypes"));
            return ok(o("types", page(l, r, 20), "totalPage", pages(l.size(), r, 20)));
        });
        on("POST api/v3/ContentReport/Insert", r -> {
            if (r.i("ContentId") != null) needContent(r.i("ContentId"));
            need("reportTypes", "Id", r.i("TypeID"), "Report type");
            arr(db, "reports").add(o("ContentId", r.i("ContentId"), "AttachmentId", r.i("AttachmentId"), "TypeID", r.i("TypeID"),
                    "Message", r.s("Message"), "CustomerId", iv(r.cust, "Id"), "Date", now()));
            return ok(null);
        });
        on("GET api/v3.0/GetPlatformByType", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : objs(arr(db, "platforms")))
                if (r.s("Type") == null || r.s("Type").equalsIgnoreCase(sv(p, "Type")))
                    l.add(o("PlatformId", iv(p, "PlatformId"), "Name", sv(p, "Name"), "ImageUrl", sv(p, "ImageUrl")));
            return okList(l, r, 100);
        });
        on("POST api/v1.0/GetCategoryList", r -> {
            JsonArray a = new JsonArray();
            Integer zone = r.i("ZoneId"), parent = r.i("requestId");
            for (JsonObject c : objs(arr(db, "categories")))
                if ((zone == null || iv(c, "ZoneID") == zone) && (parent == null || iv(c, "ParentID") == parent)) a.add(c);
            return ok(o("GetCategoryList", a));
        });
        on("GET api/v3.3/GetFirstPageByPlatform", r -> {
            List<JsonObject> ps = objs(arr(db, "platforms"));
            JsonObject p = r.i("PlatformId") == null ? ps.get(0) : need("platforms", "PlatformId", r.i("PlatformId"), "Platform");
            List<JsonObject> secs = sort(objs(arr(p, "Sections")), "SectionPriority", "asc");
            int rows = r.i("ContentRows") == null ? 10 : r.i("ContentRows");
            JsonArray out = new JsonArray();
            // Page 0 starts with "continue watching": this customer's unfinished videos, latest first.
            List<JsonObject> watching = new ArrayList<>();
            if (r.page() == 0 && r.cust != null)
                for (JsonObject h : objs(arr(r.cust, "History"))) { JsonObject c = content(iv(h, "ContentId")); if (c != null && !bv(h, "IsFinished")) watching.add(0, c); }
            if (!watching.isEmpty())
                out.add(o("SectionId", 0, "Title", "Continue watching", "Type", 15, "SectionTemplateId", 15, "SectionPriority", 0,
                        "Total", watching.size(), "ContentSummaryRows", views(watching, r.cust)));
            for (JsonElement e : page(secs, r, 10)) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                List<JsonObject> l = select(obj(s, "Filter"), r);
                // A content zone asked for (films, series) narrows every section to it; other zone
                // values (such as 1 for a page opened from the channel list) name no content zone.
                Integer zone = r.i("ZoneId");
                if (zone != null && contents(r, 2).stream().anyMatch(c -> iv(c, "ZoneID") == zone)) l.removeIf(c -> iv(c, "ZoneID") != zone);
                s.remove("Filter");
                s.addProperty("Total", l.size());
                s.add("ContentSummaryRows", views(l.subList(0, Math.min(rows, l.size())), r.cust));
                out.add(s);
            }
            JsonArray genres = new JsonArray();
            for (JsonObject x : ps) genres.add(o("PlatformId", iv(x, "PlatformId"), "Name", sv(x, "Name"), "AgeRangeId", null, "AgeRangeTitle", null));
            return ok(o("Sections", out, "PlatformSummaryInfos", genres, "Banners", arr(db, "banners"), "TotalPage", pages(secs.size(), r, 10)));
        });
        on("POST api/v3.3/GetFirstPageByPlatformPaging", r -> {
            // EntityId is a section, or a category when EntityType is 2 (or no section has that id).
            Integer id = r.i("EntityId"), zone = r.i("ZoneId");
            JsonObject f = null;
            if (!Integer.valueOf(2).equals(r.i("EntityType")))
                for (JsonObject p : objs(arr(db, "platforms"))) for (JsonObject s : objs(arr(p, "Sections"))) if (id != null && iv(s, "SectionId") == id) f = obj(s, "Filter").deepCopy();
            if (f == null) f = id == null ? new JsonObject() : o("CategoryId", id);
            List<JsonObject> l = select(f, r);
            if (zone != null && contents(r, 2).stream().anyMatch(c -> iv(c, "ZoneID") == zone)) l.removeIf(c -> iv(c, "ZoneID") != zone);
            Integer also = r.i("PageType");
            if (also != null) l.removeIf(c -> !has(arr(c, "CategoryIds"), also));
            return okList(viewList(l, r.cust), r, 10);
        });
        on("POST api/v1.0/GetContent", r -> ok(view(needContent(r.i("RequestID")), r.cust)));
        on("GET api/v3.1/GetContent", r -> {
            // A series' seasons are its GroupList; PageIndex (0 = the first season) keeps that season's episodes.
            JsonObject v = view(needContent(r.i("Id")), r.cust);
            Integer season = r.i("PageIndex");
            if (season != null && v.has("NumberOfSeason")) {
                JsonArray kept = new JsonArray();
                for (JsonObject a : objs(arr(v, "AttachmentList"))) if (iv(a, "GroupId") == season + 1) kept.add(a);
                v.add("AttachmentList", kept);
            }
            return ok(v);
        });
        on("GET api/v3.3/contents/{id}/relatedcontents", r -> {
            JsonObject c = needContent(r.i("contentId"));
            Map<JsonObject, Integer> score = new HashMap<>();
            for (JsonObject x : contents(r, 2)) {
                int s = 0;
                for (JsonElement cat : arr(x, "CategoryIds")) if (arr(c, "CategoryIds").contains(cat)) s++;
                if (x != c && s > 0) score.put(x, s);
            }
            List<JsonObject> l = new ArrayList<>(score.keySet());
            l.sort(Comparator.comparingInt((JsonObject x) -> -score.get(x)).thenComparingInt(x -> iv(x, "ContentID")));
            return ok(o("RelatedContents", views(objs(page(l, r, 10)), r.cust), "TotalPages", pages(l.size(), r, 10)));
        });
        on("POST api/v1/GetContentCollection", r -> {
            JsonObject c = needContent(r.i("RequestID"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement id : arr(c, "Members")) { JsonObject m = content(id.getAsInt()); if (m != null) l.add(o("ContentID", iv(m, "ContentID"), "Title", sv(m, "Title"), "EnglishBody", sv(m, "EnglishBody"))); }
            int[] lc = likes(CONTENT, iv(c, "ContentID"), c);
            return ok(o("Collection", page(l, r, 20), "TotalPages", pages(l.size(), r, 20), "MainContent",
                    o("ContentID", iv(c, "ContentID"), "Title", sv(c, "Title"), "EnglishBody", sv(c, "EnglishBody"), "LikeCount", lc[0], "DisLikeCount", lc[1])));
        });
        on("POST api/v1.0/GetContentList", r -> {
            // RequestType picks the content type (2 videos, 3 news, 6 collections); without it the news list.
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : contents(r, r.i("RequestType") == null ? 3 : r.i("RequestType")))
                if (r.i("requestId") == null || has(arr(c, "CategoryIds"), r.i("requestId"))) l.add(c);
            sort(l, or(r.s("OrderBy"), "CreateDate"), or(r.s("Order"), "desc"));
            return ok(o("GetContentList", views(objs(page(l, r, 20)), r.cust), "TotalPages", pages(l.size(), r, 20)));
        });
        on("GET api/v3.2/AdvanceSearchContent", r -> {
            String t = r.s("Title");
            List<String> countries = r.all("Country"), cats = r.all("CategoryId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : contents(r, 2)) {
                double imdb = prop(c, 16) == null ? 0 : Double.parseDouble(prop(c, 16));
                int year = prop(c, 4) == null ? 0 : Integer.parseInt(prop(c, 4));
                boolean catOk = cats.isEmpty();
                for (String x : cats) catOk |= has(arr(c, "CategoryIds"), Integer.parseInt(x));
                if ((t == null || (sv(c, "Title") + " " + prop(c, 3)).toLowerCase().contains(t.toLowerCase())) && catOk
                        && (r.b("IsDubbed") == null || !r.b("IsDubbed") || prop(c, 24) != null)
                        && (r.b("IsSubtitle") == null || !r.b("IsSubtitle") || bv(c, "HasSubtitle"))
                        && (r.i("FromImdbRate") == null || imdb >= r.i("FromImdbRate")) && (r.i("ToImdbRate") == null || imdb <= r.i("ToImdbRate"))
                        && (r.i("FromYear") == null || year >= r.i("FromYear")) && (r.i("ToYear") == null || year <= r.i("ToYear"))
                        && (countries.isEmpty() || countries.contains(prop(c, 12))) && (r.i("ZoneId") == null || iv(c, "ZoneID") == r.i("ZoneId")))
                    l.add(c);
            }
            List<JsonObject> ps = new ArrayList<>();
            if (t != null) for (JsonObject p : objs(arr(db, "people")))
                if ((sv(p, "PersianName") + " " + sv(p, "EnglishName")).toLowerCase().contains(t.toLowerCase())) ps.add(p);
            return searchResponse(l, ps, r);
        });
        on("GET api/v3.3/downloadcandidates", r -> {
            List<String> skip = r.all("ContentId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : contents(r, 2))
                if ((r.i("TagId") == null || has(arr(c, "TagIds"), r.i("TagId"))) && !skip.contains(sv(c, "ContentID"))) l.add(c);
            return ok(searchResponse(sort(l, "ViewCount", "desc"), List.of(), r));
        });
        on("GET api/v1/GetPerson", r -> {
            JsonObject p = need("people", "Id", r.i("Id"), "Person");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : contents(r, 2))
                if ((has(arr(c, "Stars"), iv(p, "Id")) || has(arr(c, "Directors"), iv(p, "Id"))) && (r.i("ZoneId") == null || iv(c, "ZoneID") == r.i("ZoneId"))) l.add(c);
            sort(l, or(r.s("OrderBy"), "CreateDate"), or(r.s("Order"), "desc"));
            JsonObject v = personView(p, r.cust);
            v.add("Contents", views(objs(page(l, r, 9)), r.cust));
            v.addProperty("TotalPages", pages(l.size(), r, 9));
            return ok(v);
        });
        on("POST api/v2/Like", r -> like(r, false));
        on("POST api/v2/DisLike", r -> like(r, true));
        on("POST api/v1.0/AddToFavorites", r -> {
            int id = iv(needContent(r.i("RequestID")), "ContentID");
            if (!has(arr(r.cust, "Favorites"), id)) arr(r.cust, "Favorites").add(id);
            return ok(null);
        });
        on("POST api/v1.0/RemoveFromFavorites", r -> { arr(r.cust, "Favorites").remove(new JsonPrimitive(r.need("RequestID"))); return ok(null); });
        on("POST api/v2.0/GetCustomerFavorites", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : favorites(r.cust))
                if (r.s("Title") == null || sv(c, "Title").toLowerCase().contains(r.s("Title").toLowerCase())) l.add(c);
            Collections.reverse(l);
            return ok(o("GetCustomerFavorites", views(objs(page(l, r, 20)), r.cust), "TotalPages", pages(l.size(), r, 20)));
        });
        on("POST api/v1.0/follow/addfollow", r -> follow(r, true));
        on("POST api/v2.0/follow/deletefollow", r -> follow(r, false));
        on("GET api/v1.0/GetFollowedContent", r -> {
            List<JsonObject> l = new ArrayList<>();
            long seen = lv(r.cust, "FollowedReadAt");
            for (JsonObject f : objs(arr(r.cust, "Follows"))) {
                JsonObject c = iv(f, "EntityType") == CONTENT ? content(iv(f, "EntityId")) : null;
                if (c != null) l.add(o("ContentID", iv(c, "ContentID"), "ContentTitle", sv(c, "Title"), "UpdateReasonId", 1, "UpdateReasonTitle", "Updated",
                        "UpdateDescription", sv(c, "UpdateNote"), "IsNew", lv(c, "UpdateDate") > seen));
            }
            if (r.page() == 0) r.cust.addProperty("FollowedReadAt", now());
            return ok(o("FollowedContents", page(l, r, 10), "TotalPages", pages(l.size(), r, 10)));
        });
        on("GET api/v1.1/Feed/GetList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : objs(arr(db, "feed"))) {
                JsonObject c = content(iv(f, "ContentId"));
                if (c != null && !has(arr(r.cust, "FeedViewed"), iv(c, "ContentID"))) l.add(feedItem(c, r.cust, f.getAsJsonObject("NominationReason")));
            }
            return okList(l, r, 5);
        });
        on("POST api/v1.0/Feed/AddFeedView", r -> {
            for (String id : r.all("ContentId")) {
                JsonObject c = content(Integer.valueOf(id));
                if (c == null || has(arr(r.cust, "FeedViewed"), iv(c, "ContentID"))) continue;
                arr(r.cust, "FeedViewed").add(iv(c, "ContentID"));
                c.addProperty("ViewCount", iv(c, "ViewCount") + 1);
            }
            return ok(null);
        });
        on("POST api/v2.1/GetContentByTag", r -> {
            JsonObject tag = r.i("RequestID") != null ? need("tags", "TagId", r.i("RequestID"), "Tag") : need("tags", "Name", r.s("RequestSearch"), "Tag");
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject c : contents(r, 0)) if (has(arr(c, "TagIds"), iv(tag, "TagId"))) l.add(feedItem(c, r.cust, null));
            return ok(o("Data", page(l, r, 10), "TotalPages", pages(l.size(), r, 10)));
        });
        on("GET api/v1.1/GetPrivateContent", r -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject c : favorites(r.cust)) l.add(feedItem(c, r.cust, null));
            return okList(l, r, 100);
        });
        on("GET api/v2.0/Customer/History", r -> {
            // TypeId 1 keeps unfinished videos, 2 finished ones; 0 or none keeps all.
            int type = r.i("TypeId") == null ? 0 : r.i("TypeId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : objs(arr(r.cust, "History")))
                if (type == 0 || bv(h, "IsFinished") == (type == 2)) { JsonObject c = content(iv(h, "ContentId")); if (c != null) l.add(0, c); }
            return ok(o("History", views(objs(page(l, r, 20)), r.cust), "TotalPage", pages(l.size(), r, 20)));
        });
        on("POST api/v1.0/SetWatchVideoHistory", r -> {
            // The id is one of the content's video files (their ids hold the content's times 1000); any other is refused.
            int id = r.need("AttachmentId");
            JsonObject c = needContent(id / 1000);
            boolean known = false;
            for (JsonObject a : objs(arr(view(c, r.cust), "AttachmentList"))) for (JsonObject f : objs(arr(a, "Files"))) known |= iv(f, "Type") == 9 && iv(f, "UniqueId") == id;
            if (!known) throw new Fail(404, "فایل یافت نشد.");
            JsonArray h = arr(r.cust, "History");
            boolean seen = false;
            for (JsonObject x : objs(h)) if (iv(x, "ContentId") == iv(c, "ContentID")) { h.remove(x); seen = true; }
            h.add(o("ContentId", iv(c, "ContentID"), "AttachmentId", id, "EndSeconds", r.i("EndSeconds"), "IsFinished", Boolean.TRUE.equals(r.b("IsFinished")), "Date", now()));
            if (!seen) { c.addProperty("ViewCount", iv(c, "ViewCount") + 1); act(r.cust, 0, c, null); }
            return ok(null);
        });

        // ---- app info, pages, messages
        open("GET api/v2.5/GetMobileAppInfo", r -> ok(JsonParser.parseString(db.get("app").toString().replace("{lotdate}", LocalDate.now().plusDays(30).toString()))));
        open("POST api/v1.0/GetPage", r -> ok(need("pages", "Name", r.s("RequestSearch"), "Page")));
        on("GET api/v1/AppMessage/List", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : objs(arr(db, "appMessages"))) {
                JsonObject v = appMessage(m, r.cust);
                if ((r.b("IsRead") == null || bv(v, "IsRead") == r.b("IsRead")) && (r.b("IsSeen") == null || bv(v, "IsSeen") == r.b("IsSeen"))) l.add(v);
            }
            return okList(sort(l, or(r.s("OrderBy"), "CreateDate"), or(r.s("Order"), "desc")), r, 20);
        });
        on("GET api/v1/AppMessage/Get", r -> {
            JsonObject m = need("appMessages", "Id", r.i("Id"), "Message"), st = obj(obj(r.cust, "MessageState"), sv(m, "Id"));
            if (!bv(st, "IsSeen")) { st.addProperty("IsSeen", true); st.addProperty("SeenDate", now()); st.addProperty("IsRead", true); st.addProperty("ReadDate", now()); }
            return ok(appMessage(m, r.cust));
        });
        on("GET api/v1/AppMessage/Click", r -> {
            JsonObject m = need("appMessages", "Id", r.i("Id"), "Message"), st = obj(obj(r.cust, "MessageState"), sv(m, "Id"));
            st.addProperty("Clicks", iv(st, "Clicks") + 1);
            if (!bv(st, "IsRead")) { st.addProperty("IsRead", true); st.addProperty("ReadDate", now()); }
            return ok(sv(obj(m, "Button"), "Info"));
        });
        on("GET api/v2/GetMessagesAndRepliers", r -> {
            List<JsonObject> l = objs(arr(r.cust, "SupportMessages"));
            Collections.reverse(l);
            return ok(o("messages", page(l, r, 10), "totalPage", pages(l.size(), r, 10)));
        });
        on("POST api/v1.0/AddMessage", r -> {
            if (r.s("Comment") == null) throw new Fail(400, "متن پیام خالی است.");
            arr(r.cust, "SupportMessages").add(o("Id", ++seq, "Name", r.s("Name"), "Title", r.s("Title"), "Email", r.s("Email"), "Mobile", r.s("Mobile"),
                    "Body", r.s("Comment"), "ParentId", 0, "UserID", iv(r.cust, "Id"), "Replier", null, "IsRead", true, "CreateDate", now(), "Messages", new JsonArray()));
            return ok(null);
        });

        // ---- playlists
        on("GET api/v2.0/CustomerPlaylist/GetCustomerPlayList", r -> {
            boolean own = Boolean.TRUE.equals(r.b("OnlyCreatedByCurrentCustomer"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : objs(arr(db, "playlists"))) {
                boolean mine = iv(p, "CustomerId") == iv(r.cust, "Id");
                if (own ? mine : mine || !bv(p, "IsPrivate")) l.add(playlistView(p, r.cust));
            }
            sort(l, or(r.s("orderBy"), "Priority"), or(r.s("Order"), "asc"));
            return ok(o("Data", page(l, r, 10), "TotalPages", pages(l.size(), r, 10)));
        });
        on("GET api/v1.0/CustomerPlaylist/GetCustomerPlayListDetail", r -> {
            JsonObject p = need("playlists", "Id", r.i("Id"), "Playlist");
            if (bv(p, "IsPrivate") && iv(p, "CustomerId") != iv(r.cust, "Id")) throw new Fail(403, "این لیست پخش خصوصی است.");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject it : objs(arr(p, "Items")))
                l.add(o("Id", iv(it, "Id"), "ContentId", iv(it, "ContentId"), "ContentTitle", sv(content(iv(it, "ContentId")), "Title"),
                        "CustomerPlayListId", iv(p, "Id"), "Priority", iv(it, "Priority")));
            sort(l, "Priority", "asc");
            return ok(o("PlayListDetailArray", page(l, r, 20), "TotalPages", pages(l.size(), r, 20)));
        });
        on("GET api/v1.0/CustomerPlaylist/GetPlayListIdsContainsSpecialContent", r -> {
            List<JsonElement> l = new ArrayList<>();
            boolean own = !Boolean.FALSE.equals(r.b("onlycurrentuser"));
            for (JsonObject p : objs(arr(db, "playlists")))
                if (!own || iv(p, "CustomerId") == iv(r.cust, "Id"))
                    for (JsonObject it : objs(arr(p, "Items"))) if (r.i("contentid") != null && iv(it, "ContentId") == r.i("contentid")) l.add(p.get("Id"));
            return okList(l, r, 1000);
        });
        on("POST api/v1.0/CustomerPlaylist/CreateCustomerPlayList", r -> {
            if (r.s("Title") == null) throw new Fail(400, "لیست پخش عنوان لازم دارد.");
            JsonObject p = o("Id", ++seq, "Title", r.s("Title"), "Description", r.s("Description"), "Priority", r.i("Priority") == null ? 0 : r.i("Priority"),
                    "IsPrivate", Boolean.TRUE.equals(r.b("IsPrivate")), "CustomerId", iv(r.cust, "Id"), "CreateDate", now(), "Items", new JsonArray());
            arr(db, "playlists").add(p);
            return ok(o("Model", playlistView(p, r.cust)));
        });
        on("POST api/v1.0/CustomerPlaylist/EditCustomerPlayList", r -> {
            JsonObject p = ownPlaylist(r, r.i("Id"));
            if (r.s("Title") != null) p.addProperty("Title", r.s("Title"));
            if (r.s("Description") != null) p.addProperty("Description", r.s("Description"));
            if (r.i("Priority") != null) p.addProperty("Priority", r.i("Priority"));
            if (r.b("IsPrivate") != null) p.addProperty("IsPrivate", r.b("IsPrivate"));
            return ok(null);
        });
        on("POST api/v1.0/CustomerPlaylist/AddItemToCustomerPlayList", r -> {
            JsonObject p = ownPlaylist(r, r.i("CustomerPlayListId"));
            int cid = iv(needContent(r.i("ContentId")), "ContentID");
            for (JsonObject it : objs(arr(p, "Items"))) if (iv(it, "ContentId") == cid) throw new Fail(409, "این محتوا در لیست پخش هست.");
            arr(p, "Items").add(o("Id", ++seq, "ContentId", cid, "Priority", r.i("Priority") == null ? arr(p, "Items").size() : r.i("Priority")));
            return ok(null);
        });
        on("POST api/v1.0/CustomerPlaylist/RemoveItemFromCustomerPlayList", r -> {
            boolean gone = false;
            for (JsonObject p : objs(arr(db, "playlists")))
                if (iv(p, "CustomerId") == iv(r.cust, "Id") && (r.i("CustomerPlayListId") == null || iv(p, "Id") == r.i("CustomerPlayListId")))
                    for (JsonObject it : objs(arr(p, "Items")))
                        if (r.i("Id") != null ? iv(it, "Id") == r.i("Id") : r.i("ContentId") != null && iv(it, "ContentId") == r.i("ContentId")) gone |= arr(p, "Items").remove(it);
            if (!gone) throw new Fail(404, "این مورد در لیست پخش یافت نشد.");
            return ok(null);
        });
        on("POST api/v1.0/CustomerPlaylist/DeleteCustomerPlayList", r -> { arr(db, "playlists").remove(ownPlaylist(r, r.i("Id"))); return ok(null); });

        // ---- club: invite codes, points, rewards, leaderboard
        on("GET api/v1.0/InviteCode/GetRewardList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : objs(arr(db, "rewards")))
                if ((r.i("operatorId") == null || r.i("operatorId") <= 0 || iv(w, "OperatorId") == r.i("operatorId")) && (r.i("rewardType") == null || iv(w, "TypeId") == r.i("rewardType"))) l.add(rewardView(w, r.cust));
            return ok(o("Status", 1, "RewardList", l, "RemainingPoints", earned(r.cust) - spent(r.cust), "TotalPoints", earned(r.cust), "StatusMessage", null));
        });
        on("GET api/v1.0/InviteCode/GetJoiningPointSummary", r ->
                ok(o("TotalPoint", earned(r.cust), "SpentPoint", spent(r.cust), "CanUseInviteCode", !bv(r.cust, "IsGuest") && !bv(r.cust, "UsedInviteCode"))));
        on("GET api/v1.0/InviteCode/GetInviteCodeByCustomerId", r -> ok(o("Status", 1, "Code", sv(r.cust, "InviteCode"), "StatusMessage", null)));
        on("GET api/v1.0/InviteCode/GetWalletDetail", r -> {
            List<JsonObject> l = objs(arr(r.cust, "Transactions"));
            Collections.reverse(l);
            return ok(o("TotalPage", pages(l.size(), r, 10), "WalletModel", o("Id", iv(r.cust, "Id"), "Balance", earned(r.cust) - spent(r.cust),
                    "UpdateDateUnix", l.isEmpty() ? 0 : lv(l.get(0), "CreateDateUnix"), "Reward", spent(r.cust), "TransactionList", page(l, r, 10))));
        });
        on("POST api/v1.0/InviteCode/UseInviteCode", r -> {
            int got = useInvite(r.user(), r.s("Code"));
            return ok(o("Id", ++seq, "Title", "کد دعوت پذیرفته شد", "Body", got + " امتیاز گرفتید.", "CreateDate", now(),
                    "Type", o("Id", 1, "Title", "Info"), "AdditionalData", o("TemplateId", 1), "Button", o("Id", 5, "Title", "باشه")));
        });
        on("POST api/v1.0/InviteCode/SendReward", r -> {
            JsonObject u = r.user(), w = need("rewards", "Id", r.s("RewardId"), "Reward");
            if (earned(u) - spent(u) < iv(w, "Price")) throw new Fail(402, "امتیاز شما برای این جایزه کافی نیست.");
            points(u, -iv(w, "Price"), "Award: " + sv(w, "Name"));
            int id = ++seq;
            arr(u, "Rewards").add(o("Id", id, "CustomerId", iv(u, "Id"), "RewardId", iv(w, "Id"), "Point", iv(w, "Price"), "PhoneNumber", or(r.s("PhoneNumber"), sv(u, "PhoneNo")),
                    "Status", 2, "StatusMessage", "Registered", "Step", 1, "StepMessage", "Waiting to be sent", "RefId", "R" + id, "CreateDate", iso(now()), "RewardObject", w));
            return ok(o("Status", 1, "InviteCodeReward", w, "TrackingNumber", id, "RefId", "R" + id, "StatusMessage", "جایزه شما ثبت شد."));
        });
        on("GET api/v1.0/InviteCode/GetOperatorTypes", r -> okList(objs(arr(db, "operators")), r, 100));
        on("GET api/v1.0/InviteCode/GetUserRewardList", r -> { List<JsonObject> l = objs(arr(r.cust, "Rewards")); Collections.reverse(l); return okList(l, r, 100); });
        on("GET api/v1.0/InviteCode/GetRewardTypes", r -> okList(objs(arr(db, "rewardTypes")), r, 100));
        on("GET api/v3/Customer/LeaderBoardPonits", r -> {
            List<JsonObject> all = leaderBoard();
            List<JsonObject> l = new ArrayList<>(), near = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) l.add(rank(all.get(i), i + 1));
            int me = all.indexOf(r.cust), off = r.i("Offset") == null ? 5 : r.i("Offset");
            if (me >= 0) for (int i = Math.max(0, me - off); i <= Math.min(all.size() - 1, me + off); i++) near.add(l.get(i));
            return ok(o("data", page(l, r, 50), "offsets", near));
        });
        on("GET api/v1/GetCustomerBuyPackagePoints", r -> {
            JsonArray a = new JsonArray();
            int total = 0;
            for (JsonObject h : objs(arr(r.cust, "Packages"))) {
                // Only holdings whose Source is "purchase" earn packagePoints. No route here
                // writes a Source or adds holdings, so Total stays 0 unless seed or test data
                // supplies such rows.
                int pts = "purchase".equals(sv(h, "Source")) ? rule("packagePoints") : 0;
                total += pts;
                a.add(o("BuyPackage", pts, "StaySubscriber", 0, "PackageName", sv(h, "Name"), "CreatedAtUnixTimeStamp", lv(h, "CreateDate"),
                        "ValidFromUnixTimeStamp", lv(h, "ValidFrom"), "ValidToUnixTimeStamp", lv(h, "ValidTo")));
            }
            return ok(o("PointList", a, "Total", total, "TotalTitle", "Total points", "TotalBuyPackage", total, "TotalBuyPackageTitle", "Package purchases",
                    "TotalStaySubscriber", 0, "TotalStaySubscriberTitle", "Staying subscribed"));
        });

        // ---- purchase (billing stand-in: orders stay unpaid), gift codes (refused), push token
        Handler order = r -> {
            JsonObject u = r.user();
            JsonObject d = r.s("DiscountCode") == null ? null : need("discountCodes", "Code", r.s("DiscountCode"), "Discount code");
            List<JsonObject> ps = new ArrayList<>();
            for (String id : r.all("PackagesId")) ps.add(need("packages", "ID", id, "Package"));
            for (String sku : r.all("PackagesSKU")) ps.add(need("packages", "Sku", sku, "Package"));
            if (ps.isEmpty()) throw new Fail(400, "چیزی برای سفارش نیست.");
            int total = 0;
            JsonArray items = new JsonArray();
            for (JsonObject p : ps) {
                total += iv(p, "Price") - (d == null ? 0 : iv(p, "Price") * iv(d, "Percent") / 100);
                items.add(o("Id", iv(p, "ID"), "Title", sv(p, "PackageName"), "Price", iv(p, "Price"), "Type", 1, "PreviuselyPurchased", false, "PreviouslyAddedToOrder", false));
            }
            // Every order is created with Status Id 0, "Unpaid", and no route in this server ever
            // changes an order's status.
            JsonObject o = o("OrderId", ++seq, "CustomerId", iv(u, "Id"), "TotalPrice", total, "Packages", items, "Contents", new JsonArray(),
                    "CreateDate", now(), "Status", o("Id", 0, "Title", "Unpaid"), "DiscountCode", d == null ? null : sv(d, "Code"));
            arr(db, "orders").add(o);
            JsonObject v = o.deepCopy();
            v.remove("CustomerId");
            return ok(v);
        };
        on("POST api/v2/ShoppingAddToOrder", order);
        on("POST api/v1.0/ShoppingAddToOrder", order);
        // The payment row is written Unpaid, with null PaymentDate, ValidFrom and ValidTo, and
        // nothing updates it afterwards. The non-offer PaymentUrl leads to this server's payment/
        // page, which only redirects back with status=0. So GetPaymentHistory lists these rows as
        // unpaid, and held() stays unchanged.
        on("POST api/v2/ShoppingBankPaymentRequest", r -> {
            JsonObject o = need("orders", "OrderId", r.i("OrderID"), "Order");
            if (iv(o, "CustomerId") != iv(r.cust, "Id")) throw new Fail(403, "این سفارش مال شما نیست.");
            int id = ++seq;
            JsonArray ps = arr(o, "Packages");
            arr(db, "payments").add(o("Id", id, "CustomerId", iv(r.cust, "Id"), "OrderId", iv(o, "OrderId"), "PaymentPrice", iv(o, "TotalPrice"),
                    "PaymentDate", null, "PaymentStatus", o("Id", 0, "Description", "Unpaid"), "CreateDate", now(),
                    "PackageName", ps.size() > 0 ? sv(ps.get(0).getAsJsonObject(), "Title") : null, "BankGateway", "Stand-in gateway (type " + r.i("BankGatewayType") + ")",
                    "ValidFrom", null, "ValidTo", null));
            // The in-app offer asks with no client type: its reply carries the offer's code in
            // PaymentUrl, which the app passes on to the packages.
            boolean offer = r.s("ClientType") == null && sv(o, "DiscountCode") != null;
            return ok(o("PaymentUrl", offer ? sv(o, "DiscountCode") : "{base}payment/" + id, "PaymentId", id, "SkuToken", null));
        });
        on("GET api/v3.3/optimizations/experiences/gp-subscribes/variants/current", r -> ok(db.get("subscriptionLink")));
        // Runs r.user() first, so a guest gets the phone-login 403. Every other customer gets 404
        // with NO_GIFT, whatever code is sent, and the customer's UsedGiftCodeBefore is left
        // untouched.
        on("POST api/v1.0/UseGiftCode", r -> { r.user(); throw new Fail(404, NO_GIFT); });
        on("POST api/v1.0/RegisterGCM", r -> {
            if (r.s("DeviceID") == null) throw new Fail(400, "DeviceID لازم است.");
            r.cust.addProperty("GcmToken", r.s("DeviceID"));
            return ok(null);
        });
    }

    void profile(Req r) {
        for (String k : List.of("FirstName", "LastName")) if (r.s(k) != null) r.cust.addProperty(k, r.s(k));
        if (r.i("AgeRangeId") != null) r.cust.addProperty("AgeRangeId", iv(need("ageRanges", "Id", r.i("AgeRangeId"), "Age range"), "Id"));
    }
}
