package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Sharing: the special zone (new API index/*: special subjects, the works posted to them with
 * their comments, replies and likes) and the practice sharing forum (old API bbsTopics/*: the
 * job-sharing and social-practice posts, kept in "topics" with kind jobSharing / socialPractice).
 */
final class Sharing {
    private Sharing() {
    }

    static void register(Backend b) {
        Store st = b.store;

        // ---- special zone: subjects and their works ----
        b.neu("index/obtainSpecialSubjectList", r -> b.wrapList(r, st.all("specialSubjects"), "list"));
        b.neu("index/getArticleDetail", r -> {
            JsonObject s = st.get("specialSubjects", r.need("id"));
            if (s == null) throw new Backend.Fail(1, "专题不存在");
            s.addProperty("visitTime", (s.has("visitTime") ? s.get("visitTime").getAsInt() : 0) + 1);
            List<JsonObject> works = new ArrayList<>();
            for (JsonObject w : st.where("specialWorks", "subjectId", Store.str(s, "id"))) works.add(0, work(st, w));
            return b.wrapList(r, works, "list");
        });
        b.neu("index/addSpecialSubject", r -> {
            JsonObject u = r.user();
            String id = r.need("id");
            if (st.get("specialSubjects", id) == null) throw new Backend.Fail(1, "专题不存在");
            if (r.s("content") == null) throw new Backend.Fail(1, "请输入作品简介");
            JsonObject w = new JsonObject();
            w.addProperty("subjectId", Long.parseLong(id));
            w.add("userId", u.get("id"));
            w.addProperty("content", r.s("content"));
            w.addProperty("imgUrl", r.s("imageUrl"));
            w.addProperty("videoUrl", r.s("videoUrl"));
            return st.add("specialWorks", w);
        });
        b.neu("index/deleteSpecialSubject", b.delete("specialWorks", "id", "userId"));
        b.neu("index/addEvaluate", r -> {
            JsonObject u = r.user();
            JsonObject w = special(st, r.need("topicId"));
            JsonObject e = new JsonObject();
            e.add("workId", w.get("id"));
            e.add("userId", u.get("id"));
            e.addProperty("reply", r.need("reply"));
            return st.add("specialEvaluates", e);
        });
        b.neu("index/addReply", r -> {
            JsonObject u = r.user();
            JsonObject w = special(st, r.need("topicId"));
            JsonObject e = st.get("specialEvaluates", r.need("teachingLength"));
            if (e == null || !Store.str(w, "id").equals(Store.str(e, "workId"))) throw new Backend.Fail(1, "评论不存在");
            JsonObject p = new JsonObject();
            p.add("reviewId", e.get("id"));
            p.add("userId", u.get("id"));
            if (r.s("toMeId") != null) {
                if (st.get("users", r.s("toMeId")) == null) throw new Backend.Fail(1, "用户不存在");
                p.addProperty("toUserId", Long.parseLong(r.s("toMeId")));
            }
            p.addProperty("content", r.need("content"));
            return st.add("specialReplies", p);
        });
        b.neu("index/praise", r -> {
            String uid = r.uid();
            JsonObject w = special(st, r.need("id"));
            for (JsonObject p : st.where("specialPraises", "workId", Store.str(w, "id"))) {
                if (uid.equals(Store.str(p, "userId"))) {
                    r.code = 1;
                    return "您已经点过赞了";
                }
            }
            JsonObject p = new JsonObject();
            p.add("workId", w.get("id"));
            p.addProperty("userId", Long.parseLong(uid));
            st.add("specialPraises", p);
            return "点赞成功";
        });

        // ---- practice sharing forum: the newest and hot posts, the lists by block, category and grade ----
        b.old("ec/bbs/v1/bbsTopics/listJobSharingIndex.htm", r -> {
            List<JsonObject> rows = rows(st, r, posts(st, r, "jobSharing", false));
            if ("2".equals(r.s("type"))) rows.sort((x, y) -> Integer.compare(heat(y), heat(x)));
            return b.wrapList(r, rows, "bbsTopicViews");
        });
        b.old("ec/bbs/v1/bbsTopics/listJobSharing.htm", r -> list(b, st, r, "jobSharing"));
        b.old("ec/bbs/v1/bbsTopics/listSocialPractice.htm", r -> list(b, st, r, "socialPractice"));
        b.old("ec/bbs/v1/bbsTopics/addJobSharing.htm", r -> publish(st, r, "jobSharing"));
        b.old("ec/bbs/v1/bbsTopics/addSocialPractice.htm", r -> publish(st, r, "socialPractice"));
    }

    static JsonObject special(Store st, String workId) {
        JsonObject w = st.get("specialWorks", workId);
        if (w == null) throw new Backend.Fail(1, "作品不存在");
        return w;
    }

    /** A work as the special zone shows it: author, counts, comments with their replies. */
    static JsonObject work(Store st, JsonObject w) {
        String id = Store.str(w, "id");
        JsonObject u = st.get("users", Store.str(w, "userId"));
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("createrId", Store.str(w, "userId"));
        v.addProperty("userName", Store.str(u, "nickName"));
        v.addProperty("userImg", Store.str(u, "profile"));
        v.addProperty("submitTime", time(w));
        v.add("content", w.get("content"));
        v.add("imgUrl", w.get("imgUrl"));
        v.add("videoUrl", w.get("videoUrl"));
        v.addProperty("praiseCount", st.where("specialPraises", "workId", id).size());
        JsonArray evaluates = new JsonArray();
        for (JsonObject e : st.where("specialEvaluates", "workId", id)) {
            JsonObject eu = st.get("users", Store.str(e, "userId"));
            JsonObject ev = new JsonObject();
            ev.addProperty("reviewId", Store.str(e, "id"));
            ev.addProperty("nikeName", Store.str(eu, "nickName"));
            ev.addProperty("partyImage", Store.str(eu, "profile"));
            ev.add("reply", e.get("reply"));
            ev.add("createTime", e.get("createTime"));
            JsonArray posts = new JsonArray();
            for (JsonObject p : st.where("specialReplies", "reviewId", Store.str(e, "id"))) {
                JsonObject pv = new JsonObject();
                pv.addProperty("postsId", Store.str(p, "id"));
                pv.addProperty("meId", Store.str(p, "userId"));
                pv.addProperty("meName", Store.str(st.get("users", Store.str(p, "userId")), "nickName"));
                pv.addProperty("toMeName", Store.str(st.get("users", Store.str(p, "toUserId")), "nickName"));
                pv.add("content", p.get("content"));
                pv.addProperty("createTime", time(p));
                posts.add(pv);
            }
            ev.add("postsList", posts);
            evaluates.add(ev);
        }
        v.addProperty("reviewCount", evaluates.size());
        v.add("evaluates", evaluates);
        return v;
    }

    static String time(JsonObject o) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.get("createTime").getAsLong()));
    }

    /** Posts of a kind, newest first, with the sent filters; blockOnly keeps just the blockType filter. */
    static List<JsonObject> posts(Store st, Req r, String kind, boolean blockOnly) {
        String key = blockOnly ? null : r.s("keyWold");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.where("topics", "kind", kind)) {
            if (!same(r, t, "blockType") || !blockOnly && (!same(r, t, "cateId") || !same(r, t, "gradeId"))) continue;
            if (key != null && !(String.valueOf(Store.str(t, "subject")).contains(key)
                    || String.valueOf(Store.str(t, "summary")).contains(key))) continue;
            out.add(0, t);
        }
        return out;
    }

    static boolean same(Req r, JsonObject t, String field) {
        return r.s(field) == null || r.s(field).equals(Store.str(t, field));
    }

    /** How hot a row is: its likes, comments and views. */
    static int heat(JsonObject t) {
        int h = 0;
        for (String f : new String[]{"likeQty", "bbsPostsQty", "seeQty"}) h += t.has(f) ? t.get(f).getAsInt() : 0;
        return h;
    }

    /** A page of posts plus the block's counts: all its posts and those of today. */
    static JsonObject list(Backend b, Store st, Req r, String kind) {
        JsonObject o = b.wrapList(r, rows(st, r, posts(st, r, kind, false)), "bbsTopicViews").getAsJsonObject();
        List<JsonObject> block = posts(st, r, kind, true);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        int today = 0;
        for (JsonObject t : block) if (t.get("createTime").getAsLong() >= day.getTimeInMillis()) today++;
        o.addProperty("allTopicQty", block.size());
        o.addProperty("newTopicQty", today);
        return o;
    }

    /** The rows of a post list as the signed-in user sees them (likes and comments counted, see Community.view). */
    static List<JsonObject> rows(Store st, Req r, List<JsonObject> posts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : posts) out.add(Community.view(st, t, r.uid()));
        return out;
    }

    /** Rows as the post lists read them: the pictures as a list, the video flag, the counts. */
    static List<JsonObject> views(Store st, List<JsonObject> posts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : posts) {
            JsonObject v = t.deepCopy();
            JsonArray images = new JsonArray();
            String urls = Store.str(t, "imageUrls");
            if (urls != null) for (String u : urls.split(",")) if (!u.trim().isEmpty()) images.add(u.trim());
            v.add("imageUrls", images);
            v.addProperty("hasVideo", Store.str(t, "videoUrl") == null ? "N" : "Y");
            for (String f : new String[]{"likeQty", "bbsPostsQty", "isLike"}) if (!v.has(f)) v.addProperty(f, 0);
            out.add(v);
        }
        return out;
    }

    /** Stores a post of the signed-in user under its block, category and grade. */
    static Object publish(Store st, Req r, String kind) {
        JsonObject u = r.user();
        if (r.s("subject") == null) throw new Backend.Fail(1, "请输入标题");
        if (r.s("summary") == null) throw new Backend.Fail(1, "请输入内容");
        JsonObject t = new JsonObject();
        t.addProperty("kind", kind);
        for (String f : new String[]{"blockType", "cateId", "gradeId", "subject", "summary", "imageUrls", "videoUrl"}) {
            t.addProperty(f, r.s(f));
        }
        for (String f : new String[]{"cateId", "gradeId"}) {
            JsonObject c = r.s(f) == null ? null : st.get("cates", r.s(f));
            if (r.s(f) != null && c == null) throw new Backend.Fail(1, "分类不存在");
            t.addProperty(f.replace("Id", "Name"), Store.str(c, "name"));
        }
        t.addProperty("participantsQty", r.i("participantsQty", 0));
        String urls = r.s("imageUrls");
        t.addProperty("img", urls == null ? null : urls.split(",")[0]);
        t.add("partyId", u.get("id"));
        t.add("nickName", u.get("nickName"));
        t.add("profile", u.get("profile"));
        st.add("topics", t);
        r.msg = "发表成功";
        return null;
    }
}
