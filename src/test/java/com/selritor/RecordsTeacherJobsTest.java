/*
 * Robolectric UI tests that sign in and drive the app through watch history, the learning process,
 * offline downloads, teachers' shared courses and teacher reviews. They check both the rows on
 * screen and what the backend store or the disk holds afterwards. Most lookups go through rows(),
 * which takes the first RecyclerView in the window, and texts(), which reads one view id per row.
 * screen() limits a lookup to the hosted fragment. Download records and the download folder last
 * for the whole process, so clearDownloads() runs before the download tests and again after every
 * test. The Gate interceptor holds one file's request so that a download can be caught while it is
 * still running.
 */
package com.selritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.selritor.dialog.SpinnerListDialog;
import com.selritor.entity.PlayVideoParams;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.model.CourseBuyInfo;
import com.selritor.mvp.net.impl.WorkApiImpl;
import com.selritor.person.activity.OfflineCachingActivity;
import com.selritor.practice.activity.LearningProcessActivity;
import com.selritor.study.activity.CacheManagementActivity;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.study.activity.PlayLocalVideoActivity;
import com.selritor.study.activity.TheTeacherEvaluationActivity;
import com.selritor.study.activity.WatchTheHistoryActivity;
import com.selritor.study.grade.activity.GoumaiKejianActivity;
import com.selritor.teacher.activity.TeacherCourseDetailsActivity;
import com.selritor.teacher.activity.TeacherCourseListActivity;
import com.selritor.utils.SPUtils;
import com.selritor.utils.StorageUtils;
import com.selritor.utils.view.DanmakuVideoPlayer;
import com.selritor.utils.view.OkDownloadUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** J18 learning records, J19 offline downloads, J20 teachers' shared courseware, J21 teacher reviews. */
@Config(qualifiers = "w360dp-h760dp")
public class RecordsTeacherJobsTest extends AppTest {

    /**
     * Two plays are recorded before the history screen opens, so the list has exactly two rows to
     * check, open and delete.
     */
    @Test
    public void j18WatchHistoryOpensACourseAndDeletesTheSelectedRows() throws Exception {
        Backend backend = App.backend();
        MainActivity home = App.signIn();
        // Sends 30 watched seconds for video 10 of course 1 through the same API call the player
        // uses, and returns only after the backend answers.
        played("1", "10", 30);
        played("2", "20", 40);
        Activity history = App.clickOpen(home, R.id.img_history);
        assertEquals(WatchTheHistoryActivity.class, history.getClass());
        // The history list loads asynchronously, so the test waits for both rows before it reads
        // their order.
        App.waitFor(() -> texts(history, R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("中式面点 第1讲", "趣味电路 第1讲"), texts(history, R.id.tv_title));
        // Both rows show the same length even though 30 and 40 seconds were watched, so this
        // column does not show the watched time.
        assertEquals(Arrays.asList("04:30", "04:30"), texts(history, R.id.tv_video_length_two));

        // Row 0 opens course "2", which was the course played last, so the history puts the newest
        // play first.
        rows(history).get(0).findViewById(R.id.ll_item_content).performClick();
        Intent course = App.next(history);
        assertEquals(CourseDetailsActivityNew.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("id"));

        // click() idles the main looper after each tap, so edit mode, select-all and delete each
        // take effect before the next tap.
        click(screen(history, R.id.ll_right_tv));
        assertEquals(View.VISIBLE, screen(history, R.id.ll_bottom).getVisibility());
        click(screen(history, R.id.ll_choose));
        click(screen(history, R.id.ll_bottom).findViewById(R.id.tv_delete));
        App.waitFor(() -> texts(history, R.id.tv_title).isEmpty());
        assertTrue(texts(history, R.id.tv_title).isEmpty());
        // The deletion also reaches the backend, which leaves the videoLogs collection empty.
        assertTrue(backend.store().all("videoLogs").isEmpty());
        // After the delete the right-hand label reads 编辑 again, which means the screen has left
        // edit mode.
        assertEquals("编辑", text(screen(history, R.id.tv_ll_right_tv)));
    }

    /**
     * With one play, the list has a day header row followed by one video row.
     */
    @Test
    public void j18LearningProcessGroupsTheVideosByDay() throws Exception {
        MainActivity home = App.signIn();
        played("3", "30", 50);
        click(home.findViewById(R.id.rb_practice));
        Activity process = App.clickOpen(home, R.id.ll_the_learning_process);
        assertEquals(LearningProcessActivity.class, process.getClass());
        App.waitFor(() -> texts(process, R.id.tv_video_title).size() == 1);
        // The header shows the day of the play in yyyy-MM-dd form, which is today because the play
        // was sent just above.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The first entry is the header's date. The video row also carries a shown tv_video_time,
        // but its text is empty.
        assertEquals(Arrays.asList(today, ""), texts(process, R.id.tv_video_time));
        assertEquals(Arrays.asList("水墨画入门 第1讲"), texts(process, R.id.tv_video_title));
        // Row 1 is the video row, because row 0 is the day header.
        rows(process).get(1).performClick();
        Intent course = App.next(process);
        assertEquals(CourseDetailsActivityNew.class.getName(), course.getComponent().getClassName());
        assertEquals("3", course.getStringExtra("id"));
    }

    /**
     * Downloads are checked from start to finish: cache all, pause and resume one item, delete a
     * row, play locally, then delete everything.
     */
    @Test
    public void j19DownloadFromACourseThenPauseResumeDeleteAndPlayInCacheManagement() throws Exception {
        clearDownloads();
        // Every request for video1.mp4 is held until gate.open is set. The course video therefore
        // stays in progress while the pdf finishes.
        Gate gate = new Gate("video1.mp4");
        // OkGo now sends all of its requests, downloads included, through the Gate.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(gate).build());
        try {
            // A finished download saved under another account is added first. The wait counts at
            // 135, 151 and 175 include it, and the account filter is tested against it.
            download(Robolectric.buildActivity(Activity.class).setup().get(), "13800000002", "video2.mp4", "别人的视频");
            MainActivity home = App.signIn();
            // The storage permissions are granted before the download popup is used.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            Activity detail = teacherCourse(home, "种子发芽观察");
            detail.findViewById(R.id.img_xiazai).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            popup.findViewById(R.id.tv_cache_all).performClick();
            // Two finished records mean the other account's video plus the pdf. The course video
            // is still held at the Gate.
            App.waitFor(() -> DownloadManager.getInstance().getFinished().size() == 2);
            popup.findViewById(R.id.ll_cache_management).performClick();
            Activity cache = App.open(App.next(detail));
            assertEquals(CacheManagementActivity.class, cache.getClass());
            App.waitFor(() -> texts(cache, R.id.tv_title).size() == 2);
            assertEquals(Arrays.asList("种子发芽观察.mp4", "发芽记录表.pdf"), texts(cache, R.id.tv_title));
            View video = rows(cache).get(0);
            View pdf = rows(cache).get(1);
            // Only the pdf row shows the finished marker, because the video has not finished.
            assertTrue(pdf.findViewById(R.id.ll_cache_ok).isShown());
            assertFalse(video.findViewById(R.id.ll_cache_ok).isShown());

            // Tapping the state icon pauses the held download. Gate checks for cancellation, so
            // the blocked request ends with an IOException instead of hanging.
            video.findViewById(R.id.img_right_type).performClick();
            App.waitFor(() -> "暂停中".equals(text(video.findViewById(R.id.tv_cache_type))));
            assertEquals("暂停中", text(video.findViewById(R.id.tv_cache_type)));
            // The gate opens before the resume tap, so the restarted request goes through and the
            // record count reaches 3.
            gate.open = true;
            video.findViewById(R.id.img_right_type).performClick();
            App.waitFor(() -> DownloadManager.getInstance().getFinished().size() == 3);
            App.waitFor(() -> rows(cache).get(0).findViewById(R.id.ll_cache_ok).isShown());
            assertTrue(rows(cache).get(0).findViewById(R.id.ll_cache_ok).isShown());

            String pdfPath = DownloadManager.getInstance().getAll().get(2).filePath;
            // The pdf is saved in the folder of the signed-in account, not the other account's
            // folder.
            assertTrue(pdfPath.contains("/13800000001/"));
            assertTrue(new File(pdfPath).exists());
            // A row's own delete removes both the row and the file on disk.
            rows(cache).get(1).findViewById(R.id.tv_delete).performClick();
            App.waitFor(() -> texts(cache, R.id.tv_title).size() == 1);
            assertEquals(Arrays.asList("种子发芽观察.mp4"), texts(cache, R.id.tv_title));
            assertFalse(new File(pdfPath).exists());

            rows(cache).get(0).findViewById(R.id.ll_item_content).performClick();
            Intent play = App.next(cache);
            assertEquals(PlayLocalVideoActivity.class.getName(), play.getComponent().getClassName());
            String videoPath = ((PlayVideoParams) play.getSerializableExtra("PlayVideoParams")).getVideoUrl();
            // The local file matches, byte for byte, a fresh copy fetched from the server by
            // bytes().
            assertTrue(Arrays.equals(bytes("video1.mp4"), Files.readAllBytes(new File(videoPath).toPath())));
            Activity player = App.open(play);
            // The local player is given the same path that the cache screen passed in
            // PlayVideoParams.
            assertEquals(videoPath, ((StandardGSYVideoPlayer) player.findViewById(R.id.mStandardGSYVideoPlayer)).getUrl());

            click(screen(cache, R.id.ll_right_tv)); // 编辑, 全选, 删除 after a row's own delete
            click(screen(cache, R.id.ll_choose));
            click(screen(cache, R.id.ll_bottom).findViewById(R.id.tv_delete));
            App.waitFor(() -> texts(cache, R.id.tv_title).isEmpty());
            assertEquals(1, DownloadManager.getInstance().getAll().size()); // another account's download is kept
            assertTrue(new File(DownloadManager.getInstance().getAll().get(0).filePath).exists());
            // Bulk delete removes the video file as well, while the other account's file stays.
            assertFalse(new File(videoPath).exists());
        } finally {
            // Runs in finally, so the Gate is taken off OkGo even when an assertion fails.
            OkGo.getInstance().setOkHttpClient(null);
        }
    }

    @Test
    public void j19FinishedDownloadsOfThisUserInOfflineCachingAndTheCacheFolder() throws Exception {
        clearDownloads();
        Activity device = Robolectric.buildActivity(Activity.class).setup().get();
        // Two accounts download on the same device. Only the signed-in account's download should
        // be counted and listed.
        download(device, "13800000002", "video1.mp4", "别人的视频");
        download(device, "13800000001", "video2.mp4", "纸飞机的秘密");
        // Mounted external storage lets the storage summary and the download folder resolve.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity home = App.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(home.findViewById(R.id.rb_person));
        // The cache count on the person tab is 1, because only the signed-in account's single
        // finished download counts.
        App.waitFor(() -> "1".equals(text(home.findViewById(R.id.tv_cache_size))));
        assertEquals("1", text(home.findViewById(R.id.tv_cache_size)));
        home.findViewById(R.id.ll_cache).performClick();
        Intent opened = App.next(home);
        Activity offline = App.open(opened);
        assertEquals(OfflineCachingActivity.class, offline.getClass());
        App.waitFor(() -> texts(offline, R.id.tv_title).size() == 1);
        assertEquals(Arrays.asList("纸飞机的秘密.mp4"), texts(offline, R.id.tv_title));
        // The actual text is passed as the failure message, so a mismatch shows what was on
        // screen.
        assertTrue(text(screen(offline, R.id.tv_storage)), text(screen(offline, R.id.tv_storage)).matches("总空间.+/剩余.+"));

        rows(offline).get(0).findViewById(R.id.ll_item_content).performClick();
        String path = ((PlayVideoParams) App.next(offline).getSerializableExtra("PlayVideoParams")).getVideoUrl();
        // Files are saved under the package folder, then the account's folder, and are named after
        // the download title.
        assertTrue(path.endsWith("/com.selritor/13800000001/纸飞机的秘密.mp4"));
        rows(offline).get(0).findViewById(R.id.tv_delete).performClick();
        App.waitFor(() -> texts(offline, R.id.tv_title).isEmpty());
        assertFalse(new File(path).exists());
        offline.finish();
        // Finishing the offline screen does not deliver a result here, so the result is fed to
        // home by hand. That makes home reload the count, which drops to 0.
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, null);
        App.waitFor(() -> "0".equals(text(home.findViewById(R.id.tv_cache_size))));
        assertEquals("0", text(home.findViewById(R.id.tv_cache_size)));

        Activity settings = App.clickOpen(home, R.id.rel_settings);
        settings.findViewById(R.id.rel_cache_path).performClick();
        // Picking built-in storage sets the label, and the account's download folder then sits
        // under the external storage root.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_built_in_storage_space).performClick();
        assertEquals("机身存储", text(settings.findViewById(R.id.tv_cache_path)));
        assertEquals(Environment.getExternalStorageDirectory() + "/com.selritor/13800000001/",
                StorageUtils.getCurrentUserDownloadFolder(settings));
    }

    @Test
    public void j20TeacherCoursesByNewestHottestAndGradeThenTheirDetail() throws Exception {
        MainActivity home = App.signIn();
        Activity list = App.clickOpen(home, R.id.ll_teachers_share);
        assertEquals(TeacherCourseListActivity.class, list.getClass());
        App.waitFor(() -> texts(list, R.id.tv_item_course_list_name).size() == 3);
        assertEquals(Arrays.asList("家庭小电路", "纸飞机的秘密", "种子发芽观察"), texts(list, R.id.tv_item_course_list_name));
        // In the default order the prices read 8币, 5币 and 免费, matching the three courses.
        assertEquals(Arrays.asList("8币", "5币", "免费"), texts(list, R.id.tv_item_course_list_tollStatus));

        // filter2 is the sort drop-down and filter1 is the grade drop-down. clickText taps an
        // entry of whichever one is open.
        list.findViewById(R.id.include_course_list_filter2).performClick();
        clickText(list, "最热");
        App.waitFor(() -> texts(list, R.id.tv_item_course_list_name).indexOf("纸飞机的秘密") == 0);
        assertEquals(Arrays.asList("纸飞机的秘密", "家庭小电路", "种子发芽观察"), texts(list, R.id.tv_item_course_list_name));
        list.findViewById(R.id.include_course_list_filter1).performClick();
        clickText(list, "五年级");
        // The 五年级 filter leaves one course, and 全部 brings back all three.
        App.waitFor(() -> texts(list, R.id.tv_item_course_list_name).size() == 1);
        assertEquals(Arrays.asList("家庭小电路"), texts(list, R.id.tv_item_course_list_name));
        list.findViewById(R.id.include_course_list_filter1).performClick();
        clickText(list, "全部");
        App.waitFor(() -> texts(list, R.id.tv_item_course_list_name).size() == 3);

        // Row 0 opens id 102, 纸飞机的秘密, so the 最热 order still holds after the grade filter is reset.
        rows(list).get(0).performClick();
        Intent open = App.next(list);
        assertEquals("102", open.getStringExtra("id"));
        Activity detail = App.open(open);
        // The detail screen is ready once its two file rows, a video and a pdf, are listed.
        App.waitFor(() -> texts(detail, R.id.tv_title).size() == 2);
        assertEquals("#纸飞机的秘密", text(detail.findViewById(R.id.tv_type_class)));
        assertEquals("已学习36人", text(detail.findViewById(R.id.tv_study_number)));
        TabLayout tabs = detail.findViewById(R.id.pages_tab_layout);
        assertEquals(Arrays.asList("视频课程", "课程简介", "评价", "作业"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString(), tabs.getTabAt(3).getText().toString()));
        assertEquals(Arrays.asList("纸飞机的秘密.mp4", "折纸步骤.pdf"), texts(detail, R.id.tv_title));

        // not bought yet: nothing plays or downloads, the buy bar leads to J12's purchase screen
        rows(detail).get(0).findViewById(R.id.ll_item).performClick();
        App.waitFor(() -> "课程未购买，只可观看免费视频".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("课程未购买，只可观看免费视频", ShadowToast.getTextOfLatestToast());
        // The course is not bought, so tapping the video sets no URL on the player.
        assertNull(((DanmakuVideoPlayer) detail.findViewById(R.id.mDanmakuVideoPlayer)).getUrl());
        detail.findViewById(R.id.img_xiazai).performClick();
        assertEquals("视频需购买后才可下载", ShadowToast.getTextOfLatestToast());
        ViewGroup pages = detail.findViewById(R.id.pages_view_pager);
        // The pay bar sits in the first page of the view pager.
        pages.getChildAt(0).findViewById(R.id.tv_pay).performClick();
        Intent buy = App.next(detail);
        assertEquals(GoumaiKejianActivity.class.getName(), buy.getComponent().getClassName());
        CourseBuyInfo info = (CourseBuyInfo) buy.getSerializableExtra("entityid");
        assertEquals("102", info.getCourseId());
        // The purchase screen receives course 102 at price 5.0, which matches the 5币 shown in the
        // list.
        assertEquals(5.0, info.getPrice(), 0);
    }

    @Test
    public void j20PlayAVideoSendDanmakuShareAndOpenAFile() throws Exception {
        Backend backend = App.backend();
        clearDownloads();
        MainActivity home = App.signIn();
        // 种子发芽观察 is the free course, so its video plays without buying.
        FragmentActivity detail = (FragmentActivity) teacherCourse(home, "种子发芽观察");
        DanmakuVideoPlayer player = detail.findViewById(R.id.mDanmakuVideoPlayer);
        rows(detail).get(0).findViewById(R.id.ll_item).performClick();
        App.waitFor(() -> player.getUrl() != null);
        // The player streams the video from the server's files path.
        assertTrue(player.getUrl().endsWith("/files/video1.mp4"));
        assertEquals("种子发芽观察.mp4", text(detail.findViewById(R.id.tv_title)));

        player.findViewById(R.id.send_danmaku).performClick();
        View dialog = dialog(detail).getDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.tv_dialog_send_danmaku).performClick();
        // Empty danmaku text is rejected with a toast before anything is sent.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.send_dialog_danmaku)).setText("好看");
        dialog.findViewById(R.id.tv_dialog_send_danmaku).performClick();
        App.waitFor(() -> !backend.store().all("videosBarrages").isEmpty());
        JsonObject danmaku = backend.store().all("videosBarrages").get(0);
        assertEquals("好看", danmaku.get("content").getAsString());
        // The saved barrage carries the course id 101 as topicId and the video id 1.
        assertEquals("101", danmaku.get("topicId").getAsString());
        assertEquals("1", danmaku.get("vediosId").getAsString());

        detail.findViewById(R.id.img_zhuanfa).performClick();
        // A condition that is already true, used so pending work runs and the share dialog
        // fragment exists.
        App.waitFor(() -> true);
        dialog(detail).getDialog().findViewById(R.id.share_platforms_wechat).performClick();
        // The test expects the WeChat share to end with a toast containing 取消.
        App.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("取消"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("取消"));

        // Tapping the document row downloads it and then opens it with ACTION_VIEW as a pdf.
        rows(detail).get(1).findViewById(R.id.ll_item).performClick();
        Intent open = App.next(detail);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // clearDownloads() ran at the start of this test, so the only download record is this pdf.
        File file = new File(DownloadManager.getInstance().getAll().get(0).filePath);
        assertEquals("发芽记录表.pdf", file.getName());
        assertTrue(Arrays.equals(bytes("doc1.pdf"), Files.readAllBytes(file.toPath())));
    }

    @Test
    public void j21TeacherReviewsListThenDetail() throws Exception {
        MainActivity home = App.signIn();
        Activity reviews = App.clickOpen(home, R.id.ll_teachers);
        assertEquals(TheTeacherEvaluationActivity.class, reviews.getClass());
        App.waitFor(() -> texts(reviews, R.id.tv_title).size() == 3);
        assertEquals(Arrays.asList("探究报告怎么写", "劳动课上的安全提示", "如何带孩子做好种植观察"), texts(reviews, R.id.tv_title));
        // Reviews are listed in the order shown, and the first one's date is checked as written.
        assertEquals("2024-05-03", texts(reviews, R.id.tv_time).get(0));
        rows(reviews).get(1).performClick();
        Intent open = App.next(reviews);
        Activity detail = App.open(open);
        App.waitFor(() -> "劳动课上的安全提示".equals(text(detail.findViewById(R.id.tv_center_title))));
        assertEquals("劳动课上的安全提示", text(detail.findViewById(R.id.tv_center_title)));
        // The detail body goes into the WebView through loadDataWithBaseURL, and the test reads it
        // back from the shadow.
        String page = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("使用工具前先听老师讲解"));
    }

    // ---- helpers ----

    /** Study tab → teachers' sharing → the course with that title. */
    private static Activity teacherCourse(MainActivity home, String title) throws Exception {
        // Opens teachers' sharing and waits until all three courses have loaded before it looks up
        // the title.
        Activity list = App.clickOpen(home, R.id.ll_teachers_share);
        App.waitFor(() -> texts(list, R.id.tv_item_course_list_name).size() == 3);
        // If the title is not listed, indexOf gives -1 and get() throws, so the test fails here.
        rows(list).get(texts(list, R.id.tv_item_course_list_name).indexOf(title)).performClick();
        Activity detail = App.open(App.next(list));
        // Waits for at least one file row so the caller can tap rows at once.
        App.waitFor(() -> texts(detail, R.id.tv_title).size() > 0);
        return detail;
    }

    /** What the course screen sends after playing a video: the seconds watched. */
    private static void played(String courseId, String videoId, int seconds) throws Exception {
        // A one-element array lets the listener set the flag from inside the anonymous class.
        boolean[] done = new boolean[1];
        new WorkApiImpl().getPlayerLength(new DataListenerTag() {
            @Override
            public void onSuccess(String tag, int code, Object data) {
                done[0] = true;
            }

            @Override
            public void onError(String tag, int code, String error) {
                // Any backend error fails the test instead of leaving the wait to time out.
                throw new AssertionError(error);
            }
        }, courseId, videoId, seconds);
        App.waitFor(() -> done[0]);
    }

    /** A video cached (the course screen's download call) while the given account is the saved one. */
    private static void download(Activity activity, String phone, String file, String title) throws Exception {
        // The current saved account is kept, a different one is set for the download, and the
        // saved one is put back afterwards.
        String saved = (String) SPUtils.get(activity, "phone", "");
        SPUtils.put(activity, "phone", phone);
        // The download helper is initialised before sendRequest while the swapped account is
        // saved, so the file is filed under that account.
        OkDownloadUtils.getInit(activity);
        // The finished count is taken first, so the wait works however many downloads already
        // exist.
        int before = DownloadManager.getInstance().getFinished().size();
        OkDownloadUtils.sendRequest(System.getProperty("selritor.server") + "/files/" + file, title);
        App.waitFor(() -> DownloadManager.getInstance().getFinished().size() == before + 1);
        SPUtils.put(activity, "phone", saved);
    }

    /** Other test classes start without these downloads. */
    @After
    public void forgetDownloads() {
        // Runs after every test in this class, so later test classes find no download records.
        clearDownloads();
    }

    /** A fresh install: the download library keeps its records and folder for the whole process. */
    private static void clearDownloads() {
        // Each task is removed by its tag before the records are cleared, so no running task is
        // left behind.
        for (Progress p : DownloadManager.getInstance().getAll()) {
            OkDownload.getInstance().removeTask(p.tag);
        }
        DownloadManager.getInstance().clear();
        // The folder is reset to the download folder under external storage.
        OkDownload.getInstance().setFolder(Environment.getExternalStorageDirectory() + "/download/");
    }

    private static byte[] bytes(String file) throws IOException {
        // Uses a new plain OkHttpClient, so this copy of the file never passes through the Gate.
        okhttp3.Request get = new okhttp3.Request.Builder().url(System.getProperty("selritor.server") + "/files/" + file).build();
        try (Response r = new OkHttpClient().newCall(get).execute()) {
            return r.body().bytes();
        }
    }

    /** Holds the downloads of one file, as a slow network would, until opened (or cancelled). */
    private static final class Gate implements Interceptor {
        /**
         * The URL suffix that marks the requests to hold.
         */
        private final String file;
        /**
         * volatile, because the test thread sets it while a download thread keeps reading it.
         */
        volatile boolean open;

        Gate(String file) {
            this.file = file;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Checks every 20 ms. Requests whose URL does not end with the file name go through at
            // once.
            while (!open && chain.request().url().toString().endsWith(file)) {
                if (chain.call().isCanceled()) throw new IOException("Canceled");
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // intercept can only throw IOException, so an interrupt is wrapped in one.
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }
    }

    /** The dialog fragment shown last. */
    private static DialogFragment dialog(FragmentActivity activity) {
        // Idles first so pending fragment transactions are committed. The last DialogFragment in
        // the manager's list is returned, or null if there is none.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) last = (DialogFragment) f;
        }
        return last;
    }

    /** A view of the hosted fragment (its screen has its own title bar over the hidden shared one). */
    private static View screen(Activity activity, int id) {
        // Looks inside the fragment container, because the hidden shared title bar holds views
        // with the same ids.
        return activity.findViewById(R.id.fragment).findViewById(id);
    }

    /** Clicks and lets the looper run, so ButterKnife takes the next click too. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of the drop-down list that shows this text. */
    private static void clickText(Activity activity, String text) {
        // Idles so the drop-down dialog is showing. The matched text is then searched for inside
        // the SpinnerListDialog only.
        shadowOf(Looper.getMainLooper()).idle();
        View v = findText(App.find(activity.getWindow().getDecorView(), SpinnerListDialog.class), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
    }

    private static View findText(View v, String text) {
        // Searches depth-first for the first shown TextView whose text matches exactly. Returns
        // null if there is none.
        if (v instanceof TextView && text.equals(text((TextView) v)) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View v) {
        // Casts directly, so passing a view that is not a TextView throws ClassCastException.
        return ((TextView) v).getText().toString();
    }

    /** The item views of the first list on screen (without XRecyclerView's header and footer). */
    private static List<View> rows(Activity activity) {
        // Uses the first RecyclerView in the window and returns only its attached children.
        RecyclerView list = App.find(activity.getWindow().getDecorView(), RecyclerView.class);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Hidden children and XRecyclerView's refresh header and load-more footer are skipped,
            // so index 0 is the first item.
            if (row.getVisibility() == View.VISIBLE && App.find(row, com.jcodecraeer.xrecyclerview.ArrowRefreshHeader.class) == null
                    && App.find(row, com.jcodecraeer.xrecyclerview.LoadingMoreFooter.class) == null) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Texts of the visible views with that id inside the rows, in row order. */
    private static List<String> texts(Activity activity, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(activity)) {
            // A row that itself carries the id is used directly, and otherwise the view is looked
            // up inside the row.
            View v = row.getId() == id ? row : row.findViewById(id);
            // Hidden views are skipped, but shown views with empty text are still added as "".
            if (v instanceof TextView && v.isShown()) out.add(text(v));
        }
        return out;
    }
}
