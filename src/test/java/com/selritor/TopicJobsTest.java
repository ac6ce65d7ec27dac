/*
 * Robolectric tests that walk a signed-in student through topic courses: the course list, details,
 * enrolment, activity steps, materials, discussion, tasks and self-assessment. Each test clicks
 * through real screens, waits for their background loads, and then checks the toasts, the intents
 * started, the tab titles and the backend store. The store is both seeded before screens load and
 * read afterwards to prove what the screens sent. Picture picks and device documents are preset
 * through static fields before the click that opens the picker. The helpers at the end open a
 * course, expand a stage, read tab titles and choose drop-down rows.
 */
package com.selritor;

import static com.selritor.App.PNG;
import static com.selritor.App.click;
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
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selritor.common.PDFActivity;
import com.selritor.fundamental.CurriculumActivity;
import com.selritor.fundamental.activity.ClassroomDetailsActivity;
import com.selritor.fundamental.activity.ClassroomSubmitActivity;
import com.selritor.fundamental.activity.DatabaseActivity;
import com.selritor.fundamental.activity.WorkDetailsActivity;
import com.selritor.study.activity.CertificateActivity;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.study.activity.HomeworkDetailActivity;
import com.selritor.study.activity.ProcessCommentActivity;
import com.selritor.study.activity.ProcessNormalActivity;
import com.selritor.study.grade.activity.Msg_InfoActivity;
import com.selritor.study.grade.activity.MyWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/** J22-J27: topic courses, from the study tab's 课表 entry (a tall screen, so every row is laid out). */
@Config(qualifiers = "h2000dp")
public class TopicJobsTest extends AppTest {
    /**
     * Backend store for the current test; rows added here are what screens later load, and rows
     * the screens submit are read back from here.
     */
    private Store store;

    /**
     * Runs before each test so the field always points at the store of that test's backend.
     */
    @Before
    public void keepStore() throws Exception {
        store = App.backend().store(); // (App.backend() resets, so only here, at the start)
    }

    /**
     * Covers list contents, the extras passed to an unjoined course, the four-tab layout before
     * joining, and solo enrolment.
     */
    @Test
    public void j22MyTopicClassesDetailsAndEnrolAlone() throws Exception {
        Activity list = App.clickOpen(App.signIn(), R.id.ll_curriculum);
        assertTrue(list instanceof CurriculumActivity);
        App.waitFor(() -> text(list, "设计一个鸟窝") != null);
        assertNotNull(text(list, "校园植物大调查"));
        assertNotNull(text(list, "完成度 100%")); // the finished topic, its one task handed in

        // Clicking a course the student has not joined must pass its topic and course ids and
        // joined=false, which the details screen uses to hide the joined-only tabs.
        Intent intent = clickRow(list, "家乡的老街");
        assertEquals(ClassroomDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("topicId", 0));
        assertEquals(2, intent.getIntExtra("courseId", 0));
        assertFalse(intent.getBooleanExtra("joined", true));
        Activity details = App.open(intent);
        App.waitFor(() -> text(details, "12课时") != null);
        assertNotNull(text(details, "王老师"));
        assertEquals(Arrays.asList("课题详情", "目标与内容", "学习材料", "课题评价"), tabs(details));

        // The enrol button starts the enrolment screen for this course; solo enrolment finishes it
        // with result code 101.
        details.findViewById(R.id.enroll).performClick();
        Intent enrol = App.next(details);
        assertEquals(2, enrol.getIntExtra("courseId", 0));
        Activity enrolment = App.open(enrol);
        enrolment.findViewById(R.id.submitEnroll).performClick();
        App.waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(enrolment.isFinishing());
        assertEquals(101, shadowOf(enrolment).getResultCode());
        // Solo enrolment adds exactly one member, the signed-in student.
        assertEquals(1, members(2).size());

        // The result is fed back by hand; code 101 makes the details screen reload as joined,
        // adding 讨论 and 作业 and hiding the enrol button.
        shadowOf(details).receiveResult(enrol, 101, null);
        App.waitFor(() -> tabs(details).contains("作业"));
        assertEquals(Arrays.asList("课题详情", "目标与内容", "学习材料", "讨论", "课题评价", "作业"), tabs(details));
        assertEquals(View.GONE, details.findViewById(R.id.enroll).getVisibility());
    }

    /**
     * Checks paging: the first page holds 10 finished topics, and a second page still arrives once
     * after a failed request.
     */
    @Test
    public void j22FinishedTopicsComePageByPageWithoutRepeats() throws Exception {
        // Eleven are added here; together with the already-seeded finished topic that makes the 12
        // the paging assertions count on.
        for (int i = 0; i < 11; i++) { // 12 finished topics for the class: pages of 10 and 2
            JsonObject c = new JsonObject();
            c.addProperty("topicId", 3);
            c.add("classIds", new JsonParser().parse("[1]"));
            c.addProperty("status", "1");
            store.add("topicCourses", c);
        }
        Activity list = App.clickOpen(App.signIn(), R.id.ll_curriculum);
        XRecyclerView rows = list.findViewById(R.id.XRecyclerView);
        int chrome = 2; // the refresh header and the load-more footer
        // 2 + 2 + 10 = 14 rows: the chrome, the two other rows on the list, and the first finished
        // page of 10.
        App.waitFor(() -> rows.getAdapter().getItemCount() == chrome + 2 + 10);
        // The next request to this path fails once, so the first load-more attempt gets no page.
        App.failOnce("veedu-api/course/student/getCloseCourseList"); // a failed page is asked for again
        // A scroll on the fully laid-out list triggers load-more; the wait below lets the failed
        // request finish before scrolling again.
        rows.onScrolled(0, 10);
        App.waitFor(() -> App.running() == 0);
        rows.onScrolled(0, 10);
        App.waitFor(() -> rows.getAdapter().getItemCount() > chrome + 12);
        // The exact count of 16 shows that the retried second page added its 2 rows once and
        // nothing was repeated.
        assertEquals(chrome + 2 + 12, rows.getAdapter().getItemCount());
    }

    /**
     * Team enrolment checks each required field in turn, is refused when a chosen member is
     * already enrolled, then succeeds.
     */
    @Test
    public void j22TeamEnrolmentAsksForEachStep() throws Exception {
        Activity details = openCourse("家乡的老街");
        details.findViewById(R.id.enroll).performClick();
        Activity enrolment = App.open(App.next(details));
        enrolment.findViewById(R.id.team_content).performClick();
        App.waitFor(() -> enrolment.findViewById(R.id.commitEnroll) != null);

        // The validation order is student, then school before grade can open, then team name; each
        // empty step shows its own toast.
        click(enrolment, R.id.commitEnroll);
        assertEquals("请选择学生!", ShadowToast.getTextOfLatestToast());
        click(enrolment, R.id.ll_grade);
        assertEquals("请选择学校!", ShadowToast.getTextOfLatestToast());
        // School, grade and class must be picked in this order, since each list depends on the one
        // before.
        pick(enrolment, R.id.ll_school, "实验小学");
        pick(enrolment, R.id.ll_grade, "三年级");
        pick(enrolment, R.id.ll_class, "(1)班");
        App.waitFor(() -> text(enrolment, "小刚") != null);
        assertNull(text(enrolment, "小明")); // the one enrolling leads the team, not listed
        ((CheckBox) text(enrolment, "小红")).setChecked(true);
        click(enrolment, R.id.commitEnroll);
        assertEquals("请输入团队名称!", ShadowToast.getTextOfLatestToast());

        ((EditText) enrolment.findViewById(R.id.enroll_f_team)).setText("植物小队");
        JsonObject enrolled = new JsonObject(); // 小红 has enrolled on her own meanwhile: the server refuses
        enrolled.addProperty("courseId", 2);
        enrolled.addProperty("userId", 11);
        // store.add gives the row an id, which is read back below to remove it.
        store.add("courseMembers", enrolled);
        click(enrolment, R.id.commitEnroll);
        // On refusal the screen stays open, so the same form can be sent again once the conflict
        // is gone.
        assertTrue(App.waitFor(() -> "小红已报名该课程".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(enrolment.isFinishing());
        store.remove("courseMembers", enrolled.get("id").getAsLong());
        click(enrolment, R.id.commitEnroll);
        App.waitFor(enrolment::isFinishing);
        assertEquals(101, shadowOf(enrolment).getResultCode());
        // Both members, the leader and 小红, must carry the id of the one new team row.
        JsonObject team = store.first("courseTeams", "teamName", "植物小队");
        List<JsonObject> joined = members(2);
        assertEquals(2, joined.size());
        for (JsonObject m : joined) {
            assertEquals(team.get("id").getAsString(), m.get("teamId").getAsString());
        }
    }

    /**
     * A vote step: the chosen option is stored as the answer and, after a reload, shows as checked
     * and disabled with no publish button.
     */
    @Test
    public void j23ActivityProcessVoteIsStoredAndShownAgain() throws Exception {
        Activity details = openCourse("校园植物大调查");
        assertEquals("活动流程", tabs(details).get(1));
        // Clicking the first step of stage 0 passes its process id and the stage position 0 to the
        // step screen.
        Intent intent = openStep(details, "准备阶段", "选择调查区域");
        assertEquals(ProcessNormalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(101, intent.getIntExtra("processId", 0));
        assertEquals(0, intent.getIntExtra("inFatherPosition", -1));
        Activity step = App.open(intent);
        App.waitFor(() -> text(step, "操场周边") != null);

        text(step, "操场周边").performClick();
        step.findViewById(R.id.release).performClick();
        App.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The answer row is keyed by the activity id as a string, 101 here.
        assertEquals("操场周边", store.first("activityAnswers", "activityId", "101").get("answer").getAsString());
        // the step is loaded again: the choice shows as handed in
        assertTrue(App.waitFor(() -> text(step, "操场周边") != null && !text(step, "操场周边").isEnabled()));
        assertTrue(((RadioButton) text(step, "操场周边")).isChecked());
        assertEquals(View.GONE, step.findViewById(R.id.release).getVisibility());
    }

    /**
     * A discussion speech is published and appears among the speeches; the next step is a paper
     * whose choice and text answers are stored together.
     */
    @Test
    public void j23DiscussionSpeechesAndAPaperWithItsSubmitRow() throws Exception {
        Activity details = openCourse("校园植物大调查");
        Activity discussion = App.open(openStep(details, "实施阶段", "小组讨论"));
        App.waitFor(() -> discussion.findViewById(R.id.answer) != null);
        ((EditText) discussion.findViewById(R.id.answer)).setText("银杏，叶子形状特别。");
        // The adapter instance is kept so the wait below can tell when publishing has replaced it
        // with a reloaded list.
        Object shown = ((RecyclerView) discussion.findViewById(R.id.processRecyclerView)).getAdapter();
        discussion.findViewById(R.id.release).performClick();
        App.waitFor(() -> ((RecyclerView) discussion.findViewById(R.id.processRecyclerView)).getAdapter() != shown);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        discussion.findViewById(R.id.jumpToOther).performClick();
        Activity speeches = App.open(App.next(discussion));
        assertTrue(speeches instanceof ProcessCommentActivity);
        assertNotNull(text(speeches, "发言(2)"));
        assertNotNull(text(speeches, "银杏，叶子形状特别。"));

        // 下一步 on the discussion opens the next step; there the blank paper is rejected before the
        // two answers are given.
        text(discussion, "下一步").performClick();
        Activity paper = App.open(App.next(discussion));
        App.waitFor(() -> text(paper, "扇形") != null);
        paper.findViewById(R.id.release).performClick();
        assertEquals("未作答！", ShadowToast.getTextOfLatestToast());
        text(paper, "扇形").performClick();
        App.find(paper.findViewById(R.id.processRecyclerView), EditText.class).setText("光合");
        paper.findViewById(R.id.release).performClick();
        // Two answers for activity 104, one for the choice and one for the text field.
        App.waitFor(() -> store.where("activityAnswers", "activityId", "104").size() == 2);
        assertTrue(App.waitFor(() -> text(paper, "扇形") != null && !text(paper, "扇形").isEnabled()));
        assertTrue(((RadioButton) text(paper, "扇形")).isChecked());
        assertEquals("光合", App.find(paper.findViewById(R.id.processRecyclerView), EditText.class).getText().toString());
    }

    /**
     * Materials route by type: a folder opens a file list, a PDF opens the PDF viewer, a PNG opens
     * the web view, and a video opens course details.
     */
    @Test
    public void j24StudyMaterialsOpenByType() throws Exception {
        Activity details = openCourse("校园植物大调查");
        App.waitFor(() -> text(details, "观察记录方法") != null);
        Intent folder = clickRow(details, "观察记录方法");
        assertEquals(DatabaseActivity.class.getName(), folder.getComponent().getClassName());
        Activity files = App.open(folder);
        assertNotNull(text(files, "植物观察记录表.pdf"));
        Intent pdf = clickRow(files, "植物观察记录表.pdf");
        assertEquals(PDFActivity.class.getName(), pdf.getComponent().getClassName());
        // Only the end of each URL is checked, so the test does not depend on the server's host
        // and port.
        assertTrue(pdf.getStringExtra("pdfUrl").endsWith("/files/doc1.pdf"));
        Intent picture = clickRow(files, "校园平面图.png");
        assertEquals(MyWebViewActivity.class.getName(), picture.getComponent().getClassName());
        assertTrue(picture.getStringExtra("content_url").endsWith("/files/cover1.png"));

        // The video row passes ids and its URL as strings, with isFromDatabase set to true.
        Intent video = clickRow(details, "趣味电路 第1讲");
        assertEquals(CourseDetailsActivityNew.class.getName(), video.getComponent().getClassName());
        assertEquals("10", video.getStringExtra("videoId"));
        assertEquals("1", video.getStringExtra("id"));
        assertTrue(video.getBooleanExtra("isFromDatabase", false));
        assertTrue(video.getStringExtra("url").endsWith("/files/video1.mp4"));
    }

    /**
     * Replying to a teacher's comment, posting a remark with a picture, opening that picture, and
     * deleting the student's own remark.
     */
    @Test
    public void j25DiscussionReplyReviewWithPictureAndDelete() throws Exception {
        Activity details = openCourse("校园植物大调查");
        App.waitFor(() -> text(details, "好的，老师！") != null);
        View teachers = row(details, "注意叶脉的纹路");
        // The teacher's comment has no delete icon; the student's own remark below has one.
        assertEquals(View.GONE, teachers.findViewById(R.id.iv_delete_comment).getVisibility());
        teachers.performClick();
        // Clicking a comment row opens a reply dialog, fetched as the latest shown dialog.
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.et_comment)).setText("我带了放大镜。");
        reply.findViewById(R.id.tv_send).performClick();
        App.waitFor(() -> text(details, "我带了放大镜。") != null);
        assertEquals("回复成功! ", ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.discuss_btn).performClick();
        Intent write = App.next(details);
        assertEquals(1, write.getIntExtra("courseId", 0));
        Activity remark = App.open(write);
        // Sets the picture that the next pick will return, before the click that opens the picker.
        PictureSelector.nextResult = Collections.singletonList(picture("yezi.png"));
        click(remark, R.id.img_select_picture);
        ((EditText) remark.findViewById(R.id.et_content)).setText("我们找到了三种叶子。");
        click(remark, R.id.remark_send_iv);
        App.waitFor(remark::isFinishing);
        assertEquals(101, shadowOf(remark).getResultCode());
        // Code 101 returned to the details screen makes it reload the discussion so the new remark
        // appears.
        shadowOf(details).receiveResult(write, 101, null);
        App.waitFor(() -> text(details, "我们找到了三种叶子。") != null);

        View mine = row(details, "我们找到了三种叶子。");
        ((ViewGroup) mine.findViewById(R.id.mMultiImageView)).getChildAt(0).performClick();
        Intent image = App.next(details);
        assertEquals(Msg_InfoActivity.class.getName(), image.getComponent().getClassName());
        String url = image.getStringArrayListExtra("data").get(0);
        assertTrue(url, url.contains("/files/images/"));

        mine.findViewById(R.id.iv_delete_comment).performClick();
        // Deletion waits for the confirm dialog's right button; only after that is the remark
        // removed from the screen and the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.utils_confirm_dialog_right).performClick();
        App.waitFor(() -> text(details, "我们找到了三种叶子。") == null);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.all("courseReviews").size());
    }

    /**
     * A task is submitted with one chosen document and one picture; both files must be reachable
     * at their stored URLs, and the submission then shows in the list.
     */
    @Test
    public void j26TaskSubmittedWithADocumentAndAPictureThenShown() throws Exception {
        Activity details = openCourse("校园植物大调查");
        ((TabLayout) details.findViewById(R.id.bottom_tabLayout)).getTabAt(5).select();
        App.waitFor(() -> text(details, "提交植物观察照片") != null);
        Intent task = clickRow(details, "提交植物观察照片");
        assertEquals(WorkDetailsActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(1, task.getIntExtra("courseTaskItemId", 0));
        Activity work = App.open(task);
        App.waitFor(() -> text(work, "小红") != null); // a classmate's achievement
        Activity submit = App.clickOpen(work, R.id.tv_work_details_submit);
        assertTrue(submit instanceof ClassroomSubmitActivity);

        // Robolectric denies permissions unless they are granted, so storage access is granted
        // before the pickers are used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "植物档案.pdf");
        Files.write(doc.toPath(), "%PDF-1.4 档案".getBytes(StandardCharsets.UTF_8));
        // The path must be set before the provider is registered under the media store authority,
        // so the file list's query returns this document.
        Documents.path = doc.getPath();
        Robolectric.setupContentProvider(Documents.class, MediaStore.AUTHORITY);
        submit.findViewById(R.id.item_file).performClick();
        Intent choose = App.next(submit);
        Activity select = App.open(choose);
        App.waitFor(() -> text(select, "植物档案") != null);
        ((CheckBox) row(select, "植物档案").findViewById(R.id.isSelect)).setChecked(true);
        select.findViewById(R.id.submit_file).performClick();
        // Robolectric does not pass results between activities, so the chooser's code 200 and its
        // result intent are handed to the submit screen by hand.
        assertEquals(200, shadowOf(select).getResultCode());
        shadowOf(submit).receiveResult(choose, 200, shadowOf(select).getResultIntent());
        PictureSelector.nextResult = Collections.singletonList(picture("yinxing.png"));
        submit.findViewById(R.id.item_image).performClick();
        App.waitFor(() -> true);
        ((EditText) submit.findViewById(R.id.edit_work)).setText("银杏的叶子像扇子。");
        submit.findViewById(R.id.submit_btn).performClick();
        App.waitFor(submit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject mine = store.first("courseAchievements", "description", "银杏的叶子像扇子。");
        // Two files are stored: the document and the picture.
        assertEquals(2, mine.getAsJsonArray("achievementFileList").size());
        for (JsonElement f : mine.getAsJsonArray("achievementFileList")) {
            String url = f.getAsJsonObject().get("filePath").getAsString();
            // Reading at least one byte from each stored URL shows that the upload really reached
            // the server.
            try (InputStream in = new URL(url).openStream()) { // uploaded through Qiniu's SDK to the stand-in
                assertTrue(url, in.read() >= 0);
            }
        }
        // Reopening the same task intent reloads it; the student's own submission now appears and
        // opens the homework details with both file and image parts shown.
        Activity again = App.open(task);
        App.waitFor(() -> text(again, "小明") != null);
        Intent shown = clickRow(again, "小明");
        assertEquals(HomeworkDetailActivity.class.getName(), shown.getComponent().getClassName());
        Activity achievement = App.open(shown);
        App.waitFor(() -> achievement.findViewById(R.id.fileContent).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, achievement.findViewById(R.id.imageContent).getVisibility());
        assertEquals("小明", ((TextView) achievement.findViewById(R.id.homeworkStudent)).getText().toString());
    }

    /**
     * Self-assessment needs text for every item; ratings are stored doubled, the radar receives a
     * derived score, and the report leads to a certificate.
     */
    @Test
    public void j27SelfAssessmentRadarAndCertificate() throws Exception {
        Activity details = openCourse("校园植物大调查");
        App.waitFor(() -> text(details, "合作交流") != null);
        click(details, R.id.button_selfAssessment);
        Intent self = App.next(details);
        assertEquals(1, self.getIntExtra("courseId", 0));
        Activity form = App.open(self);
        App.waitFor(() -> text(form, "合作交流") != null);
        form.findViewById(R.id.self_commit).performClick();
        // Items are checked in order, so the first empty one is named.
        assertEquals("请输入第1条自评.", ShadowToast.getTextOfLatestToast());

        String[] texts = {"我记录了五种植物。", "我和同伴分工拍照。"};
        for (int i = 0; i < 2; i++) {
            View item = row(form, i == 0 ? "观察能力" : "合作交流");
            ((RatingBar) item.findViewById(R.id.rat)).setRating(4);
            ((EditText) item.findViewById(R.id.edit_assessment)).setText(texts[i]);
        }
        RecyclerView list = form.findViewById(R.id.assessment_recycleView);
        // Rebinding every row must not lose typed text, so input has to be kept per item and not
        // only in the views.
        list.getAdapter().notifyDataSetChanged(); // rows bound again keep their input
        App.waitFor(() -> true);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Binding row 0's holder to item 1 must show item 1's text; it is then bound back to 0 so
        // the picture click below reaches the right item.
        list.getAdapter().bindViewHolder(first, 1); // a recycled row shows the item it is bound to
        assertEquals(texts[1], ((EditText) first.itemView.findViewById(R.id.edit_assessment)).getText().toString());
        list.getAdapter().bindViewHolder(first, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PictureSelector.nextResult = Collections.singletonList(picture("jilu.png"));
        row(form, "观察能力").findViewById(R.id.item_image).performClick(); // evidence for the first item only
        App.waitFor(() -> true);
        form.findViewById(R.id.self_commit).performClick();
        App.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> scores = store.all("evaluationScores");
        assertEquals(2, scores.size());
        // A rating of 4 is stored as score 8; the first score row also carries the uploaded
        // picture's path.
        assertEquals(8, scores.get(0).get("score").getAsInt());
        assertTrue(scores.get(0).get("filePath").getAsString().endsWith(".png"));

        click(details, R.id.button_watchAssessment);
        Activity watch = App.open(App.next(details));
        App.waitFor(() -> text(watch, "我和同伴分工拍照。") != null);
        Intent radar = App.clickOpen(watch, R.id.watch_radar).getIntent();
        assertEquals(3f, radar.getFloatExtra("studentScore", 0), 0.01f); // 8 and 8: 8 / 2 = 4, less 1
        Activity report = App.open(radar);
        assertNotNull(text(report, "《校园植物大调查》"));
        Activity certificate = App.clickOpen(report, R.id.jumpToCer);
        assertTrue(certificate instanceof CertificateActivity);
        assertNotNull(text(certificate, "小明同学："));
        // Opening the certificate screen records one certificate in the store.
        App.waitFor(() -> store.all("certificates").size() == 1);
    }

    /**
     * The upload token fetch fails once; the screen reports it, and a later commit with a picture
     * fails with a message instead of saving scores.
     */
    @Test
    public void aFailedUploadTokenIsToldAndTheUploadFailsOpenly() throws Exception {
        Activity details = openCourse("校园植物大调查");
        App.waitFor(() -> text(details, "合作交流") != null);
        // Set before the form opens, since the form asks for the upload token as it loads.
        App.failOnce("education/api/biz/gl/v1/videos/getToken.htm");
        click(details, R.id.button_selfAssessment);
        Activity form = App.open(App.next(details));
        assertTrue(App.waitFor(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast())));
        App.waitFor(() -> text(form, "合作交流") != null);
        for (String item : new String[]{"观察能力", "合作交流"}) {
            ((EditText) row(form, item).findViewById(R.id.edit_assessment)).setText("记录" + item);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PictureSelector.nextResult = Collections.singletonList(picture("jilu.png"));
        row(form, "观察能力").findViewById(R.id.item_image).performClick();
        App.waitFor(() -> true);
        form.findViewById(R.id.self_commit).performClick();
        assertTrue(App.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast())));
        // The progress dialog is closed after the failure and no score rows are saved.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(store.all("evaluationScores").isEmpty());
    }

    /**
     * Each screen rejects empty input with its own toast, and the radar link is hidden while
     * nothing has been assessed.
     */
    @Test
    public void emptyInputGetsTheScreensOwnMessage() throws Exception {
        Activity details = openCourse("校园植物大调查");
        details.findViewById(R.id.discuss_btn).performClick();
        Activity remark = App.open(App.next(details));
        click(remark, R.id.remark_send_iv);
        assertEquals("请输入要评论的内容", ShadowToast.getTextOfLatestToast());

        click(details, R.id.button_watchAssessment); // nothing assessed yet: no radar report
        Activity watch = App.open(App.next(details));
        App.waitFor(() -> text(watch, "合作交流") != null);
        assertEquals(View.GONE, watch.findViewById(R.id.watch_radar).getVisibility());

        ((TabLayout) details.findViewById(R.id.bottom_tabLayout)).getTabAt(5).select();
        App.waitFor(() -> text(details, "完成植物档案") != null);
        Activity work = App.open(clickRow(details, "完成植物档案"));
        Activity submit = App.clickOpen(work, R.id.tv_work_details_submit);
        submit.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入作业内容!", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity select = App.clickOpen(submit, R.id.item_file); // no document on the device
        App.waitFor(() -> select.findViewById(R.id.noRes).getVisibility() == View.VISIBLE);
        select.findViewById(R.id.submit_file).performClick();
        assertEquals("请选择需要上传的文件", ShadowToast.getTextOfLatestToast());
        // The store counts stay at the seeded one review and two achievements, so none of the
        // empty attempts wrote anything.
        assertTrue(store.all("courseReviews").size() == 1 && store.all("courseAchievements").size() == 2);
    }

    // ---- helpers ----

    /** Signs in, opens 课表 and the topic class with that title; returns its detail screen. */
    private static Activity openCourse(String title) throws Exception {
        // Each call signs in again and starts from the study tab.
        Activity list = App.clickOpen(App.signIn(), R.id.ll_curriculum);
        App.waitFor(() -> text(list, title) != null);
        Activity details = App.open(clickRow(list, title));
        // More than one tab means the details have loaded, since tabs are only added after the
        // course data arrives.
        App.waitFor(() -> tabs(details).size() > 1);
        return details;
    }

    /** On the 活动流程 tab: opens the stage and clicks the step; returns what it started. */
    private static Intent openStep(Activity details, String stage, String step) throws Exception {
        App.waitFor(() -> text(details, stage) != null);
        View row = text(details, stage);
        // The stage title sits inside nested views; this climbs to the direct child of the list,
        // the stage row, which holds the drop button.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Expanding the stage adds its steps to the list, and the wait below lets them appear
        // before clicking.
        row.findViewById(R.id.drop).performClick();
        App.waitFor(() -> text(details, step) != null);
        return clickRow(details, step);
    }

    /**
     * Returns the bottom tab titles in order; the list is empty if the screen has no tab layout or
     * no tabs yet.
     */
    private static List<String> tabs(Activity details) {
        List<String> out = new ArrayList<>();
        TabLayout tabs = details.findViewById(R.id.bottom_tabLayout);
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    /** Who is enrolled in the course, as the stand-in holds it. */
    private List<JsonObject> members(int courseId) {
        // The course id is matched as a string, as stored rows hold it that way.
        return store.where("courseMembers", "courseId", String.valueOf(courseId));
    }

    private static PopupWindow popup() {
        // Read through the application's shadow, which tracks the latest popup window shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the drop-down under the view and picks the row with that text. */
    private static void pick(Activity a, int id, String row) throws InterruptedException {
        click(a, id);
        App.waitFor(() -> popup() != null && popup().isShowing());
        View content = popup().getContentView();
        // The popup content is measured and laid out by hand, 1000 wide and at most 2000 high, so
        // its rows have a size and can be found and clicked.
        content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1000, content.getMeasuredHeight());
        View v = text(content, row);
        assertNotNull(row, v);
        // Climbs from the text to the enclosing ll_item row, the view that takes the click.
        while (v.getId() != R.id.ll_item) {
            v = (View) v.getParent();
        }
        v.performClick();
        App.waitFor(() -> true);
    }

    /** A picture file on the device, as the picker hands it over. */
    private static LocalMedia picture(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes the PNG bytes from App to a cache file, so the picked picture is a real image
        // file that can be uploaded.
        Files.write(f.toPath(), Base64.getDecoder().decode(PNG));
        // The picture has duration 0, an image type and the image/png mime type.
        return new LocalMedia(f.getPath(), 0, PictureMimeType.ofImage(), "image/png");
    }

    /** The device's media store, holding one document: what SelectFileActivity lists. */
    public static class Documents extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider itself; tests set it before
         * registering.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Whatever the query asks, the cursor has the requested columns and one row whose
            // first two values are the file path and the title.
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(new Object[]{path, "植物档案"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is used by the file list; the other operations return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
