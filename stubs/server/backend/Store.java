package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * In-memory data of one server run: named collections of JSON objects with numeric ids, stored files,
 * SMS codes and sessions. Seeded from the data file. Callers hold the lock (the Backend does).
 */
public final class Store {
    final Map<String, List<JsonObject>> cols = new LinkedHashMap<>();
    final Map<String, Long> seq = new HashMap<>();
    /** Stored files by key, served under /files/key. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Last SMS code issued per phone. */
    final Map<String, String> sms = new HashMap<>();
    /** Session id to user id. */
    final Map<String, Long> sessions = new java.util.concurrent.ConcurrentHashMap<>();
    /** Run for an order when the payment provider's notice (the test hook) arrives. */
    final List<Consumer<JsonObject>> paidHooks = new ArrayList<>();

    /** Forgets everything but the paid hooks and loads the data file again. */
    void reset(File f) throws IOException {
        cols.clear();
        seq.clear();
        files.clear();
        sms.clear();
        sessions.clear();
        load(f);
    }

    void load(File f) throws IOException {
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().equals("files")) {
                for (Map.Entry<String, JsonElement> fe : e.getValue().getAsJsonObject().entrySet()) {
                    files.put(fe.getKey(), Base64.getDecoder().decode(fe.getValue().getAsString()));
                }
                continue;
            }
            for (JsonElement item : e.getValue().getAsJsonArray()) add(e.getKey(), item.getAsJsonObject());
        }
    }

    public List<JsonObject> all(String col) {
        List<JsonObject> l = cols.get(col);
        if (l == null) cols.put(col, l = new ArrayList<>());
        return l;
    }

    /** Adds the object, giving it the next id (or keeping the one it has) and a createTime in ms. */
    public JsonObject add(String col, JsonObject o) {
        long max = seq.containsKey(col) ? seq.get(col) : 0;
        long id = o.has("id") ? o.get("id").getAsLong() : max + 1;
        seq.put(col, Math.max(max, id));
        o.addProperty("id", id);
        if (!o.has("createTime")) o.addProperty("createTime", System.currentTimeMillis());
        all(col).add(o);
        return o;
    }

    public JsonObject get(String col, Object id) {
        return first(col, "id", String.valueOf(id));
    }

    public JsonObject first(String col, String field, String value) {
        for (JsonObject o : all(col)) if (value != null && value.equals(str(o, field))) return o;
        return null;
    }

    public List<JsonObject> where(String col, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(col)) if (test.test(o)) out.add(o);
        return out;
    }

    public List<JsonObject> where(String col, String field, String value) {
        return where(col, o -> value != null && value.equals(str(o, field)));
    }

    public boolean remove(String col, Object id) {
        return all(col).remove(get(col, id));
    }

    /** The payment provider's notice: marks an order (by id or order number) paid and runs the hooks. */
    public JsonObject markPaid(String orderId) {
        JsonObject o = get("orders", orderId);
        if (o == null) o = first("orders", "orderNum", orderId);
        if (o == null || "1".equals(str(o, "status"))) return o;
        o.addProperty("status", "1");
        o.addProperty("payTime", System.currentTimeMillis());
        for (Consumer<JsonObject> h : paidHooks) h.accept(o);
        return o;
    }

    /** A field as text: primitives as their string, null/absent as null, objects and arrays as JSON. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
