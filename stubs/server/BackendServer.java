// Stand-in for the app's backend, for tests and the start command: answers the app's APIService.aspx calls.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * The app's backend on a loopback port. Calls arrive at /api/APIService.aspx/ as GET
 * (method, v, timestamp, req in the query) or multipart POST (the same as text parts, + UImg);
 * req is the JSON text of the app's parameter map. Each method string has one handler (see the
 * constructor); replies are JSON objects with Result "true"/"false", errCode, errMsg and the
 * payload under Data or ResultData. Data comes from the seed file (system property
 * "backend.seed", default stubs/server/seed.json, plus the seed-*.json files beside it);
 * users, sessions and SMS codes live in memory. Each image path the seed names (GET /upload/...)
 * is answered with placeholder.png, beside the seed.
 */
public class BackendServer {

    interface Handler {
        JsonObject handle(Call c);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final String[] SEX = {"男", "女", ""};
    private static final String[] XUE_LI = {"", "高中", "中专", "大专", "本科", "硕士"};
    private static final String[] WORK_NIAN_XIAN = {"", "1-2年", "3-4年", "5-6年", "7-10年", "10年以上"};

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    final JsonObject seed;
    private final byte[] placeholder;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserGroupId = 1001;

    private BackendServer(int port) throws IOException {
        seed = loadSeed();
        placeholder = Files.readAllBytes(seedPath().resolveSibling("placeholder.png"));
        on("JingJiShiApi.TiKuV2.GetGanXingQuLieBiao", this::subjects);
        on("JingJiShiApi.TiKuV2.InsertGanXingQu", this::pickSubjects);
        on("JingJiShiApi.UserInfoApiV2.GetUserInfor", this::userInfo);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/api/APIService.aspx", this::exchange);
        http.createContext("/upload/", this::image);
        new LoginHandlers(this);
        new CourseHandlers(this);
        new StudyHandlers(this);
        new TikuHandlers(this);
        new TikuBankHandlers(this);
        new VideoHandlers(this);
        new LiveHandlers(this);
        new MyHandlers(this);
        new ReportHandlers(this);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** For tests: logs the user with this phone in (made if new); returns {authKey, userGroupId}. */
    public synchronized String[] createSession(String phone) {
        User u = userFor(phone);
        return new String[]{login(u), String.valueOf(u.userGroupId)};
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    // ---- users, sessions, SMS

    /** The user with this phone, made on first use. */
    User userFor(String phone) {
        User u = users.get(phone);
        if (u == null) {
            u = new User(phone, nextUserGroupId++);
            users.put(phone, u);
        }
        return u;
    }

    /** The user with this phone, or null. */
    User findUser(String phone) {
        return users.get(phone);
    }

    /** Forgets the user and ends its session. */
    void removeUser(User u) {
        users.remove(u.phone);
        sessions.remove(u.authKey);
    }

    /** Serves a plain HTML page with this title at this path. */
    void page(String path, String title) {
        byte[] html = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
        http.createContext(path, ex -> {
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, html.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(html);
            }
        });
    }

    /** Serves the paths under this prefix with the handler (the lessons' media files). */
    void serve(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** Gives the user a new AuthKey; the previous one stops working. */
    String login(User u) {
        if (u.authKey != null) {
            sessions.remove(u.authKey);
        }
        u.authKey = randomHex(16);
        sessions.put(u.authKey, u);
        return u.authKey;
    }

    /** Makes, keeps and logs a 6-digit code for this phone. */
    String sendSmsCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + code);
        return code;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---- replies

    void on(String method, Handler handler) {
        handlers.put(method, handler);
    }

    /** A JSON object from key/value pairs; values go through Gson (JsonElements as they are). */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    /** Result "true"; then pairs, e.g. ok("Data", list) or ok("ResultData", o). */
    static JsonObject ok(Object... keysAndValues) {
        JsonObject o = obj("Result", "true", "errCode", "0", "errMsg", "成功");
        for (Map.Entry<String, JsonElement> e : obj(keysAndValues).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    static JsonObject fail(String errCode, String errMsg) {
        return obj("Result", "false", "errCode", errCode, "errMsg", errMsg);
    }

    // ---- handlers: JingJiShiApi.TiKuV2

    /** Data[0] = {Yixuan: the user's picked subjects in picked order, Weixuan: the others}. */
    private JsonObject subjects(Call c) {
        User u = c.userOrNull();
        JsonArray all = seed.getAsJsonArray("subjects");
        JsonArray yixuan = new JsonArray();
        JsonArray weixuan = new JsonArray();
        if (u != null) {
            for (String id : u.subjects) {
                yixuan.add(subject(id));
            }
        }
        for (JsonElement s : all) {
            if (!yixuan.contains(s)) {
                weixuan.add(s);
            }
        }
        JsonArray data = new JsonArray();
        data.add(obj("Yixuan", yixuan, "Weixuan", weixuan));
        return ok("Data", data);
    }

    /** LickClassId "79,81": the user's picked subjects, replacing earlier picks. */
    private JsonObject pickSubjects(Call c) {
        User u = c.user();
        Set<String> ids = new LinkedHashSet<>();
        for (String id : c.str("LickClassId").split(",")) {
            if (subject(id.trim()) != null) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            return fail("1", "请选择科目");
        }
        u.subjects.clear();
        u.subjects.addAll(ids);
        return ok();
    }

    private JsonObject subject(String id) {
        for (JsonElement s : seed.getAsJsonArray("subjects")) {
            if (s.getAsJsonObject().get("SubjectId").getAsString().equals(id)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- handlers: JingJiShiApi.UserInfoApiV2

    private JsonObject userInfo(Call c) {
        User u = c.user();
        return ok("Data", obj(
                "HeadImageUrl", u.headImageUrl,
                "NickName", u.nickName,
                "Sex", label(SEX, u.sex),
                "WorkNianXian", label(WORK_NIAN_XIAN, u.workNianXianId),
                "WorkNianXianId", u.workNianXianId,
                "XueLi", label(XUE_LI, u.xueLiId),
                "XueLiId", u.xueLiId));
    }

    private static String label(String[] labels, String code) {
        try {
            return labels[Integer.parseInt(code)];
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---- transport

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Map<String, String> parts = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), parts);
            if ("POST".equals(ex.getRequestMethod())) {
                byte[] body = readAll(ex.getRequestBody());
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/")) {
                    parseMultipart(body, type, parts);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), parts);
                }
            }
            JsonObject reply = dispatch(parts);
            byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** The placeholder PNG for an image path the seed names, else 404. */
    private void image(HttpExchange ex) throws IOException {
        boolean named;
        synchronized (this) {
            named = seed.toString().contains("\"" + ex.getRequestURI().getPath().substring(1) + "\"");
        }
        if (named) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, placeholder.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(placeholder);
            }
        } else {
            ex.sendResponseHeaders(404, -1);
        }
        ex.close();
    }

    private synchronized JsonObject dispatch(Map<String, String> parts) {
        String method = String.valueOf(parts.get("method"));
        String v = parts.get("v");
        Handler handler = handlers.get(method);
        JsonObject reply;
        if (handler == null) {
            reply = fail("404", "unknown method");
        } else {
            String reqText = parts.get("req");
            JsonObject req = reqText == null || reqText.isEmpty()
                    ? new JsonObject() : JsonParser.parseString(reqText).getAsJsonObject();
            JsonElement key = req.get("UserAuthKey");
            User user = key == null || key.isJsonNull() ? null : sessions.get(key.getAsString());
            try {
                reply = handler.handle(new Call(method, v, req, parts, user));
            } catch (Call.SessionInvalid e) {
                reply = fail("100", "请重新登录");
            }
        }
        System.out.println("[backend] " + method + " v" + v + " -> " + reply.get("Result").getAsString()
                + " " + reply.get("errCode").getAsString());
        return reply;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Map<String, String> into) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Matcher m = PART_NAME.matcher(part.substring(0, split));
            if (!m.find()) {
                continue;
            }
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            into.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** seed.json, with the top-level sections of each seed-*.json beside it merged in. */
    private static JsonObject loadSeed() throws IOException {
        Path path = seedPath();
        JsonObject seed = readJson(path);
        try (Stream<Path> parts = Files.list(path.toAbsolutePath().getParent())) {
            for (Path part : (Iterable<Path>) parts.filter(p -> p.getFileName().toString().matches("seed-.*\\.json")).sorted()::iterator) {
                for (Map.Entry<String, JsonElement> e : readJson(part).entrySet()) {
                    seed.add(e.getKey(), e.getValue());
                }
            }
        }
        return seed;
    }

    private static Path seedPath() {
        return Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json"));
    }

    private static JsonObject readJson(Path path) throws IOException {
        try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }
}
