/*
 * Robolectric tests that drive the course screens through their views: each signs in, waits for
 * screens to fill from the local backend, and clicks rows found by their text. Each then checks
 * either the Intent a click started or the records the backend stored. The private helpers at the
 * end share one view walk: views gathers visible views of a type depth-first, texts turns them
 * into strings, and click searches those texts and climbs to a clickable parent or a row id. Every
 * wait goes through App.waitFor, whose boolean result is asserted wherever the outcome matters.
 */
package com.selritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.JsonObject;
import com.selritor.fundamental.CurriculumActivity;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.study.activity.TheTeacherEvaluationActivity;
import com.selritor.study.grade.activity.Class_InfoActivity;
import com.selritor.study.grade.activity.MyclasscommunityActivity;
import com.selritor.study.practice.activity.PracticeActivity;
import com.selritor.teacher.activity.TeacherCourseListActivity;
import com.selritor.utils.view.DanmakuVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J9-J11: browse and search courses, a course's detail with its video, danmaku and comments. */
@Config(qualifiers = "w360dp-h2000dp")
public class CourseJobsTest extends AppTest {

    @Test
    public void studyTabListsCoursesAndTheListsFilterThem() throws Exception {
        // The first wait holds until the study tab's course list has loaded; the later lookups on
        // home rely on it.
        MainActivity home = App.signIn();
        assertTrue(App.waitFor(() -> texts(home).contains("水墨画入门")));
        assertTrue(texts(home).containsAll(Arrays.asList("信息技术", "趣味电路", "劳动技术", "中式面点")));
        List<View> slides = new ArrayList<>();
        // views skips any view that is not VISIBLE along with its children, so the count of 3
        // covers only the banner's ImageViews that are visible.
        views(home.findViewById(R.id.banner), ImageView.class, slides);
        assertEquals(3, slides.size());
        // Passing the row id makes click climb from the title to its ll_item row, so the row's
        // listener fires rather than one on an inner view.
        click(home, "趣味电路", R.id.ll_item);
        Intent detail = App.next(home);
        assertEquals(CourseDetailsActivityNew.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        // shortcuts and screens are parallel arrays: the button at index i must open the class at
        // index i, so both must keep the same length and order.
        int[] shortcuts = {R.id.ll_curriculum, R.id.ll_practice, R.id.ll_the_class, R.id.ll_teachers, R.id.ll_teachers_share};
        Class<?>[] screens = {CurriculumActivity.class, PracticeActivity.class, MyclasscommunityActivity.class,
                TheTeacherEvaluationActivity.class, TeacherCourseListActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            home.findViewById(shortcuts[i]).performClick();
            // App.next(home) is read right after each click, so each button is checked against the
            // Intent it started before the next button is clicked.
            assertEquals(screens[i].getName(), App.next(home).getComponent().getClassName());
        }

        Activity featured = App.clickOpen(home, R.id.ll_information);
        assertTrue(App.waitFor(() -> texts(featured).containsAll(Arrays.asList("特色课程", "趣味电路", "中式面点"))));
        // The filter panel has to be opened first; its option texts such as "11岁" are not visible
        // before that.
        featured.findViewById(R.id.include_course_list_filter1).performClick();
        assertTrue(App.waitFor(() -> texts(featured).contains("11岁")));
        click(featured, "11岁");
        // Age 11 lies within the range 10-12, so the remaining rows show that range, while 趣味电路
        // has to drop out of the list.
        assertTrue(App.waitFor(() -> !texts(featured).contains("趣味电路") && texts(featured).contains("适用年龄: 10-12岁")));

        Activity labour = App.clickOpen(home, R.id.ll_through);
        assertTrue(App.waitFor(() -> texts(labour).contains("五年级 / 劳动技术")));
        // Checked right after the wait, so the subject list has already loaded when the absence is
        // asserted.
        assertFalse(texts(labour).contains("趣味电路"));
        labour.findViewById(R.id.include_course_list_filter1).performClick();
        assertTrue(App.waitFor(() -> texts(labour).contains("四年级")));
        click(labour, "四年级");
        assertTrue(App.waitFor(() -> !texts(labour).contains("中式面点")));
    }

    @Test
    public void searchFindsCoursesAndPostsAndKeepsTheHistory() throws Exception {
        MainActivity home = App.signIn();
        Activity search = App.clickOpen(home, R.id.ll_search);
        // The search helper types the word and sends Enter; no button is pressed.
        search(search, "电路");
        assertTrue(App.waitFor(() -> texts(search).contains("趣味电路")));
        assertFalse(texts(search).contains("中式面点"));
        click(search, "趣味电路", R.id.ll_item);
        // The course found by search opens with the same id "1" as when it is opened from the home
        // list.
        assertEquals("1", App.next(search).getStringExtra("id"));
        search(search, "社区");
        assertTrue(App.waitFor(() -> texts(search).contains("社区垃圾分类调查")));
        click(search, "社区垃圾分类调查", R.id.ll_item);
        Intent post = App.next(search);
        assertEquals(Class_InfoActivity.class.getName(), post.getComponent().getClassName());
        // A post result starts Class_InfoActivity and carries its id as "topicId", not "id" as
        // course rows do.
        assertEquals("6", post.getStringExtra("topicId"));

        Activity again = App.clickOpen(home, R.id.ll_search);
        // A fresh search screen must show both earlier words, so the history outlives the first
        // search activity.
        assertTrue(App.waitFor(() -> texts(again).containsAll(Arrays.asList("电路", "社区"))));
        again.findViewById(R.id.img_screening).performClick();
        assertTrue(App.waitFor(() -> texts(again).contains("四年级")));
        click(again, "四年级");
        // Both filters apply together, grade 四年级 and type 视频, only after tv_secreening_ok is
        // clicked; the post and 水墨画入门 must then be excluded.
        click(again, "视频");
        again.findViewById(R.id.tv_secreening_ok).performClick();
        assertTrue(App.waitFor(() -> texts(again).contains("趣味电路")));
        assertFalse(texts(again).contains("社区垃圾分类调查"));
        assertFalse(texts(again).contains("水墨画入门"));
    }

    @Test
    public void courseDetailPlaysTheChosenVideoAndKeepsProgressFavouriteAndDanmaku() throws Exception {
        Backend backend = App.backend();
        MainActivity home = App.signIn();
        assertTrue(App.waitFor(() -> texts(home).contains("趣味电路")));
        click(home, "趣味电路", R.id.ll_item);
        Intent intent = App.next(home);
        // The activity is built by hand through an ActivityController so that it can be paused,
        // stopped and destroyed later, and that teardown is what makes the app store the watch
        // log.
        ActivityController<CourseDetailsActivityNew> controller = Robolectric.buildActivity(CourseDetailsActivityNew.class, intent).setup();
        CourseDetailsActivityNew course = controller.get();
        assertTrue(App.waitFor(() -> texts(course).containsAll(Arrays.asList("#信息技术  /四年级", "免费试学", "趣味电路 第2讲", "评价", "材料推荐"))));
        assertTrue(shadowOf((WebView) course.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data.contains("趣味电路课程，共两课时。"));
        DanmakuVideoPlayer player = course.findViewById(R.id.mDanmakuVideoPlayer);
        // Before any choice, the player is already set to the first lesson's file, served by the
        // backend.
        assertEquals(backend.url() + "/files/video1.mp4", player.getUrl());

        click(course, "趣味电路 第1讲", R.id.ll_item);
        App.waitFor(() -> true);
        player.getStartButton().performClick();
        // The start button is clicked first and then ten seconds of main-looper time pass; these
        // 10 seconds reappear below as the danmaku's time and the log's length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        course.findViewById(R.id.send_danmaku).performClick();
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog send = ShadowDialog.getLatestDialog();
        send.findViewById(R.id.tv_dialog_send_danmaku).performClick();
        // An empty text is refused with a toast before anything is sent, which is why the later
        // check for the first barrage sees only the second send.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.send_dialog_danmaku)).setText("原来如此");
        send.findViewById(R.id.tv_dialog_send_danmaku).performClick();
        assertTrue(App.waitFor(() -> !backend.store().all("barrages").isEmpty()));
        JsonObject danmaku = backend.store().all("barrages").get(0);
        assertEquals("原来如此", Store.str(danmaku, "text"));
        // videoId "10" belongs to the lesson chosen above, and time "10" equals the ten seconds
        // idled after starting playback.
        assertEquals("10", Store.str(danmaku, "videoId"));
        assertEquals("10", Store.str(danmaku, "time"));

        course.findViewById(R.id.img_shoucang).performClick();
        assertTrue(App.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        course.findViewById(R.id.img_zhuanfa).performClick();
        App.waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_platforms_wechat).performClick();
        // Clicking the share row in the dialog shares the article link built from the backend's
        // address, not the video's address.
        assertEquals(backend.url() + "/articles/3", ShareSDK.getPlatform(Wechat.NAME).getLastShareParams().getUrl());
        controller.pause().stop().destroy();
        // The video log appears only after the teardown, and its length of "10" matches the idled
        // playback time.
        assertTrue(App.waitFor(() -> !backend.store().all("videoLogs").isEmpty()));
        JsonObject log = backend.store().all("videoLogs").get(0);
        assertEquals("10", Store.str(log, "videoId"));
        assertEquals("10", Store.str(log, "length"));

        CourseDetailsActivityNew again = (CourseDetailsActivityNew) App.open(intent);
        // The reopened screen loads the stored barrage back into its public barrageBeans list.
        assertTrue(App.waitFor(() -> again.barrageBeans.size() == 1));
        assertEquals("原来如此", again.barrageBeans.get(0).text);
        assertEquals(1, backend.store().all("records").size());
        again.findViewById(R.id.img_shoucang).performClick();
        assertTrue(App.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        // Tapping favourite again still reports success but must leave a single record, so
        // favouriting the same course twice does not store a duplicate.
        assertEquals(1, backend.store().all("records").size());
    }

    @Test
    public void paidVideosPlayOnlyForBuyersAndMembers() throws Exception {
        Backend backend = App.backend();
        MainActivity home = App.signIn();
        assertTrue(App.waitFor(() -> texts(home).contains("趣味电路")));
        click(home, "趣味电路", R.id.ll_item);
        Intent intent = App.next(home);
        Activity course = App.open(intent);
        assertTrue(App.waitFor(() -> texts(course).containsAll(Arrays.asList("免费试学", "购买课程"))));
        DanmakuVideoPlayer player = course.findViewById(R.id.mDanmakuVideoPlayer);
        click(course, "趣味电路 第2讲", R.id.ll_item);
        // Without a purchase, choosing lesson 2 only toasts, and the player stays on the free
        // video1.
        assertTrue(App.waitFor(() -> "课程未购买，只可观看免费视频".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(backend.url() + "/files/video1.mp4", player.getUrl());
        course.findViewById(R.id.img_xiazai).performClick();
        assertEquals("视频需购买后才可下载", ShadowToast.getTextOfLatestToast());

        // 86400000 ms is 24 hours, so vipEnd lies one day ahead and user 1 counts as a member
        // while the test runs.
        backend.store().get("users", 1).addProperty("vipEnd", System.currentTimeMillis() + 86400000L);
        backend.store().add("barrages", danmaku("11", "第二讲的弹幕"));
        // Two barrages for different videos, 11 and 10: the screen must load only those of the
        // video that is playing.
        backend.store().add("barrages", danmaku("10", "第一讲的弹幕"));
        CourseDetailsActivityNew member = (CourseDetailsActivityNew) App.open(intent);
        assertTrue(App.waitFor(() -> texts(member).contains("趣味电路 第2讲") && !texts(member).contains("免费试学")));
        // The member screen starts on videoId 10, so only "第一讲的弹幕" is loaded, giving a size of 1.
        assertTrue(App.waitFor(() -> member.barrageBeans.size() == 1 && "第一讲的弹幕".equals(member.barrageBeans.get(0).text)));
        click(member, "趣味电路 第2讲", R.id.ll_item);
        DanmakuVideoPlayer memberPlayer = member.findViewById(R.id.mDanmakuVideoPlayer);
        assertTrue(App.waitFor(() -> (backend.url() + "/files/video2.mp4").equals(memberPlayer.getUrl())));
        // After switching to lesson 2, the list is reloaded for video 11, so its first entry
        // changes to "第二讲的弹幕".
        assertTrue(App.waitFor(() -> "第二讲的弹幕".equals(member.barrageBeans.get(0).text)));
    }

    /**
     * Builds a barrage record as the store holds it: topicId "1" matches the course opened above,
     * and time is stored as the number 3, not a string.
     */
    private static JsonObject danmaku(String videoId, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("topicId", "1");
        o.addProperty("videoId", videoId);
        o.addProperty("text", text);
        o.addProperty("time", 3);
        return o;
    }

    @Test
    public void commentsAreListedSentRepliedAndLiked() throws Exception {
        Backend backend = App.backend();
        MainActivity home = App.signIn();
        assertTrue(App.waitFor(() -> texts(home).contains("趣味电路")));
        click(home, "趣味电路", R.id.ll_item);
        Activity course = App.open(App.next(home));
        assertTrue(App.waitFor(() -> texts(course).contains("做完实验记得画出电路图哦。")));

        course.findViewById(R.id.tv_content).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        box.findViewById(R.id.tv_send).performClick();
        // An empty reply is refused with a toast before any request, and the dialog stays open for
        // the next try.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) box.findViewById(R.id.ed_content)).setText("电路灯泡亮了！");
        box.findViewById(R.id.tv_send).performClick();
        assertTrue(App.waitFor(() -> texts(course).contains("电路灯泡亮了！")));
        // The count shows "2": the comment already on the course plus the one just sent.
        assertEquals("2", ((TextView) course.findViewById(R.id.tv_course_comments_lastCommentContent)).getText().toString());

        click(course, "做完实验记得画出电路图哦。");
        Dialog reply = ShadowDialog.getLatestDialog();
        // Clicking an existing comment opens the reply box, whose hint names that comment's
        // author.
        assertEquals("回复 王老师：", ((EditText) reply.findViewById(R.id.ed_content)).getHint().toString());
        ((EditText) reply.findViewById(R.id.ed_content)).setText("好的老师");
        reply.findViewById(R.id.tv_send).performClick();
        // The reply is shown as a single text holding both the replier's name and the reply, so
        // the check looks for one text containing both.
        assertTrue(App.waitFor(() -> texts(course).stream().anyMatch(t -> t.contains("小明") && t.contains("好的老师"))));

        List<View> likes = new ArrayList<>();
        views(course.getWindow().getDecorView(), TextView.class, likes);
        // Only the visible praise buttons are kept, in layout order, so index 1 is the second
        // comment's button.
        likes.removeIf(v -> v.getId() != R.id.tv_item_comments_praiseBtn);
        likes.get(1).performClick();
        assertTrue(App.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject like = backend.store().all("glStatisticss").get(0);
        // The like is stored under glStatisticss, with entityId set to the liked comment's id.
        assertEquals("50001", Store.str(like, "entityId"));
    }

    @Test
    public void teacherCoursewareCommentsWorkTheSameWay() throws Exception {
        MainActivity home = App.signIn();
        Activity list = App.clickOpen(home, R.id.ll_teachers_share);
        assertTrue(App.waitFor(() -> texts(list).contains("种子发芽观察")));
        click(list, "种子发芽观察");
        Activity course = App.open(App.next(list));
        assertTrue(App.waitFor(() -> texts(course).contains("每天同一时间观察，记录会更准确。")));
        course.findViewById(R.id.tv_content).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.ed_content)).setText("我的种子发芽了");
        box.findViewById(R.id.tv_send).performClick();
        assertTrue(App.waitFor(() -> texts(course).contains("我的种子发芽了")));
    }

    private static void search(Activity activity, String word) {
        EditText box = activity.findViewById(R.id.ed_search);
        box.setText(word);
        // Only an ACTION_DOWN Enter event is sent, so the search field must react on the key-down
        // event.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Clicks the shown text, or the nearest of its parents that takes clicks. */
    private static void click(Activity activity, String text) {
        // NO_ID makes the helper climb to the first parent that has a click listener, whatever its
        // id.
        click(activity, text, View.NO_ID);
    }

    /** Clicks the list row (a parent with that id) that shows the text. */
    private static void click(Activity activity, String text, int rowId) {
        // Every visible TextView is scanned in depth-first order, and the first match whose climb
        // ends in a handled click wins.
        List<View> all = new ArrayList<>();
        views(activity.getWindow().getDecorView(), TextView.class, all);
        for (View v : all) {
            if (text.equals(((TextView) v).getText().toString())) {
                // The climb stops at the wanted view or at the root, whose parent is not a View;
                // for example, with rowId ll_item and a title two levels inside its row, two steps
                // up reach the row.
                while ((rowId == View.NO_ID ? !v.hasOnClickListeners() : v.getId() != rowId) && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                // If the view reached does not handle the click, performClick returns false and
                // the loop tries the next view with the same text.
                if (v.performClick()) {
                    return;
                }
            }
        }
        // The failure message lists all visible texts, so it is clear what the screen showed
        // instead.
        throw new AssertionError("not shown: " + text + " in " + texts(activity));
    }

    /** Visible texts under the activity's window. */
    private static List<String> texts(Activity activity) {
        // Any visible TextView counts, EditTexts and buttons included, because they are TextView
        // subclasses.
        List<View> all = new ArrayList<>();
        views(activity.getWindow().getDecorView(), TextView.class, all);
        List<String> out = new ArrayList<>();
        for (View v : all) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static void views(View v, Class<?> type, List<View> out) {
        // A parent that is not VISIBLE stops the walk, so none of its children are collected
        // either.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(v)) {
            out.add(v);
        }
        // Children are visited in index order after their parent, so the output follows the order
        // of the layout.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }
}
