package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (both the old /education/api and the new /veedu-api interfaces) and for
 * Qiniu's form upload and file hosting, on 127.0.0.1. Everything it answers is computed from its store.
 */
public final class Backend {
    public static final int NO_LOGIN = 84512;

    /** A handler returns the envelope's data (a JsonElement, null, or anything Gson can write). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refused request: business code (new API) and message; NO_LOGIN for a missing session. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new Gson();
    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> prefixRoutes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService pool;

    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.store.load(dataFile());
        Accounts.register(b);
        Topics.register(b);
        Courses.register(b);
        Payments.register(b);
        Homework.register(b);
        Home.register(b);
        Records.register(b);
        Sharing.register(b);
        Community.register(b);
        Materials.register(b);
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        b.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening at " + b.url());
    }

    private static File dataFile() {
        return new File(System.getProperty("backend.data", "stubs/server/backend/data.json"));
    }

    /** Back to the data file's content: what tests posted before is gone. */
    public void reset() throws IOException {
        store.reset(dataFile());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** Registers an old-API route: path after /education/api/, e.g. "biz/ou/v1/partys/login.htm". */
    public void old(String path, Handler h) {
        route("education/api/" + path, h);
    }

    /** Registers a new-API route: path after /veedu-api/, e.g. "user/regist"; a trailing '*' matches a prefix. */
    public void neu(String path, Handler h) {
        route("veedu-api/" + path, h);
    }

    /** The handler of a full path, e.g. "veedu-api/user/regist". */
    public Handler handler(String path) {
        return routes.get(path);
    }

    /** Any other path, e.g. a static page. */
    public void route(String path, Handler h) {
        if (path.endsWith("*")) prefixRoutes.add(path.substring(0, path.length() - 1));
        routes.put(path, h);
    }

    // ---- generic store routes ----

    /**
     * Lists a collection. Filters: "x" (parameter x equals field x, when sent), "x>f" (parameter x equals
     * field f), "f=v" (constant), "@f" (field f is the signed-in user), "desc" (newest first).
     * wrap: null = bare array, "page" = {currentPage,pageSize,total,hasNextPage,list}, else {wrap:[...]}.
     */
    public Handler list(String col, String wrap, String... filters) {
        return r -> wrapList(r, query(r, col, filters), wrap);
    }

    public List<JsonObject> query(Req r, String col, String... filters) {
        List<JsonObject> out = new ArrayList<>();
        boolean desc = false;
        String uid = null;
        for (String f : filters) {
            if (f.equals("desc")) desc = true;
            if (f.startsWith("@")) uid = r.uid();
        }
        next:
        for (JsonObject o : store.all(col)) {
            for (String f : filters) {
                String field = f, want;
                if (f.equals("desc")) continue;
                if (f.startsWith("@")) {
                    field = f.substring(1);
                    want = uid;
                } else if (f.contains("=")) {
                    field = f.substring(0, f.indexOf('='));
                    want = f.substring(f.indexOf('=') + 1);
                } else {
                    String[] pf = f.split(">");
                    field = pf[pf.length - 1];
                    want = r.s(pf[0]);
                    if (want == null) continue;
                }
                if (!want.equals(Store.str(o, field))) continue next;
            }
            out.add(o);
        }
        if (desc) java.util.Collections.reverse(out);
        return out;
    }

    /** Pages a list as the route's wrapper says (pageNumber 1-based, pageSize default 20). */
    public JsonElement wrapList(Req r, List<JsonObject> all, String wrap) {
        boolean paged = "page".equals(wrap) || r.s("pageNumber") != null;
        int size = Math.max(1, r.i("pageSize", 20)), page = Math.max(1, r.i("pageNumber", 1));
        List<JsonObject> l = all;
        if (paged) l = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        JsonArray a = Store.array(l);
        if (wrap == null) return a;
        JsonObject o = new JsonObject();
        if ("page".equals(wrap)) {
            o.addProperty("currentPage", page);
            o.addProperty("pageSize", size);
            o.addProperty("total", all.size());
            o.addProperty("hasNextPage", page * size < all.size());
            o.add("list", a);
        } else {
            o.add(wrap, a);
        }
        return o;
    }

    /** One item by the id parameter; wrap null = the item itself, else {wrap: item}. */
    public Handler get(String col, String idParam, String wrap) {
        return r -> {
            JsonObject o = store.get(col, r.need(idParam));
            if (o == null) throw new Fail(1, "内容不存在");
            if (wrap == null) return o;
            JsonObject w = new JsonObject();
            w.add(wrap, o);
            return w;
        };
    }

    /** Stores what was sent (form or JSON) as a new item; ownerField (if not null) is the signed-in user. */
    public Handler add(String col, String ownerField) {
        return r -> {
            JsonObject o = r.json != null ? r.json.deepCopy() : new JsonObject();
            for (Map.Entry<String, String> e : r.p.entrySet()) if (r.s(e.getKey()) != null) o.addProperty(e.getKey(), e.getValue());
            o.remove("id");
            if (ownerField != null) o.addProperty(ownerField, r.user().get("id").getAsLong());
            return store.add(col, o);
        };
    }

    /** Copies the sent fields onto the item named by idParam. */
    public Handler update(String col, String idParam) {
        return r -> {
            JsonObject o = store.get(col, r.need(idParam));
            if (o == null) throw new Fail(1, "内容不存在");
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                if (!e.getKey().equals(idParam) && r.s(e.getKey()) != null) o.addProperty(e.getKey(), e.getValue());
            }
            return o;
        };
    }

    /** Deletes the comma-separated ids; with ownerField only the signed-in user's items. */
    public Handler delete(String col, String idsParam, String ownerField) {
        return r -> {
            String uid = ownerField == null ? null : r.uid();
            int n = 0;
            for (String id : r.need(idsParam).split(",")) {
                JsonObject o = store.get(col, id.trim());
                if (o != null && (uid == null || uid.equals(Store.str(o, ownerField)))) n += store.all(col).remove(o) ? 1 : 0;
            }
            if (n == 0) throw new Fail(1, "内容不存在");
            return null;
        };
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        path = Req.decode((path.startsWith("/") ? path.substring(1) : path).replace("+", "%2B"));
        boolean newApi = path.startsWith("veedu-api/");
        boolean api = newApi || path.startsWith("education/api/");
        try {
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                byte[] f;
                synchronized (store) {
                    f = store.files.get(path.substring(6));
                }
                send(ex, f == null ? 404 : 200, type(path), f == null ? "not found".getBytes() : f);
                return;
            }
            Req r = new Req(this, ex, path, newApi);
            if (path.isEmpty() && r.method.equals("POST")) {
                qiniuUpload(r);
                return;
            }
            Handler h = routes.get(path);
            for (String pre : prefixRoutes) {
                if (h == null && path.startsWith(pre)) {
                    h = routes.get(pre + "*");
                    r.rest = path.substring(pre.length());
                }
            }
            int code = 0;
            Object data = null;
            try {
                if (h == null) throw new Fail(404, "no such endpoint: " + path);
                synchronized (store) {
                    data = h.handle(r);
                }
                code = r.code;
            } catch (Fail f) {
                code = f.code;
                r.msg = f.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                r.msg = "服务器异常: " + e;
            }
            System.out.println(r.method + " /" + path + " " + (code == 0 ? "ok" : code + " " + r.msg));
            JsonElement out = data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
            if (!api) { // pages and test calls: no envelope
                boolean text = data instanceof String;
                String body = code != 0 ? r.msg : text ? (String) data : out.toString();
                send(ex, code != 0 ? 404 : 200, text ? "text/html;charset=utf-8" : "application/json;charset=utf-8", files(r, body));
                return;
            }
            boolean hard = code == NO_LOGIN || code == 500 || code == 404;
            JsonObject env = new JsonObject();
            if (newApi) {
                JsonObject m = new JsonObject();
                m.addProperty("status", hard ? code : 200);
                m.addProperty("code", code);
                m.addProperty("message", r.msg != null ? r.msg : "success");
                env.add("message", m);
            } else {
                env.addProperty("statusCode", code == 0 ? 200 : hard ? code : 400);
                env.addProperty("msg", r.msg != null ? r.msg : "操作成功");
            }
            for (Map.Entry<String, JsonElement> e : r.top.entrySet()) env.add(e.getKey(), e.getValue());
            env.add("data", out);
            send(ex, 200, "application/json;charset=utf-8", files(r, env.toString()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Data-file texts name their files as "{files}/name" and pages as "{server}/path"; answers give the address the client used. */
    private static byte[] files(Req r, String body) {
        return body.replace("{files}", r.base() + "/files").replace("{server}", r.base()).getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    // ---- Qiniu form upload stand-in: POST / with token, key, file; answers {key, hash} ----

    private void qiniuUpload(Req r) throws IOException {
        JsonObject res = new JsonObject();
        int status = 200;
        byte[] file = r.files.get("file");
        synchronized (store) {
            String token = r.s("token");
            JsonObject t = token == null ? null : store.first("qiniuTokens", "token", token);
            // A token passes in this stub only when it matches a record kept in qiniuTokens whose
            // deadline has not passed. Qiniu's own upload service instead checks the token's
            // signature against the account's keys and reads the deadline from the put policy
            // encoded inside the token.
            if (t == null || t.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
                status = 401;
                res.addProperty("error", "bad token");
            } else if (file == null) {
                status = 400;
                res.addProperty("error", "file is empty");
            } else {
                String hash = Accounts.etag(file);
                String key = r.s("key", hash);
                store.files.put(key, file);
                res.addProperty("key", key);
                res.addProperty("hash", hash);
            }
        }
        r.ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        System.out.println("QINIU upload " + res);
        send(r.ex, status, "application/json", res.toString().getBytes(StandardCharsets.UTF_8));
    }
}
