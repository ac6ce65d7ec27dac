package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Homework and quizzes: tasks a class is given and the students' answers (J28), the homework of a
 * courseware and its submissions, for students and teachers (J29), and the practice quizzes with
 * their plays, scores and wrong-answer book (J30).
 */
final class Homework {

    private Homework() {
    }

    static void register(Backend b) {
        Store st = b.store;

        // ---- J28: tasks given to the user's class, by project category and grade ----
        b.old("biz/gl/v1/grade/listGroup.htm", r -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject g : st.all("grades")) names.add(Store.str(g, "grade"));
            JsonArray a = new JsonArray();
            for (String n : names) a.add(Accounts.wrap("grade", new com.google.gson.JsonPrimitive(n)));
            return Accounts.wrap("gradeViews", a);
        });
        b.old("ec/question/v1/questionTasks/list.htm", r -> {
            JsonObject me = r.user();
            String grade = r.s("gradeId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : b.query(r, "questionTasks", "cateId", "desc")) {
                if (!givenTo(t, me)) continue;
                if (grade != null && !grade.equals(Store.str(t, "gradeName")) && !grade.equals(Store.str(t, "gradeId"))) continue;
                out.add(taskView(st, t, me, false));
            }
            return b.wrapList(r, out, "questionTaskViews");
        });
        b.old("ec/question/v1/questionTasks/get.htm", r -> {
            JsonObject me = r.user();
            JsonObject t = st.get("questionTasks", r.need("key"));
            if (t == null || !givenTo(t, me)) throw new Backend.Fail(1, "作业不存在");
            return Accounts.wrap("questionTaskView", taskView(st, t, me, true));
        });
        b.old("ec/question/v1/questionTaskAnswers/add.htm", r -> {
            JsonObject me = r.user();
            JsonObject t = st.get("questionTasks", r.need("taskId"));
            if (t == null || !givenTo(t, me)) throw new Backend.Fail(1, "作业不存在");
            String content = r.s("content");
            if (content == null) throw new Backend.Fail(1, "作业内容不能为空");
            JsonObject a = answerOf(st, t, me);
            if (a != null && !"4".equals(Store.str(a, "status"))) throw new Backend.Fail(1, "作业已提交，请等待老师评价");
            if (a == null) {
                a = new JsonObject();
                a.add("taskId", t.get("id"));
                a.add("userId", me.get("id"));
                st.add("questionTaskAnswers", a);
            }
            // a redone task is handed in again: back to waiting for the teacher
            a.addProperty("content", content);
            a.addProperty("imageUrls", r.s("imageUrls", ""));
            a.addProperty("status", "2");
            a.remove("evaluate");
            a.addProperty("createTime", System.currentTimeMillis());
            r.msg = "提交成功";
            return null;
        });

        // ---- J29: homework of a courseware (students) and of a teacher courseware ----
        courseHomework(b, "background/courseware/", "getHomeworkList", "coursewareHomeworks", "coursewares");
        courseHomework(b, "teacher/courseware/", "getTeacherHomeworkList", "teacherHomeworks", "teacherCoursewares");

        // ---- J30: practice quizzes ----
        b.old("ec/question/v1/questionCollects/list.htm", r -> {
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : b.query(r, "questionCollects", "cateId")) {
                JsonObject last = lastPlay(st, c, uid);
                out.add(collectView(st, c, last, count(st, c, 1), count(st, c, 2)));
            }
            return b.wrapList(r, out, "questionCollectView");
        });
        b.old("ec/question/v1/questionCollects/historyList.htm", r -> {
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : donePlays(st, uid)) {
                JsonObject c = st.get("questionCollects", Store.str(p, "collectId"));
                if (c == null || (r.s("cateId") != null && !r.s("cateId").equals(Store.str(c, "cateId")))) continue;
                // history: qrt = questions in the play, selectQrt = answered right
                out.add(collectView(st, c, p, p.get("rightQty").getAsInt(), p.get("rightQty").getAsInt() + p.get("errorQty").getAsInt()));
            }
            return b.wrapList(r, out, "questionCollectView");
        });
        b.old("ec/question/v1/questionCollects/errorBook.htm", r -> {
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : b.query(r, "questionCollects", "cateId")) {
                JsonObject last = lastPlay(st, c, uid);
                int wrong = last == null ? 0 : wrongItems(st, last).size();
                // the book: selectQrt = wrong answers still kept of the latest play
                if (wrong > 0) out.add(collectView(st, c, last, wrong, 0));
            }
            return b.wrapList(r, out, "questionCollectView");
        });
        b.old("ec/question/v1/questionEntitys/list.htm", r -> {
            JsonObject c = st.get("questionCollects", r.need("collectId"));
            if (c == null) throw new Backend.Fail(1, "题目不存在");
            // fetching the questions starts a play; questionPlays/add ends it
            JsonObject play = new JsonObject();
            play.add("collectId", c.get("id"));
            play.add("partyId", r.user().get("id"));
            play.addProperty("status", "0");
            play.addProperty("playStartTime", System.currentTimeMillis());
            st.add("questionPlays", play);
            JsonObject o = new JsonObject();
            o.addProperty("questionPlayId", Store.str(play, "id"));
            o.add("answerLength", c.get("answerLength"));
            JsonArray qs = new JsonArray();
            for (JsonObject q : st.where("questionEntitys", "collectId", Store.str(c, "id"))) qs.add(q.deepCopy());
            o.add("questionEntityView", qs);
            return o;
        });
        b.old("ec/question/v1/questionPlays/add.htm", r -> {
            JsonObject me = r.user();
            JsonObject c = st.get("questionCollects", r.need("collectId"));
            if (c == null) throw new Backend.Fail(1, "题目不存在");
            JsonArray given;
            try {
                given = new JsonParser().parse(r.need("playItems")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Backend.Fail(1, "答题数据有误");
            }
            JsonObject play = null;
            for (JsonObject p : st.where("questionPlays", "collectId", Store.str(c, "id"))) {
                if (Store.str(me, "id").equals(Store.str(p, "partyId")) && "0".equals(Store.str(p, "status"))) play = p;
            }
            if (play == null) {
                play = new JsonObject();
                play.add("collectId", c.get("id"));
                play.add("partyId", me.get("id"));
                play.addProperty("playStartTime", System.currentTimeMillis());
                st.add("questionPlays", play);
            }
            int right = 0, total = 0;
            for (JsonObject q : st.where("questionEntitys", "collectId", Store.str(c, "id"))) {
                String chosen = "";
                for (JsonElement e : given) {
                    JsonObject g = e.getAsJsonObject();
                    if (Store.str(q, "id").equals(Store.str(g, "questionId"))) chosen = Store.str(g, "answerIds");
                }
                boolean ok = !chosen.isEmpty() && ids(chosen).equals(rightIds(q));
                JsonObject item = new JsonObject();
                item.add("playId", play.get("id"));
                item.add("questionId", q.get("id"));
                item.addProperty("answerId", chosen);
                item.addProperty("answerKey", keys(q, ids(chosen)));
                item.addProperty("isRight", ok ? 1 : 0);
                st.add("questionPlayItems", item);
                total++;
                if (ok) right++;
            }
            play.addProperty("status", "1");
            play.addProperty("playEndTime", System.currentTimeMillis());
            play.addProperty("userTime", r.i("userTime", 0));
            play.addProperty("rightQty", right);
            play.addProperty("errorQty", total - right);
            play.addProperty("rightRatio", total == 0 ? 0 : Math.round(right * 10000.0 / total) / 100.0);
            play.addProperty("score", total == 0 ? 0 : Math.round(right * 100f / total));
            r.msg = "交卷成功";
            return Accounts.wrap("questionPlayView", playView(st, play));
        });
        b.old("ec/question/v1/questionPlays/get.htm", r -> Accounts.wrap("questionPlayView", playView(st, ownPlay(st, r))));
        b.old("ec/question/v1/questionEntitys/errorAnalyseList.htm", r -> {
            JsonObject play = ownPlay(st, r);
            JsonObject c = st.get("questionCollects", Store.str(play, "collectId"));
            List<JsonObject> qs = st.where("questionEntitys", "collectId", Store.str(c, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject item : wrongItems(st, play)) {
                JsonObject q = st.get("questionEntitys", Store.str(item, "questionId"));
                JsonObject v = q.deepCopy();
                v.addProperty("partyAnswer", Store.str(item, "answerId"));
                v.addProperty("playItemId", Store.str(item, "id"));
                v.addProperty("collectTitle", Store.str(c, "title"));
                v.addProperty("quesitonSeq", String.valueOf(qs.indexOf(q) + 1));
                for (JsonElement a : v.getAsJsonArray("questionAnswerViews")) {
                    a.getAsJsonObject().add("questionId", q.get("id"));
                }
                out.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("questionPlayId", play.get("id"));
            o.add("answerLength", c.get("answerLength"));
            o.add("questionEntityView", out);
            return o;
        });
        b.old("ec/question/v1/questionPlayItems/delete.htm", r -> {
            JsonObject item = st.get("questionPlayItems", r.need("key"));
            JsonObject play = item == null ? null : st.get("questionPlays", Store.str(item, "playId"));
            if (play == null || !r.uid().equals(Store.str(play, "partyId"))) throw new Backend.Fail(1, "错题不存在");
            // taken out of the wrong-answer book; the play's result stays as it was
            item.addProperty("removed", true);
            r.msg = "删除成功";
            return null;
        });
    }

    // ---- J28 ----

    /** Tasks are given to a class: the user sees those of the class they belong to. */
    static boolean givenTo(JsonObject task, JsonObject user) {
        return Store.str(task, "classId").equals(Store.str(user, "blongClass"));
    }

    static JsonObject answerOf(Store st, JsonObject task, JsonObject user) {
        for (JsonObject a : st.where("questionTaskAnswers", "taskId", Store.str(task, "id"))) {
            if (Store.str(user, "id").equals(Store.str(a, "userId"))) return a;
        }
        return null;
    }

    /** A task as the user sees it: status 1 to do, 2 handed in, 3 graded, 4 to redo. */
    static JsonObject taskView(Store st, JsonObject t, JsonObject user, boolean withStudent) {
        JsonObject v = t.deepCopy();
        JsonObject cate = st.get("cates", Store.str(t, "cateId"));
        v.addProperty("cateName", Store.str(cate, "name"));
        JsonObject a = answerOf(st, t, user);
        v.addProperty("status", a == null ? 1 : a.get("status").getAsInt());
        long left = (t.get("endTime").getAsLong() - System.currentTimeMillis()) / 1000;
        v.addProperty("surplusTime", Math.max(0, left));
        if (a != null) {
            JsonObject av = a.deepCopy();
            if (withStudent) {
                JsonObject c = st.get("classes", Store.str(user, "blongClass"));
                av.addProperty("nickName", Store.str(user, "nickName"));
                av.addProperty("schoolName", Store.str(user, "belongSchool"));
                av.addProperty("className", Store.str(c, "theClass"));
            }
            v.add("questionTaskAnswerView", av);
        }
        return v;
    }

    // ---- J29 ----

    /** The four homework calls of one courseware controller; submissions go to homeworks + "Answers". */
    static void courseHomework(Backend b, String at, String listPath, String col, String coursewares) {
        Store st = b.store;
        String answers = col + "Answers";
        b.neu(at + listPath, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject h : b.query(r, col, "coursewareId")) {
                JsonObject v = new JsonObject();
                v.add("id", h.get("id"));
                v.add("title", h.get("title"));
                v.addProperty("commitNum", st.where(answers, "homeworkId", Store.str(h, "id")).size());
                a.add(v);
            }
            return a;
        });
        b.neu(at + "getHomeworkDetail", r -> {
            JsonObject h = st.get(col, r.need("homeworkId"));
            if (h == null) throw new Backend.Fail(1, "作业不存在");
            JsonObject cw = st.get(coursewares, Store.str(h, "coursewareId"));
            JsonObject v = new JsonObject();
            v.add("id", h.get("id"));
            v.add("homeworkTitle", h.get("title"));
            v.addProperty("courseTitle", Store.str(cw, cw != null && cw.has("subject") ? "subject" : "courseTitle"));
            v.add("content", h.get("content"));
            v.addProperty("commitNum", st.where(answers, "homeworkId", Store.str(h, "id")).size());
            return v;
        });
        b.neu(at + "getStudentHomeworkList", r -> {
            List<JsonObject> l = st.where(answers, "homeworkId", r.need("homeworkId"));
            List<JsonObject> out = new ArrayList<>();
            for (int i = l.size() - 1; i >= 0; i--) out.add(l.get(i));
            return b.wrapList(r, out, "page");
        });
        b.neu(at + "saveStudentHomework", r -> {
            JsonObject me = r.user();
            JsonObject h = st.get(col, r.need("homeworkId"));
            if (h == null) throw new Backend.Fail(1, "作业不存在");
            String content = r.need("content");
            JsonObject a = null;
            for (JsonObject x : st.where(answers, "homeworkId", Store.str(h, "id"))) {
                if (Store.str(me, "id").equals(Store.str(x, "userId"))) a = x;
            }
            // one submission per user: handing in again replaces it and puts it first
            if (a != null) st.all(answers).remove(a);
            a = new JsonObject();
            a.add("homeworkId", h.get("id"));
            a.add("userId", me.get("id"));
            a.addProperty("nickName", Store.str(me, "nickName"));
            a.addProperty("headImage", Store.str(me, "profile"));
            a.addProperty("content", content);
            return st.add(answers, a);
        });
    }

    // ---- J30 ----

    /** Questions of a collection of one type (1 single choice, 2 multiple choice). */
    static int count(Store st, JsonObject c, int type) {
        int n = 0;
        for (JsonObject q : st.where("questionEntitys", "collectId", Store.str(c, "id"))) {
            if (q.get("type").getAsInt() == type) n++;
        }
        return n;
    }

    static List<JsonObject> donePlays(Store st, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.where("questionPlays", "partyId", uid)) {
            if ("1".equals(Store.str(p, "status"))) out.add(0, p);
        }
        return out;
    }

    /** The user's latest finished play of the collection, or null. */
    static JsonObject lastPlay(Store st, JsonObject c, String uid) {
        for (JsonObject p : donePlays(st, uid)) {
            if (Store.str(c, "id").equals(Store.str(p, "collectId"))) return p;
        }
        return null;
    }

    static JsonObject collectView(Store st, JsonObject c, JsonObject play, int selectQrt, int qrt) {
        JsonObject v = new JsonObject();
        v.add("id", c.get("id"));
        v.add("title", c.get("title"));
        v.addProperty("selectQrt", selectQrt);
        v.addProperty("qrt", qrt);
        v.addProperty("isComplete", play == null ? 0 : 1);
        if (play != null) {
            v.addProperty("questionPlayId", Store.str(play, "id"));
            v.add("answerRightQrt", play.get("rightQty"));
            v.add("completeTime", play.get("playEndTime"));
        }
        return v;
    }

    static JsonObject ownPlay(Store st, Req r) {
        JsonObject p = st.get("questionPlays", r.need("questionPlayId"));
        if (p == null || !r.uid().equals(Store.str(p, "partyId")) || !"1".equals(Store.str(p, "status"))) {
            throw new Backend.Fail(1, "答题记录不存在");
        }
        return p;
    }

    static List<JsonObject> wrongItems(Store st, JsonObject play) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : st.where("questionPlayItems", "playId", Store.str(play, "id"))) {
            if (i.get("isRight").getAsInt() == 0 && !i.has("removed")) out.add(i);
        }
        return out;
    }

    static JsonObject playView(Store st, JsonObject play) {
        JsonObject v = play.deepCopy();
        JsonObject c = st.get("questionCollects", Store.str(play, "collectId"));
        v.addProperty("title", Store.str(c, "title"));
        v.add("questionPlayItemViews", Store.array(st.where("questionPlayItems", "playId", Store.str(play, "id"))));
        return v;
    }

    static Set<String> ids(String joined) {
        Set<String> s = new HashSet<>();
        for (String x : joined.split(",")) if (!x.trim().isEmpty()) s.add(x.trim());
        return s;
    }

    static Set<String> rightIds(JsonObject q) {
        Set<String> s = new HashSet<>();
        for (JsonElement a : q.getAsJsonArray("questionAnswerViews")) {
            if (a.getAsJsonObject().get("isAnswer").getAsInt() == 1) s.add(Store.str(a.getAsJsonObject(), "id"));
        }
        return s;
    }

    /** The letters (uniqueKey) of the chosen options, e.g. "A,C". */
    static String keys(JsonObject q, Set<String> chosen) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement a : q.getAsJsonArray("questionAnswerViews")) {
            if (chosen.contains(Store.str(a.getAsJsonObject(), "id"))) {
                sb.append(sb.length() == 0 ? "" : ",").append(Store.str(a.getAsJsonObject(), "uniqueKey"));
            }
        }
        return sb.toString();
    }
}
