// The stand-in of the app's backend, for the start command and the tests (the real hosts cannot be had).
// A small HTTP server on 127.0.0.1 that answers the app's requests under /index.php/Api/<Module>/<action>
// (plus the share page and the share callback) with the envelope {"code","message","data"} the app
// reads: code "1" success, "0" refused, "-1" missing or unknown token. Its data stays in memory and
// is loaded afresh by each start() from stubs/server/data.json, where "{base}" stands for address().
// Seeded accounts: 13800000001, 13800000002, 13800000003, password 123456 each; their tokens are
// "token-<account>". SMS codes are random: lastSmsCode(phone) gives the one sent last.
// Images: /Uploads/... answers an uploaded file, or a 1x1 PNG for any other name.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 10;
    private static final String API = "/index.php/Api/";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    interface Handler {
        JsonObject handle(Req r);
    }

    /** One request: its form, multipart or query fields, its files, and the member its token names. */
    class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        JsonObject member() {
            return p("token").isEmpty() ? null : find("members", "token", p("token"));
        }

        String mid() {
            JsonObject m = member();
            return m == null ? "" : s(m, "m_id");
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Random random = new Random();
    JsonObject db;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        db = JsonParser.parseString(text.replace("{base}", address())).getAsJsonObject();
        Accounts.register(this);
        Shops.register(this);
        Orders.register(this);
    }

    /** Starts the server on a free port of 127.0.0.1 with fresh data. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The verification code sent last to this phone by Sms/sendVerify, or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] sent = smsCodes.get(phone);
        return sent == null ? null : sent[1];
    }

    void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().toString().replaceFirst("\\?.*", "").replaceAll("/+", "/");
            Handler handler = path.startsWith(API) ? routes.get(path.substring(API.length())) : null;
            if (handler != null) {
                Req r = new Req();
                readParams(ex, r);
                reply(ex, 200, "application/json; charset=utf-8", GSON.toJson(handler.handle(r)).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/index.php/Home/share/games")) {
                reply(ex, 200, "text/html; charset=utf-8", s(db, "games_page").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/home/share/gamePlays/order_num/")) {
                reply(ex, 200, "application/json; charset=utf-8", GSON.toJson(ok("分享成功", new JsonObject())).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/Uploads/")) {
                byte[] file = uploads.get(path);
                reply(ex, 200, file == null || path.endsWith(".png") ? "image/png" : "image/jpeg", file == null ? PNG : file);
            } else {
                reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void readParams(HttpExchange ex, Req r) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && boundary.find()) {
            parseMultipart(body, boundary.group(1), r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0) return;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (head.contains("filename=")) r.files.put(name.group(1), value);
                else r.params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- envelope ----

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "1");
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = ok(message, new JsonObject());
        o.addProperty("code", "0");
        return o;
    }

    static JsonObject expired() {
        JsonObject o = fail("登录已失效，请重新登录");
        o.addProperty("code", "-1");
        return o;
    }

    // ---- data helpers ----

    JsonArray t(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        return db.getAsJsonArray(table);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : t(table)) {
            if (test.test(e.getAsJsonObject())) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, o -> s(o, key).equals(value));
        return rows.isEmpty() ? null : rows.get(0);
    }

    boolean remove(String table, Predicate<JsonObject> test) {
        boolean any = false;
        for (int i = t(table).size() - 1; i >= 0; i--) {
            if (test.test(t(table).get(i).getAsJsonObject())) {
                t(table).remove(i);
                any = true;
            }
        }
        return any;
    }

    String nextId(String table, String key) {
        int max = 0;
        for (JsonElement e : t(table)) max = Math.max(max, num(s(e.getAsJsonObject(), key)).intValue());
        return String.valueOf(max + 1);
    }

    /** Page p (1-based, PAGE_SIZE rows) of the rows, each turned into what the app reads. */
    static JsonArray page(List<JsonObject> rows, Req r, java.util.function.Function<JsonObject, JsonObject> view) {
        int p = Math.max(1, num(r.p("p")).intValue());
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(rows.size(), p * PAGE_SIZE); i++) out.add(view.apply(rows.get(i)));
        return out;
    }

    static JsonArray all(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> view) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(view.apply(o));
        return out;
    }

    /** A string value ("" when absent or null). */
    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        return o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString();
    }

    static Double num(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** The given keys of o ("" for absent ones; arrays and numbers kept as they are). */
    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull()) out.add(k, o.get(k).deepCopy());
            else out.addProperty(k, "");
        }
        return out;
    }

    static void add(JsonObject o, String key, double delta) {
        o.addProperty(key, String.valueOf(Math.max(0, num(s(o, key)).intValue() + (int) delta)));
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    String saveUpload(String dir, byte[] data) {
        String path = "/Uploads/" + dir + "/" + (uploads.size() + 1) + ".jpg";
        uploads.put(path, data);
        return address() + path;
    }

    String newSmsCode(String phone, String sendType) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{sendType, code});
        return code;
    }

    /** True (and the code used up) when code is the one last sent to phone for sendType. */
    boolean checkSms(String phone, String sendType, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(sendType) || !sent[1].equals(code)) return false;
        sent[0] = "";
        return true;
    }

    String newToken() {
        return "t" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    void orderMsg(String mid, String title, String content) {
        JsonObject msg = new JsonObject();
        msg.addProperty("m_id", mid);
        msg.addProperty("title", title);
        msg.addProperty("content", content);
        msg.addProperty("create_time", now());
        msg.addProperty("read", "0");
        t("order_msgs").add(msg);
    }
}
