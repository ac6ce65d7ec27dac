package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Courses (the "coursewares"): the Study tab's banners, index and search, the category lists, the
 * featured and practice lists, a course's detail with its favourite, purchase and VIP state, danmaku,
 * the comments of courses and of teachers' courseware ("coursewareComments", ids from 50001 so that
 * their likes never meet a post's), likes and favourites.
 */
final class Courses {
    private Courses() {
    }

    static void register(Backend b) {
        Store st = b.store;

        // ---- Study tab: banners, the course index by category, the category lists ----
        b.old("biz/gl/v1/banners/lists.htm", b.list("banners", "bannerViews", "bannerKey"));
        b.old("biz/gl/v1/cates/lists.htm", b.list("cates", "cateViews", "dept", "typeKey", "parentId", "isShow"));
        b.old("ec/bbs/v1/bbsTopics/index.htm", r -> {
            Map<String, JsonArray> sections = new LinkedHashMap<>();
            for (JsonObject c : st.all("coursewares")) {
                String name = Store.str(c, "cateName");
                if (!sections.containsKey(name)) sections.put(name, new JsonArray());
                sections.get(name).add(row(c));
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<String, JsonArray> e : sections.entrySet()) {
                JsonObject s = new JsonObject();
                s.addProperty("name", e.getKey());
                s.add("bbsTopicViews", e.getValue());
                a.add(s);
            }
            JsonObject o = new JsonObject();
            o.addProperty("isOpen", 1);
            o.add("bbsTopicMapViews", a);
            return o;
        });

        // ---- search: courses (imgModel 1, video) and posts (图文) by keyword and filters ----
        b.old("ec/bbs/v1/bbsTopics/indexSearch.htm", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.all("coursewares")) rows.add(row(c));
            for (JsonObject t : st.all("topics")) {
                // neither the old course topics nor a class's own topics are listed
                if ("course".equals(Store.str(t, "kind")) || t.has("classId")) continue;
                JsonObject v = new JsonObject();
                for (String f : new String[]{"id", "subject", "summary", "img", "cateId", "cateName", "gradeId",
                        "gradeName", "createTime", "nickName", "profile"}) v.add(f, t.get(f));
                v.addProperty("imgModel", t.has("imgModel") ? t.get("imgModel").getAsInt() : 2);
                v.addProperty("contentType", "2");
                v.addProperty("videoLength", "0"); // no video length: the row reads 0:00
                v.addProperty("videoLengthSecond", "00");
                rows.add(v);
            }
            String key = r.s("keyWold");
            rows.removeIf(v -> key != null && !(contains(v, "subject", key) || contains(v, "summary", key))
                    || !matches(r, v, "cateId") || !matches(r, v, "gradeId") || !matches(r, v, "contentType")
                    || !matches(r, v, "imgModel"));
            return b.wrapList(r, rows, "bbsTopicViews");
        });

        // ---- course lists: featured (by age) and practice (by grade and category) ----
        b.neu("background/courseware/getGrade", r -> names(st, "grade"));
        b.neu("background/courseware/getCate", r -> names(st, "Cosmetology"));
        b.neu("background/courseware/getSpecialList", r -> {
            int age = r.i("age", -1);
            return b.wrapList(r, listed(st, r, c -> age < 0 || inRange(Store.str(c, "age"), age)), "page");
        });
        b.neu("background/courseware/getDesignList", r -> {
            String grade = r.s("gradeId"), cate = r.s("cateId");
            return b.wrapList(r, listed(st, r, c -> (grade == null || grade.equals(Store.str(c, "gradeId")))
                    && (cate == null || cate.equals(Store.str(c, "cateId")) || cate.equals(Store.str(c, "typeId")))), "page");
        });

        // ---- a course's detail: collected, bought, VIP ----
        b.neu("background/courseware/getDetail", r -> {
            JsonObject u = r.user();
            JsonObject c = st.get("coursewares", r.need("id"));
            if (c == null) throw new Backend.Fail(1, "课程不存在");
            JsonObject v = c.deepCopy();
            String uid = Store.str(u, "id"), id = Store.str(c, "id");
            v.addProperty("price", num(Store.str(c, "price")));
            v.addProperty("isCollect", collected(st, uid, id, "2") == null ? "0" : "1");
            v.addProperty("vip", Payments.isVip(u));
            v.addProperty("purchase", Payments.bought(st, uid, id));
            return v;
        });

        // ---- favourites (type 1 post, 2 course): adding one twice keeps one ----
        b.old("biz/gl/v1/records/add.htm", r -> {
            String uid = r.uid(), id = r.need("id"), type = r.need("type");
            if (collected(st, uid, id, type) == null) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", Long.parseLong(uid));
                o.addProperty("entityId", id);
                o.addProperty("type", type);
                st.add("records", o);
            }
            r.msg = "收藏成功";
            return null;
        });

        // ---- likes (type 2) of comments and posts: one per user and entity ----
        b.old("biz/gl/v1/glStatisticss/add.htm", r -> {
            JsonObject u = r.user();
            String id = r.need("entityId"), type = r.need("type"), uid = Store.str(u, "id");
            if (st.where("glStatisticss", o -> id.equals(Store.str(o, "entityId")) && type.equals(Store.str(o, "type"))
                    && uid.equals(Store.str(o, "partyId"))).isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("entityId", id);
                o.addProperty("type", type);
                o.addProperty("partyId", u.get("id").getAsLong());
                o.addProperty("nickName", Store.str(u, "nickName"));
                o.addProperty("profile", Store.str(u, "profile"));
                st.add("glStatisticss", o);
            }
            r.msg = "点赞成功";
            return null;
        });

        // ---- danmaku of a video: the ones after maxId; sending stores one at its second ----
        b.neu("barrage/getIncr", r -> {
            String video = r.need("videoId");
            int max = r.i("maxId", 0), newMax = max;
            JsonArray a = new JsonArray();
            for (JsonObject d : st.where("barrages", "videoId", video)) {
                if (d.get("id").getAsInt() <= max) continue;
                a.add(d);
                newMax = Math.max(newMax, d.get("id").getAsInt());
            }
            JsonObject o = new JsonObject();
            o.addProperty("maxId", newMax);
            o.add("barrages", a);
            return o;
        });
        b.neu("barrage/save/*", r -> {
            String uid = r.uid();
            String[] ids = r.rest.split("/");
            JsonObject d = new JsonParser().parse(r.need("danmu")).getAsJsonObject();
            if (ids.length != 2 || st.get("coursewares", ids[0]) == null) throw new Backend.Fail(1, "课程不存在");
            if (Store.str(d, "text") == null || Store.str(d, "text").trim().isEmpty()) throw new Backend.Fail(1, "内容不能为空");
            JsonObject o = new JsonObject();
            o.addProperty("topicId", ids[0]);
            o.addProperty("videoId", ids[1]);
            for (String f : new String[]{"text", "color", "size", "position"}) o.addProperty(f, Store.str(d, f));
            o.addProperty("time", (int) Double.parseDouble(Store.str(d, "time") == null ? "0" : Store.str(d, "time")));
            o.addProperty("userId", uid);
            st.add("barrages", o);
            return null;
        });

        // ---- comments of a course and of a teacher's courseware, with replies ----
        comments(b, "background/courseware/", "coursewares", false);
        comments(b, "teacher/courseware/", "teacherCoursewares", true);
    }

    private static void comments(Backend b, String at, String courses, boolean teacher) {
        Store st = b.store;
        b.neu(at + "getCommentList", r -> {
            String cid = r.need("coursewareId");
            List<JsonObject> top = st.where("coursewareComments", o -> cid.equals(Store.str(o, "coursewareId"))
                    && teacher == o.get("teacher").getAsBoolean() && !o.has("rootId"));
            List<JsonObject> rows = new ArrayList<>();
            for (int i = top.size() - 1; i >= 0; i--) {
                JsonObject v = view(top.get(i));
                v.addProperty("headImage", Store.str(top.get(i), "headImage"));
                v.addProperty("creteTime", Store.str(top.get(i), "creteTime"));
                JsonArray replies = new JsonArray();
                for (JsonObject o : st.where("coursewareComments", "rootId", Store.str(top.get(i), "id"))) {
                    JsonObject reply = view(o);
                    reply.addProperty("replyName", Store.str(o, "replyName"));
                    replies.add(reply);
                }
                v.add("replyCommentList", replies);
                rows.add(v);
            }
            return b.wrapList(r, rows, "page");
        });
        b.neu(at + "saveComment", r -> {
            JsonObject u = r.user();
            String cid = r.need("coursewareId"), content = r.s("content");
            if (st.get(courses, cid) == null) throw new Backend.Fail(1, "课程不存在");
            if (content == null) throw new Backend.Fail(1, "评论内容不能为空");
            JsonObject o = new JsonObject();
            o.addProperty("coursewareId", cid);
            o.addProperty("teacher", teacher);
            o.addProperty("type", r.s("type", "0"));
            if (!"0".equals(r.s("type", "0"))) { // a reply: parentId is the comment answered, in its thread
                JsonObject to = st.get("coursewareComments", r.need("parentId"));
                if (to == null || !cid.equals(Store.str(to, "coursewareId")) || teacher != to.get("teacher").getAsBoolean()) {
                    throw new Backend.Fail(1, "评论不存在");
                }
                o.addProperty("rootId", to.has("rootId") ? Store.str(to, "rootId") : Store.str(to, "id"));
                if (to.has("rootId")) o.addProperty("replyName", Store.str(to, "nickName"));
            }
            o.addProperty("userId", u.get("id").getAsLong());
            o.addProperty("nickName", Store.str(u, "nickName"));
            o.addProperty("headImage", Store.str(u, "profile"));
            o.addProperty("content", content);
            o.addProperty("creteTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            st.add("coursewareComments", o);
            r.msg = "评论成功";
            return null;
        });
    }

    private static JsonObject view(JsonObject comment) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"id", "nickName", "content"}) v.add(f, comment.get(f));
        return v;
    }

    /** A course as the index and the search list it (imgModel 1, length as minutes and two-digit seconds). */
    private static JsonObject row(JsonObject c) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"id", "subject", "img", "cateId", "cateName", "gradeId", "gradeName", "createTime"}) {
            v.add(f, c.get(f));
        }
        v.addProperty("summary", Store.str(c, "des"));
        long seconds = 0;
        for (JsonElement e : c.getAsJsonArray("videoList")) {
            seconds += e.getAsJsonObject().get("minutes").getAsLong() * 60 + e.getAsJsonObject().get("seconds").getAsLong();
        }
        v.addProperty("videoLength", String.valueOf(seconds / 60));
        v.addProperty("videoLengthSecond", String.format("%02d", seconds % 60));
        v.addProperty("imgModel", 1);
        v.addProperty("contentType", "1");
        v.addProperty("price", num(Store.str(c, "price")));
        return v;
    }

    /** The courses of the asked type that pass the test, as the course lists show them. */
    private static List<JsonObject> listed(Store st, Req r, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.all("coursewares")) {
            if (r.s("type") != null && !r.s("type").equals(Store.str(c, "type")) || !test.test(c)) continue;
            JsonObject v = new JsonObject();
            for (String f : new String[]{"id", "subject", "img", "studyNum", "gradeName", "cateName", "age"}) v.add(f, c.get(f));
            v.addProperty("price", num(Store.str(c, "price")));
            out.add(v);
        }
        return out;
    }

    /** The categories of one kind as {id, name}. */
    static JsonArray names(Store st, String typeKey) {
        JsonArray a = new JsonArray();
        for (JsonObject c : st.where("cates", "typeKey", typeKey)) {
            JsonObject v = new JsonObject();
            v.addProperty("id", Store.str(c, "id"));
            v.addProperty("name", Store.str(c, "name"));
            a.add(v);
        }
        return a;
    }

    static JsonObject collected(Store st, String uid, String id, String type) {
        for (JsonObject o : st.where("records", "userId", uid)) {
            if (id.equals(Store.str(o, "entityId")) && type.equals(Store.str(o, "type"))) return o;
        }
        return null;
    }

    /** "8-10" holds 8, 9 and 10; a single number holds itself. */
    private static boolean inRange(String range, int age) {
        if (range == null) return false;
        String[] p = range.split("-");
        return age >= Integer.parseInt(p[0].trim()) && age <= Integer.parseInt(p[p.length - 1].trim());
    }

    private static boolean contains(JsonObject v, String field, String key) {
        String s = Store.str(v, field);
        return s != null && s.contains(key);
    }

    private static boolean matches(Req r, JsonObject v, String field) {
        return r.s(field) == null || r.s(field).equals(Store.str(v, field));
    }

    /** A price as a whole number where it is one (the app reads prices as int). */
    private static Number num(String price) {
        double d = price == null ? 0 : Double.parseDouble(price);
        return d == Math.rint(d) ? (Number) (long) d : (Number) d;
    }
}
