package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Posts and the class community: the class topics (new API classBBS/*, kept in "topics" with kind
 * classTopic and a classId), a post's detail, comments, replies and likes on both APIs, deleting
 * one's own post, the class bulletins, a user's posts and comments, and the favourites list.
 * Comments and replies of every post are in "bbsPostss" (a reply names its thread's first comment
 * in rootId, and the user it answers in toPartyId); likes are "glStatisticss" of type 2 on the
 * post's or the comment's id (comment ids start above the posts').
 */
final class Community {
    private Community() {
    }

    static void register(Backend b) {
        Store st = b.store;

        // ---- class community: topic types, a class's topics, their count, bulletins, publishing ----
        b.neu("classBBS/getClassTopicTypeList", r -> Courses.names(st, "classTopicType"));
        b.neu("classBBS/getClassTopicList", r -> {
            r.user();
            String type = r.s("topicType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : classTopics(st, r.need("classId"))) {
                if (type != null && !types(t).contains(type)) continue;
                JsonObject v = new JsonObject();
                v.addProperty("topicId", Store.str(t, "id"));
                v.add("topicTitle", t.get("subject"));
                v.addProperty("authorName", Store.str(author(st, t), "nickName"));
                v.addProperty("profile", Store.str(author(st, t), "profile"));
                v.addProperty("createTime", Sharing.time(t));
                v.addProperty("topicPraiseCount", String.valueOf(likes(st, Store.str(t, "id")).size()));
                v.addProperty("topicReviewCount", String.valueOf(reviews(st, Store.str(t, "id")).size()));
                v.addProperty("topicTypeNames", typeNames(st, t));
                rows.add(v);
            }
            return b.wrapList(r, rows, null);
        });
        b.neu("classBBS/getClassTopicTotal", r -> classTopics(st, r.need("classId")).size());
        b.neu("classBBS/getClassBulletinList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : st.where("classBulletins", "classId", r.need("classId"))) {
                JsonObject v = new JsonObject();
                v.add("content", n.get("content"));
                v.addProperty("createTime", Sharing.time(n));
                rows.add(0, v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", rows.size());
            o.add("list", b.wrapList(r, rows, null));
            return o;
        });
        b.neu("classBBS/createClassTopic", r -> {
            JsonObject u = r.user();
            String classId = r.s("classId");
            JsonObject c = classId == null ? null : st.get("classes", classId);
            if (c == null) throw new Backend.Fail(1, "班级不存在");
            if (member(st, Store.str(u, "id"), classId) == null) throw new Backend.Fail(1, "您不是该班级的成员");
            if (r.s("topicTitle") == null) throw new Backend.Fail(1, "请输入标题");
            if (r.s("summary") == null) throw new Backend.Fail(1, "请输入主题描述");
            for (String type : r.need("topicType").split(",")) {
                JsonObject cate = st.get("cates", type.trim());
                if (cate == null || !"classTopicType".equals(Store.str(cate, "typeKey"))) throw new Backend.Fail(1, "主题分类不存在");
            }
            JsonObject t = new JsonObject();
            t.addProperty("kind", "classTopic");
            t.add("classId", c.get("id"));
            t.addProperty("subject", r.s("topicTitle"));
            t.addProperty("summary", r.s("summary"));
            t.addProperty("topicType", r.s("topicType"));
            t.addProperty("imageUrls", r.s("imageUrlList"));
            t.addProperty("img", r.s("imageUrlList") == null ? null : r.s("imageUrlList").split(",")[0]);
            t.addProperty("videoUrl", r.s("videoUrl"));
            t.add("partyId", u.get("id"));
            t.add("nickName", u.get("nickName"));
            t.add("profile", u.get("profile"));
            r.msg = "发表成功";
            return st.add("topics", t);
        });

        // ---- a post (class topic or forum post): detail, comments and replies, likes, delete ----
        b.neu("classBBS/getTopicdetail", r -> {
            JsonObject t = topic(st, r.need("topicId"));
            JsonObject v = view(st, t, r.uid());
            JsonObject o = new JsonObject();
            o.addProperty("createById", Store.str(t, "partyId"));
            o.add("nikeName", v.get("nickName"));
            o.add("userImage", v.get("profile"));
            o.addProperty("createTime", Sharing.time(t));
            o.add("topicTitle", t.get("subject"));
            o.addProperty("summary", Store.str(t, "summary") == null ? "" : Store.str(t, "summary"));
            o.addProperty("classTopicTypeName", Store.str(v, "cateName"));
            o.add("topicPraiseCount", v.get("likeQty"));
            o.addProperty("topicReviewCount", reviews(st, Store.str(t, "id")).size());
            o.add("hasVideo", v.get("hasVideo"));
            o.add("imageList", v.get("imageUrls"));
            o.add("videoUrl", t.get("videoUrl"));
            return o;
        });
        b.neu("classBBS/getTopicReviewList", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : reviews(st, Store.str(topic(st, r.need("topicId")), "id"))) {
                JsonObject v = new JsonObject();
                v.addProperty("reviewId", Store.str(c, "id"));
                v.addProperty("nikeName", Store.str(st.get("users", Store.str(c, "partyId")), "nickName"));
                v.addProperty("partyImage", Store.str(st.get("users", Store.str(c, "partyId")), "profile"));
                v.add("reply", c.get("content"));
                v.addProperty("createTime", Sharing.time(c));
                JsonArray posts = new JsonArray();
                for (JsonObject p : st.where("bbsPostss", "rootId", Store.str(c, "id"))) {
                    JsonObject pv = new JsonObject();
                    pv.addProperty("postsId", Store.str(p, "id"));
                    pv.addProperty("meId", Store.str(p, "partyId"));
                    pv.addProperty("meName", Store.str(st.get("users", Store.str(p, "partyId")), "nickName"));
                    pv.addProperty("toMeId", Store.str(p, "toPartyId"));
                    pv.addProperty("toMeName", Store.str(st.get("users", Store.str(p, "toPartyId")), "nickName"));
                    pv.add("content", p.get("content"));
                    pv.addProperty("teachingLength", Store.str(c, "id"));
                    posts.add(pv);
                }
                v.add("postsList", posts);
                rows.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("list", b.wrapList(r, rows, null));
            return o;
        });
        b.neu("classBBS/addTopicReply", r -> {
            JsonObject t = topic(st, r.need("topicId"));
            return comment(st, r, t, null, null, r.s("reply"));
        });
        b.neu("classBBS/addTopicPosts", r -> {
            JsonObject t = topic(st, r.need("topicId"));
            JsonObject root = st.get("bbsPostss", r.need("teachingLength"));
            if (root == null || root.has("rootId") || !Store.str(t, "id").equals(Store.str(root, "topicId"))) {
                throw new Backend.Fail(1, "评论不存在");
            }
            String to = r.s("toMeId");
            if (to != null && st.get("users", to) == null) throw new Backend.Fail(1, "用户不存在");
            return comment(st, r, t, root, to, r.s("content"));
        });
        b.neu("classBBS/addPraiseForTopic", r -> {
            JsonObject t = topic(st, r.need("topicId"));
            if (liked(st, Store.str(t, "id"), r.uid())) return null; // one like per user
            JsonObject u = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("entityId", Store.str(t, "id"));
            o.addProperty("type", "2");
            o.add("partyId", u.get("id"));
            o.add("nickName", u.get("nickName"));
            o.add("profile", u.get("profile"));
            st.add("glStatisticss", o);
            return null;
        });
        b.neu("classBBS/isPraise", r -> liked(st, Store.str(topic(st, r.need("topicId")), "id"), r.uid()));
        b.neu("classBBS/deleteTopic", r -> delete(st, r, r.need("topicId")));
        b.neu("practice/deletePractice", r -> delete(st, r, r.need("practiceId")));

        // ---- the older post detail: the post, its comments (threads of replies), who liked it ----
        b.old("ec/bbs/v1/bbsTopics/get.htm", r -> Accounts.wrap("bbsTopicView", view(st, topic(st, r.need("key")), r.uid())));
        b.old("ec/bbs/v1/bbsPostss/list.htm", r -> {
            String uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : reviews(st, Store.str(topic(st, r.need("topicId")), "id"))) {
                JsonObject v = postView(st, c, uid);
                JsonArray replies = new JsonArray();
                for (JsonObject p : st.where("bbsPostss", "rootId", Store.str(c, "id"))) replies.add(postView(st, p, uid));
                v.add("bbsPostsViews", replies);
                rows.add(v);
            }
            return posts(b, r, rows);
        });
        b.old("ec/bbs/v1/bbsPostss/add.htm", r -> {
            // a reply names the comment it answers: teachingLength a thread's first comment,
            // curriculumDifficulty a reply in a thread (whose author it then answers)
            String to = r.s("curriculumDifficulty", r.s("teachingLength"));
            if (to == null) return comment(st, r, topic(st, r.need("topicId")), null, null, r.s("content"));
            JsonObject answered = st.get("bbsPostss", to);
            if (answered == null) throw new Backend.Fail(1, "评论不存在");
            JsonObject root = answered.has("rootId") ? st.get("bbsPostss", Store.str(answered, "rootId")) : answered;
            return comment(st, r, topic(st, Store.str(root, "topicId")), root,
                    r.s("curriculumDifficulty") == null ? null : Store.str(answered, "partyId"), r.s("content"));
        });
        b.old("biz/gl/v1/glStatisticss/list.htm", r -> {
            List<JsonObject> rows = likes(st, String.valueOf(r.s("bbsTopicId"))); // no post named: no one
            Collections.reverse(rows);
            return b.wrapList(r, rows, "glStatisticsViews");
        });

        // ---- a user's posts and comments (partyId, else the signed-in user) ----
        b.old("ec/bbs/v1/bbsTopics/partyBbsTopic.htm", r -> {
            String uid = r.uid(), party = r.s("partyId", uid);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : st.where("topics", "partyId", party)) {
                if (!"course".equals(Store.str(t, "kind"))) rows.add(0, view(st, t, uid));
            }
            return b.wrapList(r, rows, "bbsTopicViews");
        });
        b.old("ec/bbs/v1/bbsPostss/listParty.htm", r -> {
            String uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where("bbsPostss", "partyId", r.s("partyId", uid))) rows.add(0, postView(st, c, uid));
            return posts(b, r, rows);
        });

        // ---- favourites: type 1 posts, 2 courses, each with its record id for deleting ----
        b.old("ec/bbs/v1/bbsTopics/listCollect.htm", r -> {
            String uid = r.uid(), type = r.need("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : st.where("records", "userId", uid)) {
                if (!type.equals(Store.str(rec, "type"))) continue;
                JsonObject v;
                if ("1".equals(type)) {
                    JsonObject t = st.get("topics", Store.str(rec, "entityId"));
                    if (t == null) continue;
                    v = view(st, t, uid);
                } else {
                    JsonObject c = st.get("coursewares", Store.str(rec, "entityId"));
                    if (c == null) continue;
                    v = new JsonObject();
                    for (String f : new String[]{"id", "subject", "img"}) v.add(f, c.get(f));
                    v.add("createTime", rec.get("createTime"));
                }
                v.addProperty("recordId", Store.str(rec, "id"));
                rows.add(0, v);
            }
            return b.wrapList(r, rows, "bbsTopicViews");
        });
        b.old("biz/gl/v1/records/deleteAll.htm", b.delete("records", "keys", "userId"));
    }

    static JsonObject topic(Store st, String id) {
        JsonObject t = st.get("topics", id);
        if (t == null) throw new Backend.Fail(1, "帖子不存在");
        return t;
    }

    /** A class's topics, newest first. */
    static List<JsonObject> classTopics(Store st, String classId) {
        List<JsonObject> out = st.where("topics", t -> "classTopic".equals(Store.str(t, "kind")) && classId.equals(Store.str(t, "classId")));
        Collections.reverse(out);
        return out;
    }

    static JsonObject member(Store st, String uid, String classId) {
        for (JsonObject m : st.where("classMembers", "userId", uid)) if (classId.equals(Store.str(m, "classId"))) return m;
        return null;
    }

    static List<String> types(JsonObject t) {
        String types = Store.str(t, "topicType");
        return types == null ? Collections.<String>emptyList() : Arrays.asList(types.split(","));
    }

    /** The names of a class topic's types, as "生活/学习". */
    static String typeNames(Store st, JsonObject t) {
        StringBuilder sb = new StringBuilder();
        for (String id : types(t)) {
            JsonObject c = st.get("cates", id.trim());
            if (c != null) sb.append(sb.length() == 0 ? "" : "/").append(Store.str(c, "name"));
        }
        return sb.toString();
    }

    /** Who wrote a post: the user, or the names stored with the post. */
    static JsonObject author(Store st, JsonObject t) {
        JsonObject u = st.get("users", Store.str(t, "partyId"));
        return u != null ? u : t;
    }

    /** The first comments of a post (not the replies), newest first. */
    static List<JsonObject> reviews(Store st, String topicId) {
        List<JsonObject> out = st.where("bbsPostss", o -> topicId.equals(Store.str(o, "topicId")) && !o.has("rootId"));
        Collections.reverse(out);
        return out;
    }

    static List<JsonObject> likes(Store st, String entityId) {
        return st.where("glStatisticss", o -> entityId.equals(Store.str(o, "entityId")) && "2".equals(Store.str(o, "type")));
    }

    static boolean liked(Store st, String entityId, String uid) {
        for (JsonObject o : likes(st, entityId)) if (uid.equals(Store.str(o, "partyId"))) return true;
        return false;
    }

    /** Stores a comment on a post, or a reply in root's thread answering user {@code to}. */
    static Object comment(Store st, Req r, JsonObject t, JsonObject root, String to, String content) {
        JsonObject u = r.user();
        if (content == null) throw new Backend.Fail(1, "请输入评论内容");
        JsonObject c = new JsonObject();
        c.add("topicId", t.get("id"));
        if (root != null) c.add("rootId", root.get("id"));
        if (to != null) c.addProperty("toPartyId", Long.parseLong(to));
        c.add("partyId", u.get("id"));
        c.addProperty("content", content);
        r.msg = "评论成功";
        return st.add("bbsPostss", c);
    }

    /** Deletes the signed-in user's own post (a class topic or a forum post) with its comments, likes and favourites. */
    static Object delete(Store st, Req r, String id) {
        JsonObject t = topic(st, id);
        if ("course".equals(Store.str(t, "kind"))) throw new Backend.Fail(1, "帖子不存在");
        if (!r.uid().equals(Store.str(t, "partyId"))) throw new Backend.Fail(1, "只能删除自己的帖子");
        st.all("topics").remove(t);
        List<JsonObject> comments = st.where("bbsPostss", "topicId", id);
        st.all("bbsPostss").removeAll(comments);
        for (JsonObject c : comments) st.all("glStatisticss").removeAll(likes(st, Store.str(c, "id")));
        st.all("glStatisticss").removeAll(likes(st, id));
        st.all("records").removeIf(o -> id.equals(Store.str(o, "entityId")) && "1".equals(Store.str(o, "type")));
        r.msg = "删除成功";
        return null;
    }

    /**
     * A post as the post lists and the older detail read it (the forum's row, see Sharing.views)
     * with its author, its counts, and whether the user liked and collected it; a class topic
     * shows its types and class where a forum post shows its category and grade.
     */
    static JsonObject view(Store st, JsonObject t, String uid) {
        JsonObject v = Sharing.views(st, Collections.singletonList(t)).get(0);
        String id = Store.str(t, "id");
        JsonObject a = author(st, t);
        v.addProperty("nickName", Store.str(a, "nickName"));
        v.addProperty("profile", Store.str(a, "profile"));
        v.addProperty("likeQty", likes(st, id).size());
        v.addProperty("isLike", liked(st, id, uid) ? 1 : 0);
        v.addProperty("bbsPostsQty", st.where("bbsPostss", "topicId", id).size());
        v.addProperty("isCollect", Courses.collected(st, uid, id, "1") == null ? 0 : 1);
        if ("classTopic".equals(Store.str(t, "kind"))) {
            v.addProperty("cateName", typeNames(st, t));
            JsonObject c = st.get("classes", Store.str(t, "classId"));
            v.addProperty("gradeName", Store.str(st.get("grades", Store.str(c, "gradeId")), "grade") + Store.str(c, "theClass"));
        }
        if ("course".equals(Store.str(t, "kind"))) { // the older course detail reads its videos here
            v.add("videoViews", Store.array(st.where("videos", "topicId", id)));
        }
        return v;
    }

    /** A comment or reply as the older detail and the comment lists read it. */
    static JsonObject postView(Store st, JsonObject c, String uid) {
        JsonObject u = st.get("users", Store.str(c, "partyId"));
        JsonObject v = new JsonObject();
        v.addProperty("id", Store.str(c, "id"));
        v.addProperty("topicId", Store.str(c, "topicId"));
        v.add("content", c.get("content"));
        v.addProperty("nickName", Store.str(u, "nickName"));
        v.addProperty("profile", Store.str(u, "profile"));
        v.addProperty("toNickName", Store.str(st.get("users", Store.str(c, "toPartyId")), "nickName"));
        v.add("createTime", c.get("createTime"));
        v.addProperty("likeQty", likes(st, Store.str(c, "id")).size());
        v.addProperty("isLike", liked(st, Store.str(c, "id"), uid) ? 1 : 0);
        return v;
    }

    /** A page of comments with their total: {bbsPostsQty, bbsPostsViews}. */
    static JsonObject posts(Backend b, Req r, List<JsonObject> rows) {
        JsonObject o = b.wrapList(r, rows, "bbsPostsViews").getAsJsonObject();
        o.addProperty("bbsPostsQty", rows.size());
        return o;
    }
}
