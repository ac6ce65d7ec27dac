/*
 * Wires request handlers onto the Backend through neu, mostly as lambdas that read the request's
 * fields and answer by scanning and editing collections in the shared Store. Lookups go through
 * small static helpers that walk a collection from the start. The topic, course and activity
 * helpers throw Backend.Fail with code 1 when no record matches, so the handlers that use them
 * need no null checks. Answers, achievements and self scores update the user's existing record in
 * place when one is found and add a new one only otherwise, so a repeat submission overwrites
 * rather than duplicates. Enrolment checks every listed student before writing anything, so a
 * failed join leaves no team or member behind.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Topic courses (new API topic/*, course/*): my classes, enrolment alone or as a team, the
 * activity process with its answers, study materials, the course discussion, tasks and
 * achievements, self assessment and the certificate. A course (topicCourses) runs a research
 * topic (researchTopics) for classes (classIds); courseMembers holds who enrolled.
 */
final class Topics {

    private Topics() {
    }

    static void register(Backend b) {
        Store st = b.store;

        // ---- my topic classes ----
        b.neu("course/student/getOngoingCourseList", r -> Store.array(myCourses(st, r.uid(), "0")));
        b.neu("course/student/getCloseCourseList", r -> b.wrapList(r, myCourses(st, r.uid(), "1"), "page"));

        // ---- topic details ----
        b.neu("topic/getTopicDetails", r -> topic(st, r.need("topicId")));
        b.neu("topic/getGoalAndContent", r -> {
            JsonObject t = topic(st, r.need("topicId"));
            JsonObject o = new JsonObject();
            for (String f : new String[]{"goalsName", "methodName", "knowledgeGoal", "emotionGoal", "studyContent"}) {
                o.add(f, t.get(f));
            }
            o.addProperty("topicId", Store.str(t, "id"));
            return o;
        });
        b.neu("topic/getCatalogues", r -> {
            Map<String, JsonArray> stages = new LinkedHashMap<>();
            for (JsonObject a : st.where("topicActivities", "topicId", r.need("topicId"))) {
                String stage = Store.str(a, "stage");
                if (!stages.containsKey(stage)) stages.put(stage, new JsonArray());
                JsonObject step = new JsonObject();
                step.add("id", a.get("id"));
                step.add("name", a.get("name"));
                stages.get(stage).add(step);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : stages.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("name", e.getKey());
                o.add("childRen", e.getValue());
                out.add(o);
            }
            return out;
        });
        b.neu("topic/getUserJoinType", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("type", r.user().has("userType") ? r.user().get("userType").getAsInt() : 0);
            boolean joined = false;
            for (JsonObject c : st.where("topicCourses", "topicId", r.need("topicId"))) {
                joined |= member(st, Store.str(c, "id"), r.uid()) != null;
            }
            o.addProperty("flag", joined ? 1 : 0);
            return o;
        });

        // ---- enrolment ----
        b.neu("course/student/joinCourse", r -> {
            JsonObject c = course(st, r.need("courseId"));
            String courseId = Store.str(c, "id");
            if ("1".equals(Store.str(c, "status"))) throw new Backend.Fail(1, "课程已结束");
            List<String> ids = new ArrayList<>();
            ids.add(r.uid());
            Long teamId = null;
            if ("1".equals(r.s("type"))) {
                String name = r.s("teamName");
                if (name == null) throw new Backend.Fail(1, "请输入团队名称");
                JsonElement list = r.json == null ? null : r.json.get("userIdList");
                if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                    throw new Backend.Fail(1, "请选择学生");
                }
                for (JsonElement e : list.getAsJsonArray()) if (!ids.contains(e.getAsString())) ids.add(e.getAsString());
            }
            for (String id : ids) {
                JsonObject u = st.get("users", id);
                if (u == null) throw new Backend.Fail(1, "学生不存在");
                if (member(st, courseId, id) != null) throw new Backend.Fail(1, Store.str(u, "nickName") + "已报名该课程");
            }
            if ("1".equals(r.s("type"))) {
                JsonObject team = new JsonObject();
                team.addProperty("courseId", c.get("id").getAsLong());
                team.addProperty("teamName", r.s("teamName"));
                team.addProperty("leaderId", Long.parseLong(r.uid()));
                teamId = st.add("courseTeams", team).get("id").getAsLong();
            }
            for (String id : ids) {
                JsonObject m = new JsonObject();
                m.addProperty("courseId", c.get("id").getAsLong());
                m.addProperty("userId", Long.parseLong(id));
                if (teamId != null) m.addProperty("teamId", teamId);
                st.add("courseMembers", m);
            }
            return null;
        });
        b.neu("course/student/joinCourse/schoolList", r -> {
            Map<String, String> out = new LinkedHashMap<>();
            for (JsonObject k : courseClasses(st, course(st, r.need("courseId")))) {
                out.put(Store.str(k, "schoolId"), Store.str(st.get("schools", Store.str(k, "schoolId")), "school"));
            }
            return pairs(out);
        });
        b.neu("course/student/joinCourse/gradeList", r -> {
            Map<String, String> out = new LinkedHashMap<>();
            for (JsonObject k : courseClasses(st, course(st, r.need("courseId")))) {
                if (!r.need("schoolId").equals(Store.str(k, "schoolId"))) continue;
                out.put(Store.str(k, "gradeId"), Store.str(st.get("grades", Store.str(k, "gradeId")), "grade"));
            }
            return pairs(out);
        });
        b.neu("course/student/joinCourse/classList", r -> {
            Map<String, String> out = new LinkedHashMap<>();
            for (JsonObject k : courseClasses(st, course(st, r.need("courseId")))) {
                if (r.need("schoolId").equals(Store.str(k, "schoolId")) && r.need("gradeId").equals(Store.str(k, "gradeId"))) {
                    out.put(Store.str(k, "id"), Store.str(k, "theClass"));
                }
            }
            return pairs(out);
        });
        b.neu("course/student/joinCourse/studentList", r -> {
            String courseId = Store.str(course(st, r.need("courseId")), "id");
            JsonObject mine = member(st, courseId, r.uid());
            String myTeam = mine == null ? null : Store.str(mine, "teamId");
            JsonArray out = new JsonArray();
            for (JsonObject cm : st.where("classMembers", "classId", r.need("classId"))) {
                String id = Store.str(cm, "userId");
                JsonObject u = st.get("users", id);
                if (u == null || id.equals(r.uid())) continue;
                JsonObject m = member(st, courseId, id);
                String team = m == null ? null : Store.str(m, "teamId");
                boolean current = team != null && team.equals(myTeam);
                JsonObject s = new JsonObject();
                s.addProperty("userId", id);
                s.addProperty("username", Store.str(u, "nickName"));
                s.addProperty("nickname", Store.str(u, "nickName"));
                s.addProperty("joinCurrentTeam", current);
                s.addProperty("joinOtherTeam", m != null && !current);
                s.addProperty("teamId", team == null ? 0 : Integer.parseInt(team));
                out.add(s);
            }
            return out;
        });

        // ---- activity process: steps, answers, discussion speeches ----
        b.neu("topic/getStudentActivityList", r -> activityView(st, activity(st, r.need("activityId")), r.uid()));
        b.neu("topic/addAnswer", r -> {
            JsonObject a = activity(st, r.need("activityId"));
            String answer = r.need("answer");
            String aid = Store.str(a, "id");
            int type = a.get("type").getAsInt();
            if (type == 1) { // a paper: [{questionId, answer}]
                for (JsonElement e : new JsonParser().parse(answer).getAsJsonArray()) {
                    JsonObject qa = e.getAsJsonObject();
                    saveAnswer(st, r.uid(), aid, Store.str(qa, "questionId"), Store.str(qa, "answer"));
                }
            } else if (type == 5) { // a table: the rows, header row first
                JsonArray rows = new JsonParser().parse(answer).getAsJsonArray();
                if (rows.size() != a.get("row").getAsInt()) throw new Backend.Fail(1, "表格行数不对");
                saveAnswer(st, r.uid(), aid, null, answer);
            } else {
                if (type == 4 && !choicesOk(a, answer)) throw new Backend.Fail(1, "选项不存在");
                saveAnswer(st, r.uid(), aid, aid, answer);
            }
            r.msg = "提交成功";
            return null;
        });
        b.neu("topic/publishComment", r -> {
            JsonObject a = activity(st, r.need("activityId"));
            JsonObject c = new JsonObject();
            c.add("activityId", a.get("id"));
            c.addProperty("userId", Long.parseLong(r.uid()));
            c.addProperty("content", r.need("content"));
            st.add("activityComments", c);
            r.msg = "发布成功";
            return null;
        });

        // ---- study materials ----
        b.neu("topic/getMaterials", r -> Store.array(st.where("topicMaterials", "topicId", r.need("topicId"))));
        b.neu("topic/getVideoDetail", r -> {
            JsonObject m = st.get("topicMaterials", r.need("commonLessonId"));
            if (m == null || !"2".equals(Store.str(m, "type"))) throw new Backend.Fail(1, "视频不存在");
            JsonObject o = new JsonObject();
            o.addProperty("topicId", Store.str(m, "coursewareId"));
            o.addProperty("videoId", Store.str(m, "videoId"));
            return o;
        });

        // ---- course discussion: reviews and their replies ----
        b.neu("course/getCourseReviewList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : b.query(r, "courseReviews", "courseId", "desc")) out.add(withAuthor(st, o));
            return b.wrapList(r, out, "page");
        });
        b.neu("course/addCourseReview", r -> {
            String courseId = Store.str(course(st, r.need("courseId")), "id");
            if (member(st, courseId, r.uid()) == null) throw new Backend.Fail(1, "请先报名该课程");
            JsonObject o = new JsonObject();
            o.addProperty("courseId", Long.parseLong(courseId));
            o.addProperty("userId", Long.parseLong(r.uid()));
            o.addProperty("content", r.need("content"));
            o.addProperty("images", r.s("images", ""));
            return st.add("courseReviews", o);
        });
        b.neu("course/deleteCourseReview", r -> {
            JsonObject o = st.get("courseReviews", r.need("reviewId"));
            if (o == null || !r.uid().equals(Store.str(o, "userId"))) throw new Backend.Fail(1, "只能删除自己的评论");
            st.all("courseReviews").remove(o);
            st.all("courseSecondReviews").removeAll(st.where("courseSecondReviews", "reviewId", Store.str(o, "id")));
            r.msg = "删除成功";
            return null;
        });
        b.neu("course/getCourseSecondReviewList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : b.query(r, "courseSecondReviews", "reviewId")) out.add(withAuthor(st, o));
            return b.wrapList(r, out, "page");
        });
        b.neu("course/addCourseSecondReview", r -> {
            JsonObject review = st.get("courseReviews", r.need("reviewId"));
            if (review == null) throw new Backend.Fail(1, "评论不存在");
            JsonObject o = new JsonObject();
            o.add("reviewId", review.get("id"));
            o.add("courseId", review.get("courseId"));
            o.addProperty("userId", Long.parseLong(r.uid()));
            o.addProperty("content", r.need("content"));
            return st.add("courseSecondReviews", o);
        });

        // ---- tasks and achievements ----
        b.neu("course/getCourseTaskList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.where("courseTasks", "courseId", r.need("courseId"))) {
                JsonObject o = t.deepCopy();
                o.addProperty("commitFlag", achievement(st, Store.str(t, "id"), r.uid()) == null ? "0" : "1");
                out.add(o);
            }
            return out;
        });
        b.neu("course/student/getCourseTaskStudentList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : st.where("courseAchievements", "courseTaskItemId", r.need("courseTaskItemId"))) {
                JsonObject u = st.get("users", Store.str(a, "userId"));
                JsonObject o = new JsonObject();
                o.addProperty("courseAchievementId", Store.str(a, "id"));
                o.addProperty("userId", Store.str(a, "userId"));
                o.addProperty("username", Store.str(u, "userName"));
                o.addProperty("nickname", Store.str(u, "nickName"));
                o.addProperty("submitDate", Store.str(a, "submitDate"));
                o.add("teacherScore", a.has("teacherScore") ? a.get("teacherScore") : new com.google.gson.JsonPrimitive(-1));
                o.add("teacherContent", a.get("teacherContent"));
                out.add(o);
            }
            return out;
        });
        b.neu("course/student/submitCourseAchievementNew", r -> {
            JsonObject task = st.get("courseTasks", r.need("courseTaskItemId"));
            if (task == null) throw new Backend.Fail(1, "作业不存在");
            if (member(st, Store.str(task, "courseId"), r.uid()) == null) throw new Backend.Fail(1, "请先报名该课程");
            String description = r.need("description");
            JsonArray files = new JsonArray();
            JsonElement sent = r.json == null ? null : r.json.get("courseFilePathBean");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray()) {
                    JsonObject f = new JsonObject();
                    f.addProperty("id", files.size() + 1);
                    f.addProperty("fileId", files.size() + 1);
                    f.add("fileName", e.getAsJsonObject().get("fileName"));
                    f.add("filePath", e.getAsJsonObject().get("filePath"));
                    files.add(f);
                }
            }
            JsonObject a = achievement(st, Store.str(task, "id"), r.uid());
            if (a == null) {
                a = new JsonObject();
                a.add("courseTaskItemId", task.get("id"));
                a.addProperty("userId", Long.parseLong(r.uid()));
                st.add("courseAchievements", a);
            }
            a.addProperty("description", description);
            a.add("achievementFileList", files);
            a.addProperty("submitDate", System.currentTimeMillis());
            r.msg = "提交成功";
            return null;
        });
        b.neu("course/getCourseAchievement", b.get("courseAchievements", "courseAchievementId", null));

        // ---- evaluation: items, own scores, certificate ----
        b.neu("topic/getTopicEvaluationItems", r -> Store.array(st.where("topicEvaluationItems", "topicId", r.need("topicId"))));
        b.neu("course/student/getOwnEvaluateTopicItemScoreList", r -> {
            JsonObject c = course(st, r.need("courseId"));
            JsonArray out = new JsonArray();
            for (JsonObject item : st.where("topicEvaluationItems", "topicId", Store.str(c, "topicId"))) {
                JsonObject s = score(st, Store.str(c, "id"), Store.str(item, "id"), r.uid());
                JsonObject o = new JsonObject();
                o.add("id", s == null ? JsonNull.INSTANCE : s.get("id"));
                o.addProperty("topicEvaluationItemId", Store.str(item, "id"));
                o.add("topicEvaluationItemTitle", item.get("title"));
                o.add("topicEvaluationItemContent", item.get("content"));
                for (String f : new String[]{"score", "teacherScore"}) o.addProperty(f, s != null && s.has(f) ? s.get(f).getAsInt() : 0);
                for (String f : new String[]{"content", "filePath", "teacherContent"}) o.add(f, s == null ? JsonNull.INSTANCE : s.get(f));
                out.add(o);
            }
            return out;
        });
        b.neu("course/student/evaluateTopicItemScoreByOwn", r -> {
            JsonObject c = course(st, r.need("courseId"));
            String courseId = Store.str(c, "id");
            if (member(st, courseId, r.uid()) == null) throw new Backend.Fail(1, "请先报名该课程");
            JsonElement list = r.json == null ? null : r.json.get("topicEvaluationItemScoreList");
            if (list == null || !list.isJsonArray()) throw new Backend.Fail(1, "缺少参数topicEvaluationItemScoreList");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject item = st.get("topicEvaluationItems", Store.str(in, "topicEvaluationItemId"));
                if (item == null || !Store.str(c, "topicId").equals(Store.str(item, "topicId"))) {
                    throw new Backend.Fail(1, "评价项不存在");
                }
                int value = in.has("score") ? in.get("score").getAsInt() : 0;
                if (value < 0 || value > 10) throw new Backend.Fail(1, "分数应在0到10之间");
                if (Store.str(in, "content") == null || Store.str(in, "content").isEmpty()) {
                    throw new Backend.Fail(1, "请输入" + Store.str(item, "title") + "的自评");
                }
                JsonObject s = score(st, courseId, Store.str(item, "id"), r.uid());
                if (s == null) {
                    s = new JsonObject();
                    s.addProperty("courseId", c.get("id").getAsLong());
                    s.add("topicEvaluationItemId", item.get("id"));
                    s.addProperty("userId", Long.parseLong(r.uid()));
                    st.add("evaluationScores", s);
                }
                s.addProperty("score", value);
                s.add("content", in.get("content"));
                s.add("filePath", in.has("filePath") ? in.get("filePath") : JsonNull.INSTANCE);
            }
            r.msg = "提交成功";
            return null;
        });
        b.neu("topic/getUserCertificate", r -> certificate(st, r.need("topicId"), r.uid()));
        b.neu("topic/saveUserCertificate", r -> {
            String topicId = Store.str(topic(st, r.need("topicId")), "id");
            JsonObject cert = certificate(st, topicId, r.uid());
            if (cert != null) return cert;
            boolean joined = false;
            for (JsonObject c : st.where("topicCourses", "topicId", topicId)) joined |= member(st, Store.str(c, "id"), r.uid()) != null;
            if (!joined) throw new Backend.Fail(1, "未参加该课题");
            cert = new JsonObject();
            cert.addProperty("topicId", Long.parseLong(topicId));
            cert.addProperty("userId", Long.parseLong(r.uid()));
            return st.add("certificates", cert);
        });
    }

    /** The user's courses with the status ("0" ongoing, "1" finished): their class's and the enrolled ones. */
    static List<JsonObject> myCourses(Store st, String uid, String status) {
        List<String> classes = new ArrayList<>();
        for (JsonObject m : st.where("classMembers", "userId", uid)) classes.add(Store.str(m, "classId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.all("topicCourses")) {
            if (!status.equals(Store.str(c, "status"))) continue;
            boolean joined = member(st, Store.str(c, "id"), uid) != null;
            boolean mine = joined;
            for (JsonElement k : c.getAsJsonArray("classIds")) mine |= classes.contains(k.getAsString());
            if (!mine) continue;
            JsonObject t = st.get("researchTopics", Store.str(c, "topicId"));
            List<JsonObject> tasks = st.where("courseTasks", "courseId", Store.str(c, "id"));
            int done = 0;
            for (JsonObject task : tasks) if (achievement(st, Store.str(task, "id"), uid) != null) done++;
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("topicId", c.get("topicId"));
            o.add("topicName", t.get("topicName"));
            o.add("topicCoverUrl", t.get("coverUrl"));
            o.addProperty("completedPercent", tasks.isEmpty() ? 0 : done * 100 / tasks.size());
            o.addProperty("courseStatus", Integer.parseInt(status));
            o.addProperty("joined", joined);
            out.add(o);
        }
        return out;
    }

    static JsonObject topic(Store st, String id) {
        JsonObject t = st.get("researchTopics", id);
        if (t == null) throw new Backend.Fail(1, "课题不存在");
        return t;
    }

    static JsonObject course(Store st, String id) {
        JsonObject c = st.get("topicCourses", id);
        if (c == null) throw new Backend.Fail(1, "课程不存在");
        return c;
    }

    static JsonObject member(Store st, String courseId, String uid) {
        for (JsonObject m : st.where("courseMembers", "courseId", courseId)) if (uid.equals(Store.str(m, "userId"))) return m;
        return null;
    }

    static List<JsonObject> courseClasses(Store st, JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement k : course.getAsJsonArray("classIds")) {
            JsonObject c = st.get("classes", k.getAsString());
            if (c != null) out.add(c);
        }
        return out;
    }

    /** [{id, name}] in first-seen order. */
    static JsonArray pairs(Map<String, String> m) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> e : m.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("name", e.getValue());
            out.add(o);
        }
        return out;
    }

    static JsonObject activity(Store st, String id) {
        JsonObject a = st.get("topicActivities", id);
        if (a == null) throw new Backend.Fail(1, "活动不存在");
        return a;
    }

    static JsonObject answer(Store st, String uid, String activityId, String questionId) {
        for (JsonObject o : st.where("activityAnswers", "activityId", activityId)) {
            if (uid.equals(Store.str(o, "userId")) && String.valueOf(questionId).equals(String.valueOf(Store.str(o, "questionId")))) {
                return o;
            }
        }
        return null;
    }

    /** One answer per user, step and question: a new answer replaces the earlier one. */
    static void saveAnswer(Store st, String uid, String activityId, String questionId, String text) {
        JsonObject o = answer(st, uid, activityId, questionId);
        if (o == null) {
            o = new JsonObject();
            o.addProperty("userId", Long.parseLong(uid));
            o.addProperty("activityId", Long.parseLong(activityId));
            if (questionId != null) o.addProperty("questionId", Long.parseLong(questionId));
            st.add("activityAnswers", o);
        }
        o.addProperty("answer", text);
    }

    static boolean choicesOk(JsonObject a, String answer) {
        List<String> votes = new ArrayList<>();
        for (JsonElement v : a.getAsJsonArray("votes")) votes.add(v.getAsString());
        String[] picked = answer.split(",");
        if (a.get("voteRule").getAsInt() == 1 && picked.length != 1) return false;
        for (String p : picked) if (!votes.contains(p)) return false;
        return true;
    }

    /** A step as the student sees it: own answers filled in, the table with the handed-in cells. */
    static JsonObject activityView(Store st, JsonObject a, String uid) {
        JsonObject o = a.deepCopy();
        String aid = Store.str(a, "id");
        int type = a.get("type").getAsInt();
        if (type == 1) {
            for (JsonElement q : o.getAsJsonArray("paperList")) {
                JsonObject ans = answer(st, uid, aid, Store.str(q.getAsJsonObject(), "id"));
                q.getAsJsonObject().addProperty("studentAnswer", ans == null ? null : Store.str(ans, "answer"));
            }
        } else if (type == 5) {
            JsonObject ans = answer(st, uid, aid, null);
            if (ans != null) {
                JsonArray cells = new JsonArray();
                for (JsonElement row : new JsonParser().parse(Store.str(ans, "answer")).getAsJsonArray()) {
                    for (JsonElement cell : row.getAsJsonArray()) cells.add(cell);
                }
                o.add("tableList", cells);
                o.addProperty("studentAnswer", Store.str(ans, "answer"));
            }
        } else if (type != 3) {
            JsonObject ans = answer(st, uid, aid, aid);
            o.addProperty("studentAnswer", ans == null ? null : Store.str(ans, "answer"));
        }
        JsonArray comments = new JsonArray();
        for (JsonObject c : st.where("activityComments", "activityId", aid)) {
            JsonObject u = st.get("users", Store.str(c, "userId"));
            JsonObject v = new JsonObject();
            v.addProperty("nickName", Store.str(u, "nickName"));
            v.addProperty("profile", Store.str(u, "profile"));
            v.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.get("createTime").getAsLong())));
            v.add("content", c.get("content"));
            comments.add(v);
        }
        o.add("comments", comments);
        return o;
    }

    /** A review or reply with its author's name and picture. */
    static JsonObject withAuthor(Store st, JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject u = st.get("users", Store.str(o, "userId"));
        v.addProperty("userId", Store.str(o, "userId"));
        v.addProperty("nickname", Store.str(u, "nickName"));
        v.addProperty("username", Store.str(u, "userName"));
        v.addProperty("headerUrl", Store.str(u, "profile"));
        return v;
    }

    static JsonObject achievement(Store st, String taskId, String uid) {
        for (JsonObject a : st.where("courseAchievements", "courseTaskItemId", taskId)) if (uid.equals(Store.str(a, "userId"))) return a;
        return null;
    }

    static JsonObject score(Store st, String courseId, String itemId, String uid) {
        for (JsonObject s : st.where("evaluationScores", "courseId", courseId)) {
            if (itemId.equals(Store.str(s, "topicEvaluationItemId")) && uid.equals(Store.str(s, "userId"))) return s;
        }
        return null;
    }

    static JsonObject certificate(Store st, String topicId, String uid) {
        for (JsonObject c : st.where("certificates", "topicId", topicId)) if (uid.equals(Store.str(c, "userId"))) return c;
        return null;
    }
}
