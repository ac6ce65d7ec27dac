package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Learning records (watch logs: history, learning process by day), the teachers' shared courseware
 * (lists, grade levels, detail), danmaku sent on videos and the teacher recommendations (glRecommends).
 */
final class Records {
    private Records() {
    }

    static void register(Backend b) {
        Store st = b.store;

        // ---- watch logs: one per user and video; playing again adds to its length and renews its time ----
        b.old("ec/bbs/v1/videoLogs/add.htm", r -> {
            String uid = r.uid();
            String videoId = r.need("videoId");
            JsonObject log = null;
            for (JsonObject o : st.where("videoLogs", "partyId", uid)) if (videoId.equals(Store.str(o, "videoId"))) log = o;
            if (log == null) {
                log = new JsonObject();
                log.addProperty("partyId", Long.parseLong(uid));
                log.addProperty("topicId", r.need("topicId"));
                log.addProperty("videoId", videoId);
                log.addProperty("length", 0);
                st.add("videoLogs", log);
            }
            log.addProperty("length", log.get("length").getAsLong() + r.i("length", 0));
            log.addProperty("startTime", System.currentTimeMillis());
            r.msg = "保存成功";
            return null;
        });
        b.old("ec/bbs/v1/videoLogs/list.htm", r -> b.wrapList(r, views(st, myLogs(st, r)), "videoLogViews"));
        b.old("ec/bbs/v1/videoLogs/delete.htm", b.delete("videoLogs", "ids", "partyId"));
        b.old("ec/bbs/v1/videoLogs/listByTimeCount.htm", r -> {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            String start = r.s("start"), end = r.s("end");
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject v : views(st, myLogs(st, r))) {
                String d = day.format(new Date(v.get("startTime").getAsLong()));
                if (start != null && d.compareTo(start) < 0 || end != null && d.compareTo(end) > 0) continue;
                if (!days.containsKey(d)) days.put(d, new JsonArray());
                days.get(d).add(v);
            }
            List<JsonObject> groups = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("dayStr", e.getKey());
                g.add("videoLogViews", e.getValue());
                groups.add(g);
            }
            return b.wrapList(r, groups, "videoLogMapViews");
        });

        // ---- teachers' shared courseware ----
        b.neu("topic/getGradeLevels", r -> Courses.names(st, "grade"));
        b.neu("teacher/courseware/getNewTeacherCoursewareList", r ->
                b.wrapList(r, teacherList(st, r, Comparator.comparing(o -> -o.get("createTime").getAsLong())), "page"));
        b.neu("teacher/courseware/getHotTeacherCoursewareList", r ->
                b.wrapList(r, teacherList(st, r, Comparator.comparing(o -> -o.get("studyNum").getAsLong())), "page"));
        b.neu("teacher/courseware/getTeacherCoursewareDetail", r -> {
            JsonObject c = st.get("teacherCoursewares", r.need("id"));
            if (c == null) throw new Backend.Fail(1, "课件不存在");
            JsonObject v = c.deepCopy();
            v.addProperty("purchase", c.get("price").getAsDouble() == 0 || Payments.bought(st, r.uid(), Store.str(c, "id")));
            return v;
        });

        // ---- danmaku sent on a course's video (topicId, vediosId) or on a post (topicId) ----
        b.old("ec/bbs/v1/videosBarrages/add.htm", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("partyId", r.user().get("id").getAsLong());
            o.addProperty("topicId", r.need("topicId"));
            o.addProperty("vediosId", r.s("vediosId"));
            o.addProperty("content", r.need("content"));
            st.add("videosBarrages", o);
            r.msg = "发送成功";
            return null;
        });

        // ---- teacher recommendations ----
        b.old("biz/gl/v1/glRecommends/list.htm", b.list("glRecommends", "glRecommendViews", "desc"));
        b.old("biz/gl/v1/glRecommends/get.htm", r -> {
            JsonObject o = st.first("glRecommends", "key", r.need("key"));
            if (o == null) throw new Backend.Fail(1, "内容不存在");
            return Accounts.wrap("glRecommendView", o);
        });
    }

    /** The signed-in user's logs, last played first. */
    private static List<JsonObject> myLogs(Store st, Req r) {
        List<JsonObject> l = st.where("videoLogs", "partyId", r.uid());
        java.util.Collections.reverse(l);
        l.sort(Comparator.comparing(o -> -o.get("startTime").getAsLong()));
        return l;
    }

    /** A log as the lists show it: with the video's name and length and its course's cover. */
    private static List<JsonObject> views(Store st, List<JsonObject> logs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject log : logs) {
            JsonObject v = log.deepCopy();
            JsonObject course = st.get("coursewares", Store.str(log, "topicId"));
            if (course != null) {
                v.addProperty("imageUrl", Store.str(course, "img"));
                for (JsonElement e : course.getAsJsonArray("videoList")) {
                    JsonObject video = e.getAsJsonObject();
                    if (Store.str(video, "id").equals(Store.str(log, "videoId"))) {
                        v.addProperty("videoName", Store.str(video, "videoName"));
                        v.addProperty("videoLength", video.get("minutes").getAsLong() * 60 + video.get("seconds").getAsLong());
                    }
                }
            }
            out.add(v);
        }
        return out;
    }

    /** The shared courseware of the grade asked for (all without gradeId), in the given order. */
    private static List<JsonObject> teacherList(Store st, Req r, Comparator<JsonObject> order) {
        String grade = r.s("gradeId");
        List<JsonObject> l = st.where("teacherCoursewares", o -> grade == null || grade.equals(Store.str(o, "gradeId")));
        l.sort(order);
        return l;
    }
}
