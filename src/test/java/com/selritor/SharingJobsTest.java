/*
 * Robolectric tests for the special zone (reading, likes, comments, replies, uploads and deletes),
 * the practice sharing forum (sorting, categories, grades, search) and publishing posts with
 * pictures or a video. Each test signs in, taps its way through the screens and checks toasts,
 * list order and the records in the backend store. Media picking works by setting
 * PictureSelector.nextResult before the tap that opens the picker, using files written by media().
 * When a screen finishes, its result is passed back by hand with receiveResult, and the caller
 * then reloads. The local click helpers let the looper run after each tap.
 */
package com.selritor;

import static com.selritor.App.PNG;
import static com.selritor.App.clickRow;
import static com.selritor.App.row;
import static com.selritor.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selritor.fundamental.activity.SpecialDetailsActivity;
import com.selritor.fundamental.activity.UploadingActivity;
import com.selritor.practice.activity.JobSharingTypeActivity;
import com.selritor.study.grade.activity.Class_InfoActivity;
import com.selritor.study.practice.activity.PracticeActivity;
import com.selritor.study.practice.activity.PracticeIssuedActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

/** J31-J33: the special zone, the practice sharing forum and publishing a post. */
@Config(qualifiers = "w1200dp-h2000dp")
public class SharingJobsTest extends AppTest {
    private Backend backend;

    @Before
    public void keepBackend() throws Exception {
        // The backend is fetched before each test so tests can seed or read its store.
        backend = App.backend();
    }

    @Test
    public void j31SpecialZoneReadLikeCommentReplyAndPublish() throws Exception {
        Activity zone = App.clickOpen(App.signIn(), R.id.ll_curriculum_review);
        App.waitFor(() -> text(zone, "家务小能手") != null);
        // The zone's list shows the browse count of the class.
        assertNotNull(text(zone, "浏览人数：12"));
        Intent open = clickRow(zone, "家务小能手");
        assertEquals(SpecialDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The class is passed to the details screen as an int id.
        assertEquals(1, open.getIntExtra("id", 0));
        Activity details = App.open(open);
        App.waitFor(() -> text(details, "我学会了叠衣服。") != null);
        assertNotNull(text(details, "叠得很整齐！"));

        View work = row(details, "我学会了叠衣服。");
        work.findViewById(R.id.tv_praise_number).performClick();
        App.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // One like raises the shown count from 0 to 1.
        assertEquals("1", ((TextView) work.findViewById(R.id.tv_praise_number)).getText().toString());
        // The comment icon opens the input dialog that send() fills in.
        work.findViewById(R.id.tv_comments_number).performClick();
        send("谢谢分享");
        App.waitFor(() -> text(details, "谢谢分享") != null);
        View comment = text(details, "叠得很整齐！");
        // Climbs from the comment text to the item directly under ll_comment_special, because that
        // item takes the reply click.
        while (((View) comment.getParent()).getId() != R.id.ll_comment_special) {
            comment = (View) comment.getParent();
        }
        comment.performClick();
        send("老师教得好");
        App.waitFor(() -> text(details, "老师教得好") != null);
        // The toast text is compared exactly, including its trailing space.
        assertEquals("回复成功! ", ShadowToast.getTextOfLatestToast());
        View reloaded = row(details, "我学会了叠衣服。"); // counted by the stand-in: my like, two comments
        assertEquals("1", ((TextView) reloaded.findViewById(R.id.tv_praise_number)).getText().toString());
        assertEquals("2", ((TextView) reloaded.findViewById(R.id.tv_comments_number)).getText().toString());

        details.findViewById(R.id.ll_right_tv).performClick();
        Intent upload = App.next(details);
        assertEquals(UploadingActivity.class.getName(), upload.getComponent().getClassName());
        Activity uploading = App.open(upload);
        click(uploading, R.id.btn_push);
        // Publishing without a description is refused with a toast.
        assertEquals("请输入作品简介！", ShadowToast.getTextOfLatestToast());
        // The picker will hand back this one image when the select button is tapped.
        PictureSelector.nextResult = Collections.singletonList(media("yifu.png", PictureMimeType.ofImage(), "image/png"));
        click(uploading, R.id.img_select_picture);
        ((EditText) uploading.findViewById(R.id.et_work_content)).setText("我也会叠被子。");
        click(uploading, R.id.btn_push);
        App.waitFor(uploading::isFinishing);
        // The upload screen finishes with result code 1002, which is then passed to details so it
        // reloads the list.
        assertEquals(1002, shadowOf(uploading).getResultCode());
        shadowOf(details).receiveResult(upload, 1002, null);
        App.waitFor(() -> text(details, "我也会叠被子。") != null);
        JsonObject mine = backend.store().first("specialWorks", "content", "我也会叠被子。");
        // The stored work points to an uploaded image under /files/images/ and belongs to user 1,
        // the signed-in account.
        assertTrue(mine.get("imgUrl").getAsString().contains("/files/images/"));
        assertEquals("1", mine.get("userId").getAsString());
    }

    @Test
    public void j31ARecycledRowShowsNoPicturesOfTheWorkBefore() throws Exception {
        // A copy of work 1 with its id removed is added, so the store gives it a new id. Its
        // imgUrl is empty, meaning it has no pictures.
        JsonObject plain = backend.store().get("specialWorks", 1).deepCopy();
        plain.remove("id");
        plain.addProperty("content", "我会洗碗。");
        plain.addProperty("imgUrl", "");
        backend.store().add("specialWorks", plain);
        Activity details = openSpecial("家务小能手");
        App.waitFor(() -> text(details, "我会洗碗。") != null);
        View pictured = row(details, "我学会了叠衣服。");
        RecyclerView list = (RecyclerView) pictured.getParent();
        ViewGroup grid = pictured.findViewById(R.id.mMultiImageView);
        // The pictured row starts with one image in its grid.
        assertEquals(1, grid.getChildCount());
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(list.getChildViewHolder(pictured),
                list.getChildAdapterPosition(row(details, "我会洗碗。")));
        // The grid empties from 1 child to 0, so pictures from the earlier binding do not remain.
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void j31VideoWorkPlaysLikesOnceAndIsDeletedByItsAuthor() throws Exception {
        Activity details = openSpecial("家务小能手");
        View work = row(details, "我学会了叠衣服。");
        work.findViewById(R.id.tv_praise_number).performClick();
        App.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        work.findViewById(R.id.tv_praise_number).performClick();
        // A second like is refused, and the count stays at 1.
        App.waitFor(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) work.findViewById(R.id.tv_praise_number)).getText().toString());
        // The delete control is hidden on another user's work.
        assertEquals(View.INVISIBLE, work.findViewById(R.id.tv_delete_special).getVisibility()); // not mine

        details.findViewById(R.id.ll_right_tv).performClick();
        Intent upload = App.next(details);
        Activity uploading = App.open(upload);
        PictureSelector.nextResult = Collections.singletonList(media("bei.mp4", PictureMimeType.ofVideo(), "video/mp4"));
        click(uploading, R.id.img_select_video);
        ((EditText) uploading.findViewById(R.id.et_work_content)).setText("叠被子的视频");
        click(uploading, R.id.btn_push);
        App.waitFor(uploading::isFinishing);
        String video = backend.store().first("specialWorks", "content", "叠被子的视频").get("videoUrl").getAsString();
        // The message shows the stored URL if the check fails.
        assertTrue(video, video.contains("/files/videopath"));
        shadowOf(details).receiveResult(upload, 1002, null);
        App.waitFor(() -> text(details, "叠被子的视频") != null);
        View mine = row(details, "叠被子的视频");
        mine.findViewById(R.id.rel_video).performClick();
        // Tapping the video opens a player with the stored URL as its videoUrl extra.
        assertEquals(video, App.next(details).getStringExtra("videoUrl"));
        mine.findViewById(R.id.tv_delete_special).performClick();
        App.waitFor(() -> text(details, "叠被子的视频") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the delete, the store holds one specialWorks record again.
        assertEquals(1, backend.store().all("specialWorks").size());
    }

    @Test
    public void j32SharingForumCategoriesListsAndSearch() throws Exception {
        MainActivity home = App.signIn();
        Activity forum = App.clickOpen(home, R.id.ll_job_share);
        App.waitFor(() -> text(forum, "我家的阳台菜园") != null && text(forum, "劳动作品") != null);
        assertEquals(4, App.find(forum.findViewById(R.id.mBanner), ViewPager.class).getAdapter().getCount()); // 2 "topic" banners
        // Newest comes first by default, so the more recent post has the lower adapter position.
        assertTrue(position(forum, "小木凳做好了") < position(forum, "我家的阳台菜园")); // newest first
        click(forum, R.id.ll_hot);
        App.waitFor(() -> position(forum, "我家的阳台菜园") < position(forum, "小木凳做好了")); // most viewed first

        // Tapping a category strip item opens its type screen.
        Intent open = clickItem(forum, "劳动作品");
        assertEquals(JobSharingTypeActivity.class.getName(), open.getComponent().getClassName());
        Activity type = App.open(open);
        App.waitFor(() -> text(type, "四年级") != null && text(type, "编织") != null);
        // The grade selected first hides the 四年级 post.
        assertNull(text(type, "小木凳做好了")); // first grade
        click(type, text(type, "四年级"));
        App.waitFor(() -> text(type, "小木凳做好了") != null);
        // With 四年级 selected, the post count shows 1.
        assertEquals("1", ((TextView) type.findViewById(R.id.tv_post_number)).getText().toString());
        assertNull(text(type, "我家的阳台菜园")); // another block
        type.findViewById(R.id.img_search).performClick();
        Activity search = App.open(App.next(type));
        search(search, "木凳");
        App.waitFor(() -> text(search, "小木凳做好了") != null);
        // A search result opens the class info screen.
        assertEquals(Class_InfoActivity.class.getName(), clickRow(search, "小木凳做好了").getComponent().getClassName());

        // The 社区服务 item opens the practice screen instead of the type screen.
        Activity practice = App.open(clickItem(forum, "社区服务"));
        assertTrue(practice instanceof PracticeActivity);
        App.waitFor(() -> text(practice, "四年级") != null);
        click(practice, text(practice, "四年级"));
        App.waitFor(() -> text(practice, "社区垃圾分类调查") != null);
        practice.findViewById(R.id.ll_right_img).performClick();
        Activity practiceSearch = App.open(App.next(practice));
        search(practiceSearch, "木凳"); // searches the practical activities only
        // No practice activity matches, so the empty view appears.
        App.waitFor(() -> practiceSearch.findViewById(R.id.empty_view_ll).getVisibility() == View.VISIBLE);
        assertNull(text(practiceSearch, "小木凳做好了"));
        search(practiceSearch, "垃圾");
        App.waitFor(() -> text(practiceSearch, "社区垃圾分类调查") != null);
    }

    @Test
    public void j33PostWithPicturesFromTheForumShowsInItsList() throws Exception {
        MainActivity home = App.signIn();
        Activity forum = App.clickOpen(home, R.id.ll_job_share);
        forum.findViewById(R.id.img_fatie).performClick();
        Intent open = App.next(forum);
        // The publish screen is opened in job-sharing mode.
        assertEquals(PracticeIssuedActivity.JOB_SHARING_ACTIVITY, open.getStringExtra("type"));
        Activity issued = App.open(open);
        choose(issued, "编织", "劳动作品", "四年级"); // each tap replaces the preselected 木工, 校园种植, 一年级
        ((EditText) issued.findViewById(R.id.ed_practice_name)).setText("我的编织小篮");
        ((EditText) issued.findViewById(R.id.ed_practice_content)).setText("用毛线编了一个小篮子。");
        assertEquals(View.GONE, issued.findViewById(R.id.img_select_video).getVisibility()); // pictures only
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opens the media choice. The picker result set just after it is returned by the picture
        // button.
        click(issued, R.id.img_pictures_or_video);
        PictureSelector.nextResult = Arrays.asList(media("a.png", PictureMimeType.ofImage(), "image/png"),
                media("b.png", PictureMimeType.ofImage(), "image/png"));
        click(issued, R.id.img_select_picture);
        // The right-hand title button publishes. The screen finishes with RESULT_OK after a 发表成功
        // toast.
        click(issued, R.id.ll_right_tv);
        App.waitFor(issued::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(issued).getResultCode());

        JsonObject post = backend.store().first("topics", "subject", "我的编织小篮");
        assertEquals("jobSharing", post.get("kind").getAsString());
        assertEquals("23", post.get("blockType").getAsString()); // the 劳动作品 list, under 编织 and 四年级
        assertEquals("33", post.get("cateId").getAsString()); // the chosen category, not the preselected one
        assertEquals("4", post.get("gradeId").getAsString());
        // The two pictures are stored comma-separated in imageUrls.
        assertEquals(2, post.get("imageUrls").getAsString().split(",").length);
        Activity again = App.clickOpen(home, R.id.ll_job_share);
        App.waitFor(() -> text(again, "我的编织小篮") != null);
        assertTrue(position(again, "我的编织小篮") < position(again, "小木凳做好了")); // newest
        // The new post is listed first with both pictures in its grid.
        assertEquals(2, ((ViewGroup) row(again, "我的编织小篮").findViewById(R.id.mMultiImageView)).getChildCount());
    }

    @Test
    public void j33PracticeVideoPostShowsInThePracticeList() throws Exception {
        Activity practice = App.open(clickItem(openForum(), "社区服务"));
        App.waitFor(() -> text(practice, "一年级") != null);
        // The release button opens the publish screen in practice mode.
        practice.findViewById(R.id.img_release).performClick();
        Intent open = App.next(practice);
        assertEquals(PracticeIssuedActivity.PRACTICE_ACTIVITY, open.getStringExtra("type"));
        Activity issued = App.open(open);
        ((EditText) issued.findViewById(R.id.ed_practice_name)).setText("敬老院探访");
        ((EditText) issued.findViewById(R.id.ed_practice_content)).setText("给老人表演了节目。");
        ((EditText) issued.findViewById(R.id.ed_participation)).setText("6");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(issued, R.id.img_pictures_or_video);
        PictureSelector.nextResult = Collections.singletonList(media("v.mp4", PictureMimeType.ofVideo(), "video/mp4"));
        click(issued, R.id.img_select_video);
        click(issued, R.id.ll_right_tv);
        App.waitFor(issued::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(issued).getResultCode());
        JsonObject post = backend.store().first("topics", "subject", "敬老院探访");
        assertEquals("socialPractice", post.get("kind").getAsString());
        assertEquals("22", post.get("cateId").getAsString()); // the strip's category and grade
        assertEquals("1", post.get("gradeId").getAsString());
        // media() writes the same bytes to every file, so the uploaded video must hold exactly
        // those bytes.
        try (InputStream in = new URL(post.get("videoUrl").getAsString()).openStream()) { // uploaded through Qiniu
            assertEquals(PNG, Base64.getEncoder().encodeToString(in.readAllBytes()));
        }

        // The publish result is passed back by hand so the practice list reloads.
        shadowOf(practice).receiveResult(open, Activity.RESULT_OK, null);
        App.waitFor(() -> text(practice, "敬老院探访") != null);
        View row = row(practice, "敬老院探访");
        // The new post's row shows the video area.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rel_video).getVisibility());
        assertNotNull(text(practice, "6人"));
    }

    @Test
    public void publishingAsksForTitleContentAndEachTag() throws Exception {
        Activity forum = openForum();
        forum.findViewById(R.id.img_fatie).performClick();
        Activity issued = App.open(App.next(forum));
        // Checks run in order: name first, then content, then the tags.
        click(issued, R.id.ll_right_tv);
        assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast());
        ((EditText) issued.findViewById(R.id.ed_practice_name)).setText("标题");
        click(issued, R.id.ll_right_tv);
        assertEquals("请输入活动内容", ShadowToast.getTextOfLatestToast());

        click(issued, R.id.img_theme);
        Activity theme = App.open(App.next(issued));
        App.waitFor(() -> text(theme, "四年级") != null && text(theme, "劳动作品") != null && text(theme, "编织") != null);
        assertEquals("分类、科目、年级各选一项", ((TextView) theme.findViewById(R.id.tv_select_tip)).getText().toString());
        // Each step taps a preselected tag to deselect it, expects that tag's toast on confirm,
        // then taps it again to select it back.
        for (String[] step : new String[][]{{"一年级", "请选择年级"}, {"校园种植", "请选择科目"}, {"木工", "请选择分类"}}) {
            click(theme, text(theme, step[0]));
            click(theme, R.id.ll_right_tv);
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
            click(theme, text(theme, step[0]));
        }
        // The picker stays open after each refused confirm.
        assertFalse(theme.isFinishing());
    }

    // ---- helpers ----

    private static Activity openForum() throws Exception {
        Activity forum = App.clickOpen(App.signIn(), R.id.ll_job_share);
        // Waits until the category strip has loaded.
        App.waitFor(() -> text(forum, "劳动作品") != null);
        return forum;
    }

    /** On the publish screen: opens the tag picker, taps the tags with those texts, confirms. */
    private static void choose(Activity issued, String... tags) throws Exception {
        click(issued, R.id.img_theme);
        Intent open = App.next(issued);
        Activity theme = App.open(open);
        // Waits for the last tag, taken as a sign that the picker's lists have loaded.
        App.waitFor(() -> text(theme, tags[tags.length - 1]) != null);
        for (String tag : tags) {
            click(theme, text(theme, tag));
        }
        click(theme, R.id.ll_right_tv);
        // Confirming with valid tags finishes the picker. Its result code and intent are then
        // delivered to the publish screen.
        assertTrue(theme.isFinishing());
        shadowOf(issued).receiveResult(open, shadowOf(theme).getResultCode(), shadowOf(theme).getResultIntent());
    }

    /** Signs in, opens the special zone and the class with that title. */
    private static Activity openSpecial(String title) throws Exception {
        Activity zone = App.clickOpen(App.signIn(), R.id.ll_curriculum_review);
        App.waitFor(() -> text(zone, title) != null);
        Activity details = App.open(clickRow(zone, title));
        // Waits for a comment known to be on the 家务小能手 class before returning.
        App.waitFor(() -> text(details, "叠得很整齐！") != null);
        return details;
    }

    /** Types the keyword into the search box and presses enter. */
    private static void search(Activity a, String word) throws InterruptedException {
        EditText box = a.findViewById(R.id.ed_search);
        box.setText(word);
        // Only a key-down of Enter is sent, and that is what starts the search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        App.waitFor(() -> true);
    }

    /** Clicks the strip item (ll_item) showing the text and returns the activity it started. */
    private static Intent clickItem(Activity a, String part) throws InterruptedException {
        View v = text(a, part);
        // Climbs to the ll_item ancestor. If the text is not shown, v is null and this throws.
        while (v.getId() != R.id.ll_item) {
            v = (View) v.getParent();
        }
        v.performClick();
        return App.next(a);
    }

    private static void click(Activity a, View v) throws InterruptedException {
        v.performClick();
        // The condition is already true, so the wait only lets pending work run.
        App.waitFor(() -> true);
    }

    /** Adapter position of the row showing the text, or -1. */
    private static int position(Activity a, String part) {
        // Returns -1 when no row shows the text.
        if (text(a, part) == null) {
            return -1;
        }
        View row = row(a, part);
        // The position comes from the parent RecyclerView's adapter, not from the order of
        // children on screen.
        return ((RecyclerView) row.getParent()).getChildAdapterPosition(row);
    }

    /** Types into the open InputDialog and sends. */
    private static void send(String text) throws InterruptedException {
        // The input dialog is the latest one shown.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
        App.waitFor(() -> true);
    }

    /** Clicks a view and lets the looper run (ButterKnife drops a click until it has). */
    private static void click(Activity a, int id) throws InterruptedException {
        click(a, a.findViewById(id));
    }

    /** A file on the device, as the picker hands it over. */
    private static LocalMedia media(String name, int type, String mime) throws IOException {
        // The file is written under the app's cache dir with the given name. Its bytes are the
        // same whatever media type is passed.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), Base64.getDecoder().decode(PNG));
        return new LocalMedia(f.getPath(), 0, type, mime);
    }

}
