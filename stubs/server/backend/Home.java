package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** App-wide calls: the app's version and share address, web pages, the user's messages, and the session hook for tests. */
final class Home {

    private Home() {
    }

    static void register(Backend b) {
        Store st = b.store;

        // ---- test-only: the session ends on the server (expiry, or a log-in on another device) ----
        b.route("test/expire", r -> {
            JsonObject u = st.first("users", "phone", r.need("phone"));
            if (u == null) throw new Backend.Fail(1, "no such user");
            st.sessions.values().removeIf(id -> id == u.get("id").getAsLong());
            return null;
        });

        // ---- app versions: the share address, and the newer version if there is one ----
        b.old("biz/gl/v1/glAppVersions/get/shareUrl.htm", r -> {
            JsonObject v = st.first("glAppVersions", "key", r.need("type"));
            if (v == null) throw new Backend.Fail(1, "配置不存在");
            return Accounts.wrap("glAppVersionView", v);
        });
        b.old("biz/gl/v1/glAppVersions/get/versonCode.htm", r -> {
            JsonObject v = st.first("glAppVersions", "key", r.need("key"));
            if (v == null || v.get("versionCode").getAsInt() <= r.i("versionCode", 0)) {
                throw new Backend.Fail(1, "已是最新版本");
            }
            return Accounts.wrap("glAppVersionView", v);
        });

        // ---- web pages the banners and the share link open ----
        b.route("articles/*", r -> {
            JsonObject a = st.get("articles", r.rest);
            if (a == null) throw new Backend.Fail(1, "not found");
            return "<html><head><meta charset=\"utf-8\"><title>" + Store.str(a, "title") + "</title></head><body><h3>"
                    + Store.str(a, "title") + "</h3>" + Store.str(a, "content") + "</body></html>";
        });

        // ---- messages of the signed-in user (isSee "1" = read); the Study tab's badge counts the unread ----
        b.neu("message/getMessageList", r -> {
            List<JsonObject> mine = b.query(r, "sysMessages", "@userId", "desc");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : mine) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"id", "title", "createTime"}) row.addProperty(f, Store.str(m, f));
                row.addProperty("see", "1".equals(Store.str(m, "isSee")) ? "Y" : "N");
                rows.add(row);
            }
            return b.wrapList(r, rows, "page");
        });
        b.neu("message/getMessage", r -> mine(st, r));
        b.neu("message/readMessage", r -> {
            mine(st, r).addProperty("isSee", "1");
            return null;
        });
    }

    /** The message named by messageId, if it is the signed-in user's. */
    static JsonObject mine(Store st, Req r) {
        JsonObject m = st.get("sysMessages", r.need("messageId"));
        if (m == null || !r.uid().equals(Store.str(m, "userId"))) throw new Backend.Fail(1, "消息不存在");
        return m;
    }
}
