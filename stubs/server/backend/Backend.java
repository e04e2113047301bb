// Stand-in for the app's own server (its hosts are not reachable here): JDK HttpServer + Gson on
// 127.0.0.1, in-memory store seeded from seed.json (test resource). Envelope
// {"returncode","returnmsg","responsebody"}, HTTP 200 always. Routes: path -> handler (see Routes).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Backend {
    /** A request: path without query, form/query parameters, JSON body if one was sent. */
    public static final class Req {
        public final String path;
        public final Map<String, String> p = new LinkedHashMap<>();
        public JsonObject json;

        Req(String path) {
            this.path = path;
        }

        public String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        public int i(String k, int def) {
            try {
                return s(k).isEmpty() ? def : (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                throw new Fail("0001", "参数错误: " + k);
            }
        }

        public double d(String k) {
            try {
                return s(k).isEmpty() ? 0 : Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                throw new Fail("0001", "参数错误: " + k);
            }
        }
    }

    /** An error answer: returncode + returnmsg, no body. */
    public static final class Fail extends RuntimeException {
        public final String code;
        /** A body some error codes carry (saveOrder 00030: the adjusted date). */
        JsonElement body;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Handler {
        JsonElement run(Req q);
    }

    static final Object LOCK = new Object();
    static final Gson GSON = new Gson();
    static final Map<String, Handler> ROUTES = new HashMap<>();
    /** Routes whose reply also carries the {code, msg, data} envelope (TJQbean): the body's keys at top level. */
    static final java.util.Set<String> TJQ = new java.util.HashSet<>();
    static JsonObject db;
    static String base;
    private static HttpServer server;

    private Backend() {
    }

    /** Starts the server once per JVM; returns its base URL ending in "/". */
    public static synchronized String start() {
        if (server != null) {
            return base;
        }
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json not on the class path");
            }
            db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/", Backend::serve);
            s.start();
            server = s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Routes.register();
        LotRoutes.register();
        AccountRoutes.register();
        OrderRoutes.register();
        CarRoutes.register();
        WalletRoutes.register();
        MessageRoutes.register();
        HubRoutes.register();
        UgcRoutes.register();
        LockRoutes.register();
        FadanRoutes.register();
        System.out.println("[backend] listening on " + base);
        return base;
    }

    /** The last SMS code sent to this phone (or to a mobile value the server could not read), or null. */
    public static String lastSmsCode(String phone) {
        synchronized (LOCK) {
            return Routes.smsCode(phone);
        }
    }

    /** Merges a seed file's top-level arrays (appended) and objects (keys added) into the store. */
    static void seed(String resource) {
        try (InputStream in = Backend.class.getResourceAsStream("/" + resource)) {
            JsonObject more = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : more.entrySet()) {
                JsonElement have = db.get(e.getKey());
                if (have != null && have.isJsonArray()) {
                    have.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                } else if (have != null && have.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> k : e.getValue().getAsJsonObject().entrySet()) {
                        have.getAsJsonObject().add(k.getKey(), k.getValue());
                    }
                } else {
                    db.add(e.getKey(), e.getValue());
                }
            }
        } catch (java.io.IOException | NullPointerException e) {
            throw new IllegalStateException("seed " + resource, e);
        }
    }

    /** Requests received and not yet answered (tests wait for 0). */
    public static int inFlight() {
        return IN_FLIGHT.get();
    }

    static void route(String path, Handler h) {
        ROUTES.put(path, h);
    }

    private static final java.util.concurrent.atomic.AtomicInteger IN_FLIGHT = new java.util.concurrent.atomic.AtomicInteger();

    private static void serve(HttpExchange ex) {
        IN_FLIGHT.incrementAndGet();
        try {
            answer(ex);
        } finally {
            IN_FLIGHT.decrementAndGet();
        }
    }

    private static void answer(HttpExchange ex) {
        JsonObject env = new JsonObject();
        String path = ex.getRequestURI().getRawPath();
        try {
            Req q = parse(ex);
            path = q.path;
            Handler h = ROUTES.get(path);
            int k = path.lastIndexOf('/');
            if (h == null && k > 0) {
                h = ROUTES.get(path.substring(0, k) + "/*");
                q.p.put("_tail", path.substring(k + 1));
            }
            if (h == null || !"POST".equals(ex.getRequestMethod())) {
                throw new Fail("0404", "接口不存在: " + ex.getRequestMethod() + " " + path);
            }
            JsonElement body;
            synchronized (LOCK) {
                body = h.run(q);
            }
            env.addProperty("returncode", "0000");
            env.addProperty("returnmsg", "成功");
            if (body != null) {
                env.add("responsebody", body);
            }
            if (TJQ.contains(path)) {
                body.getAsJsonObject().entrySet().forEach(e -> env.add(e.getKey(), e.getValue()));
            }
        } catch (Fail f) {
            env.addProperty("returncode", f.code);
            env.addProperty("returnmsg", f.getMessage());
            env.add("responsebody", f.body);
        } catch (RuntimeException | java.io.IOException e) {
            e.printStackTrace();
            env.addProperty("returncode", "9999");
            env.addProperty("returnmsg", "服务器错误: " + e);
        }
        System.out.println("[backend] " + path + " -> " + env.get("returncode").getAsString());
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        try {
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        } catch (java.io.IOException e) {
            System.out.println("[backend] reply failed: " + e);
        } finally {
            ex.close();
        }
    }

    private static Req parse(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getRawPath().trim().replaceAll("/{2,}", "/");
        Req q = new Req(URLDecoder.decode(path, "UTF-8"));
        form(ex.getRequestURI().getRawQuery(), q.p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        String body = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || body.startsWith("{")) {
            if (!body.isEmpty()) {
                JsonElement e = new JsonParser().parse(body);
                if (!e.isJsonObject()) {
                    throw new Fail("0001", "请求体不是JSON对象");
                }
                q.json = e.getAsJsonObject();
            }
        } else {
            form(body, q.p);
        }
        return q;
    }

    private static void form(String s, Map<String, String> into) throws java.io.UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8");
            into.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    // ---- store helpers

    static JsonArray arr(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    static JsonObject cfg(String name) {
        return db.getAsJsonObject("config").getAsJsonObject(name);
    }

    static double cfgNum(String name) {
        return db.getAsJsonObject("config").get(name).getAsDouble();
    }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The largest value of key in the store's array, or floor when none is larger. */
    static int maxId(String array, String key, int floor) {
        int max = floor;
        for (JsonElement e : arr(array)) {
            max = Math.max(max, intv(e.getAsJsonObject(), key));
        }
        return max;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || str(o, k).isEmpty() ? 0 : e.getAsDouble();
    }

    static int intv(JsonObject o, String k) {
        return (int) num(o, k);
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (java.text.ParseException e) {
            throw new Fail("0001", "时间格式错误: " + s);
        }
    }

    /** Great-circle distance in metres. */
    static double dist(double lat1, double lng1, double lat2, double lng2) {
        double r1 = Math.toRadians(lat1), r2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((r2 - r1) / 2), 2)
                + Math.cos(r1) * Math.cos(r2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
