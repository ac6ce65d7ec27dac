package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request as the handlers see it: parameters from query, form, JSON or multipart body, and the session. */
public final class Req {
    final Backend b;
    final HttpExchange ex;
    final String method;
    /** Path below the API prefix, without leading slash and with runs of '/' collapsed. */
    final String path;
    /** Rest of the path after a route registered with a trailing '*'. */
    String rest = "";
    final boolean newApi;
    final Map<String, String> p = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    JsonObject json;
    byte[] body = new byte[0];
    final String sid;
    /** Old API: message text; both: extra top-level fields of the envelope. */
    String msg;
    /** Business code of a successful answer that still carries data (e.g. user/loginForApp's 7 and 8). */
    int code;
    final JsonObject top = new JsonObject();

    Req(Backend b, HttpExchange ex, String path, boolean newApi) throws IOException {
        this.b = b;
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.newApi = newApi;
        parseQuery(ex.getRequestURI().getRawQuery(), p);
        body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart/")) {
            parseMultipart(type);
        } else if (text.startsWith("{")) {
            json = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            }
        } else if (body.length > 0) {
            parseQuery(text, p);
        }
        sid = cookie("JSESSIONID");
    }

    /** Value of a parameter; empty and the literal text "null" count as absent. */
    public String s(String k) {
        String v = p.get(k);
        return v == null || v.isEmpty() || v.equals("null") ? null : v.trim();
    }

    public String s(String k, String def) {
        String v = s(k);
        return v == null ? def : v;
    }

    public String need(String k) {
        String v = s(k);
        if (v == null) throw new Backend.Fail(1, "缺少参数" + k);
        return v;
    }

    public int i(String k, int def) {
        try {
            return s(k) == null ? def : (int) Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user, or the not-logged-in answer. */
    public JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new Backend.Fail(Backend.NO_LOGIN, "请先登录");
        return u;
    }

    public JsonObject userOrNull() {
        Long id = sid == null ? null : b.store.sessions.get(sid);
        return id == null ? null : b.store.get("users", id);
    }

    public String uid() {
        return Store.str(user(), "id");
    }

    /** "http://host:port" as the client addressed this server, for absolute URLs in answers. */
    public String base() {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h == null ? b.url() : "http://" + h;
    }

    String cookie(String name) {
        java.util.List<String> all = ex.getRequestHeaders().get("Cookie");
        if (all == null) return null;
        String found = null;
        for (String line : all) {
            for (String c : line.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0 && c.substring(0, eq).trim().equals(name)) {
                    String v = c.substring(eq + 1).trim();
                    // a jar cookie and the app's own header may both arrive; prefer a live session
                    if (b.store.sessions.containsKey(v)) return v;
                    if (found == null) found = v;
                }
            }
        }
        return found;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Lenient a=b&c=d parsing: '+' is a space, bad '%' escapes stay as they are, UTF-8. */
    static void parseQuery(String q, Map<String, String> into) {
        if (q == null) return;
        for (String pair : q.split("&")) {
            if (pair.trim().isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(decode(k).trim(), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < in.length; i++) {
            int c = in[i];
            if (c == '+') {
                out.write(' ');
            } else if (c == '%' && i + 2 < in.length && hex(in[i + 1]) >= 0 && hex(in[i + 2]) >= 0) {
                out.write(hex(in[i + 1]) * 16 + hex(in[i + 2]));
                i += 2;
            } else {
                out.write(c);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static int hex(byte c) {
        return Character.digit((char) c, 16);
    }

    /** multipart/form-data: text parts become parameters, file parts go to {@link #files}. */
    void parseMultipart(String type) {
        int at = type.indexOf("boundary=");
        if (at < 0) return;
        byte[] sep = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            if (name != null) {
                if (head.contains("filename=")) files.put(name, data);
                else p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String head, String a) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
