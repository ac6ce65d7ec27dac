/*
 * Robolectric tests for homework and quizzes: tasks the class is assigned, homework attached to a
 * courseware, and practice quizzes with scoring, a history and a book of wrong answers. Each test
 * signs in, opens screens by clicking text, and checks what the screens show and what the
 * backend's store saved. Rows are read by id inside the activity's XRecyclerView via App.texts,
 * and openRow clicks a text and opens the Intent that click started. settle waits until
 * App.running() reports no open request, and is called before reading screens that load data. quiz
 * and answer play a whole quiz through its questions, its answer sheet and its submission.
 */
package com.selritor;

import static com.selritor.App.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selritor.practice.activity.JobSubmissionActivity;
import com.selritor.practice.activity.JobSubmissionDetailsActivity;
import com.selritor.practice.activity.StudentsJobSubmissionActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** J28-J30: assigned homework, homework on a courseware, practice quizzes. */
@Config(qualifiers = "h2000dp")
public class HomeworkJobsTest extends AppTest {

    @Test
    public void j28DoAndHandInAssignedHomework() throws Exception {
        // The store handle is kept so that what the submission saved can be read directly
        // afterwards.
        Store store = App.backend().store();
        MainActivity home = App.signIn();
        // Waiting for home's requests first keeps them from mixing with the task list's loading.
        settle();
        Activity tasks = App.clickOpen(home, R.id.ll_job_submission);
        assertEquals(JobSubmissionActivity.class, tasks.getClass());
        // the labour-technology tab, first grade of the strip: the class's tasks, newest first
        assertTrue(App.waitFor(() -> rows(tasks, R.id.tv_title).size() == 4));
        assertEquals(Arrays.asList("缝一颗纽扣", "给家里的绿植浇水", "学做一道家常菜", "整理自己的书包"), rows(tasks, R.id.tv_title));

        // An unanswered task opens the submission screen with the pending type.
        Activity work = openRow(tasks, "整理自己的书包");
        assertEquals(StudentsJobSubmissionActivity.TYPE_PENDING, work.getIntent().getStringExtra("type"));
        settle();
        assertTrue(texts(work, R.id.tv_job_requirements).get(0).startsWith("作业要求：把书本和文具分类放好"));
        ((EditText) work.findViewById(R.id.ed_content)).setText("按课本、练习本、文具分成三格。");
        // The picture is queued as the picker's next result before the taps that open the picker,
        // so the screen receives this file without any real picking.
        PictureSelector.nextResult = Collections.singletonList(picture(work));
        work.findViewById(R.id.img_pictures).performClick();
        // An always-true wait gives the screen a pass to react between the two picker taps.
        App.waitFor(() -> true);
        work.findViewById(R.id.img_select_picture).performClick();
        settle();
        work.findViewById(R.id.ll_commit).performClick();
        // A successful commit closes the screen, so the wait on isFinishing marks the end of the
        // upload and save.
        assertTrue(App.waitFor(work::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject answer = store.first("questionTaskAnswers", "taskId", "1");
        assertEquals("按课本、练习本、文具分成三格。", answer.get("content").getAsString());
        // imageUrls must point under /files/images/, so the picked file has been uploaded and not
        // just kept as a local path.
        assertTrue(answer.get("imageUrls").getAsString().contains("/files/images/"));

        // the list again (tapping the grade reloads it): the task now waits for the teacher
        click(tasks, "三年级");
        // Index 3 is the fourth row, which in the newest-first order above is 整理自己的书包.
        assertTrue(App.waitFor(() -> rows(tasks, R.id.tv_type).get(3).equals("等待老师评价")));
        Activity details = openRow(tasks, "整理自己的书包");
        assertEquals(JobSubmissionDetailsActivity.class, details.getClass());
        // Once answered, the same row opens the details screen with type "2" instead of the
        // submission screen.
        assertEquals("2", details.getIntent().getStringExtra("type"));
        assertTrue(App.waitFor(() -> "小明".equals(texts(details, R.id.tv_student_name).get(0))));
        assertEquals("三年级(1)班", texts(details, R.id.tv_grade).get(0));
    }

    @Test
    public void j28TabsRedoAndTheHandInRules() throws Exception {
        Store store = App.backend().store();
        MainActivity home = App.signIn();
        settle();
        Activity tasks = App.clickOpen(home, R.id.ll_job_submission);
        assertTrue(App.waitFor(() -> rows(tasks, R.id.tv_title).size() == 4));
        // Only one of the four rows shows a score, that of the task already graded.
        assertEquals(Arrays.asList("优"), rows(tasks, R.id.tv_score));
        Activity graded = openRow(tasks, "给家里的绿植浇水");
        assertTrue(App.waitFor(() -> texts(graded, R.id.tv_content).equals(Arrays.asList("提交内容：每天给绿萝浇一次水，新长出了两片叶子。")) && texts(graded, R.id.tv_score).equals(Arrays.asList("老师评价：优"))));

        // a task to redo: empty text is refused by the screen, a new answer goes back to the
        // teacher; the row, still shown as to redo, can't be handed in a second time
        Activity redo = openRow(tasks, "缝一颗纽扣");
        // A task sent back opens with the redo type, so the same submission screen accepts a new
        // answer.
        assertEquals(StudentsJobSubmissionActivity.TYPE_TOFILLDO, redo.getIntent().getStringExtra("type"));
        redo.findViewById(R.id.ll_commit).performClick();
        // The empty check is made by the screen itself, so the toast is there at once, without a
        // wait.
        assertEquals("作业内容不能为空", ShadowToast.getTextOfLatestToast());
        App.waitFor(() -> true);
        // Two passes: the first submits on the redo screen already open and succeeds; the second
        // opens the row again and is refused because the answer is waiting for the teacher. After
        // each pass answer 3 must have status "2".
        for (String expected : new String[]{"提交成功", "作业已提交，请等待老师评价"}) {
            Activity work = expected.equals("提交成功") ? redo : openRow(tasks, "缝一颗纽扣");
            ((EditText) work.findViewById(R.id.ed_content)).setText("重新缝好了，针脚更整齐。");
            work.findViewById(R.id.ll_commit).performClick();
            settle();
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
            assertEquals("2", store.get("questionTaskAnswers", 3).get("status").getAsString());
        }

        // the other subject tab lists that subject's tasks only
        tasks.findViewById(R.id.tv_information_technology).performClick();
        assertTrue(App.waitFor(() -> texts(tasks, R.id.tv_title).contains("用画图软件画一幅画")));
        assertEquals(Arrays.asList("信息技术/三年级"), texts(tasks, R.id.tv_course_grade));
    }

    @Test
    public void j29CoursewareHomeworkHandedInAndClassmatesWork() throws Exception {
        Store store = App.backend().store();
        MainActivity home = App.signIn();
        // withText looks at every view whatever its visibility and returns null while the text is
        // absent, so it can serve as a wait condition.
        assertTrue(App.waitFor(() -> withText(home.getWindow().getDecorView(), "水墨画入门") != null));
        Activity course = openRow(home, "水墨画入门");
        settle();
        TabLayout tabs = App.find(course.getWindow().getDecorView(), TabLayout.class);
        // The tab is found by its title, not its position; if more than one tab had that title,
        // the last match would be the one selected.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("知识点".equals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        assertTrue(App.waitFor(() -> texts(course, R.id.tv_work_list_title).size() == 2));
        // One count per homework row, in list order: one classmate has handed in the first, nobody
        // the second.
        assertEquals(Arrays.asList("1  人提交作业", "0  人提交作业"), texts(course, R.id.tv_work_list_number));

        Activity work = openRow(course, "临摹一幅水墨小鸡");
        settle();
        assertEquals("水墨画入门", texts(work, R.id.tv_work_detail_title).get(0));
        // The detail repeats the count from the list, "已经提交1人", before this user hands in.
        assertEquals("已经提交1人", texts(work, R.id.tv_work_detail_submitNumber).get(0));
        Activity classmate = openRow(work, "小红");
        assertEquals("我用了浓墨画眼睛和爪子，淡墨画身体。", texts(classmate, R.id.tv_students_work_content).get(0));

        // The submit screen is opened from the detail screen, so the detail stays underneath it
        // and can be checked after the submission closes.
        Activity submit = App.clickOpen(work, R.id.tv_work_detail_submitWorkBtn);
        ((EditText) submit.findViewById(R.id.et_submit_work_content)).setText("小鸡的绒毛用了淡墨。");
        submit.findViewById(R.id.tv_submit_work_ok).performClick();
        assertTrue(App.waitFor(submit::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // both the detail and the course's list reload on the event the submission posts
        assertTrue(App.waitFor(() -> "已经提交2人".equals(texts(work, R.id.tv_work_detail_submitNumber).get(0))));
        // The new submission is listed before the earlier one, so the user's own name comes first.
        assertTrue(App.waitFor(() -> texts(work, R.id.tv_user_name).equals(Arrays.asList("小明", "小红"))));
        assertTrue(App.waitFor(() -> texts(course, R.id.tv_work_list_number).indexOf("2  人提交作业") == 0));
        // The answer is looked up by userId "1", the signed-in user listed as 小明 above.
        assertEquals("小鸡的绒毛用了淡墨。", store.first("coursewareHomeworksAnswers", "userId", "1").get("content").getAsString());
    }

    @Test
    public void j29TeacherCoursewareHomeworkAndTheSubmitRules() throws Exception {
        MainActivity home = App.signIn();
        Activity list = App.clickOpen(home, R.id.ll_teachers_share);
        assertTrue(App.waitFor(() -> withText(list.getWindow().getDecorView(), "种子发芽观察") != null));
        Activity course = openRow(list, "种子发芽观察");
        assertTrue(App.waitFor(() -> texts(course, R.id.tv_work_list_title).size() == 1));
        Activity work = openRow(course, "记录种子发芽的教学设计");
        settle();
        assertEquals("种子发芽观察", texts(work, R.id.tv_work_detail_title).get(0));
        Activity empty = App.clickOpen(work, R.id.tv_work_detail_submitWorkBtn);
        empty.findViewById(R.id.tv_submit_work_ok).performClick();
        // An empty text is refused before any request, so nothing is stored and the count below
        // stays at one.
        assertEquals("请输入作业内容", ShadowToast.getTextOfLatestToast());
        // handing in twice keeps one submission, the latest
        for (String text : new String[]{"先观察再记录。", "分三步：浸种、播种、每天记录。"}) {
            // Each pass waits first so that the previous submit screen has finished before the
            // button is clicked again.
            App.waitFor(() -> true);
            Activity submit = App.clickOpen(work, R.id.tv_work_detail_submitWorkBtn);
            ((EditText) submit.findViewById(R.id.et_submit_work_content)).setText(text);
            submit.findViewById(R.id.tv_submit_work_ok).performClick();
            settle();
        }
        // After two hand-ins the count is still 1, so the second one replaced the first instead of
        // adding a record.
        assertTrue(App.waitFor(() -> "已经提交1人".equals(texts(work, R.id.tv_work_detail_submitNumber).get(0))));
        assertTrue(App.waitFor(() -> texts(course, R.id.tv_work_list_number).equals(Arrays.asList("1  人提交作业"))));
        Activity mine = openRow(work, "小明");
        // The stored content is the text of the second pass.
        assertEquals("分三步：浸种、播种、每天记录。", texts(mine, R.id.tv_students_work_content).get(0));

        // a courseware not bought: its homework is shown without the submit button
        Activity paid = openRow(home, "趣味电路");
        assertTrue(App.waitFor(() -> texts(paid, R.id.tv_work_list_title).size() == 1));
        Activity unpaid = openRow(paid, "画出一个简单串联电路");
        // The homework of a courseware not bought is shown, but its submit button is GONE.
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_work_detail_submitWorkBtn).getVisibility());
    }

    @Test
    public void j30PracticeQuizScoredThenWrongAnswers() throws Exception {
        MainActivity home = App.signIn();
        settle();
        Activity zone = App.clickOpen(home, R.id.ll_curriculum_review);
        Activity courses = App.clickOpen(zone, R.id.ll_labor_technology);
        // The labour-technology entry opens the course list with id "12".
        assertEquals("12", courses.getIntent().getStringExtra("id"));
        assertTrue(App.waitFor(() -> rows(courses, R.id.tv_title).size() == 2));
        // The topic counts end with five spaces, and assertEquals needs them matched exactly.
        assertEquals(Arrays.asList("共2道单选题，1道多选题     ", "共1道单选题，1道多选题     "), rows(courses, R.id.tv_topic_number));
        assertEquals(Arrays.asList("未完成", "未完成"), rows(courses, R.id.tv_type));

        // One pick per question: a single option for each of the first two, and two options joined
        // by a comma for the multiple choice.
        Activity result = quiz(courses, "认识常用工具", "螺丝刀", "锤子", "固定好木料,戴好手套");
        // two of three right: the play is scored from the answers given
        assertEquals("2", texts(result, R.id.tv_correct_number).get(0));
        // Two right out of three gives 2 / 3 × 100 = 66.666..., shown as 66.67, followed by the
        // time taken.
        assertTrue(texts(result, R.id.tv_details).get(0).startsWith("共3道，答对2道，正确率66.67，用时"));

        Activity analysis = App.clickOpen(result, R.id.tv_ok);
        settle();
        // The analysis lists only the question answered wrongly.
        assertEquals(Arrays.asList("题目：测量木板的长度用什么工具？"), texts(analysis, R.id.tv_the_title));
        assertEquals("题目：卷尺可以测量长度。", texts(analysis, R.id.tv_content).get(0));
        Activity card = App.clickOpen(analysis, R.id.ll_right_img);
        // The answer card opened from the analysis is checked through its tv_select texts and the
        // quiz title.
        assertEquals(Arrays.asList("2"), texts(card, R.id.tv_select));
        assertEquals("认识常用工具", texts(card, R.id.tv_title_type).get(0));

        // two single choices in a row answered with the same letter (A) both count
        Activity computing = App.clickOpen(zone, R.id.ll_information_technology);
        assertTrue(App.waitFor(() -> rows(computing, R.id.tv_title).size() == 1));
        result = quiz(computing, "电脑基础知识", "Ctrl+C", "打开文件");
        // Both answers count even though both are the option in the same position, so one
        // question's pick must not be carried over to the next.
        assertTrue(texts(result, R.id.tv_details).get(0).startsWith("共2道，答对2道"));
    }

    @Test
    public void j30ScoringHistoryAndWrongAnswerBook() throws Exception {
        MainActivity home = App.signIn();
        settle();
        Activity zone = App.clickOpen(home, R.id.ll_curriculum_review);
        Activity courses = App.clickOpen(zone, R.id.ll_labor_technology);
        assertTrue(App.waitFor(() -> rows(courses, R.id.tv_title).size() == 2));
        // all right: nothing to analyse
        Activity result = quiz(courses, "厨房安全小知识", "盖上锅盖", "关闭开关,检查是否熄火");
        // The trailing seconds are removed with a regex so that the check does not depend on how
        // long the play took; 2 of 2 gives 100.0.
        assertEquals("共2道，答对2道，正确率100.0，用时", texts(result, R.id.tv_details).get(0).replaceAll("\\d+秒$", ""));
        result.findViewById(R.id.tv_ok).performClick();
        // With no wrong answers, tv_ok only shows a toast and opens no analysis.
        assertEquals("无错题", ShadowToast.getTextOfLatestToast());
        // a multiple choice half right and a question left open both count as wrong
        result = quiz(courses, "认识常用工具", "螺丝刀", "", "固定好木料");
        assertEquals("共3道，答对1道，正确率33.33，用时", texts(result, R.id.tv_details).get(0).replaceAll("\\d+秒$", ""));

        Activity again = App.clickOpen(zone, R.id.ll_labor_technology);
        // After a play, both quizzes in the list show as done.
        assertTrue(App.waitFor(() -> rows(again, R.id.tv_type).equals(Arrays.asList("已完成", "已完成"))));
        Activity review = openRow(again, "认识常用工具");
        settle();
        // The reopened quiz starts at its first of three questions.
        assertEquals("1/3", texts(review, R.id.tv_number).get(0));
        Activity history = App.clickOpen(again, R.id.ll_course_history);
        assertTrue(App.waitFor(() -> rows(history, R.id.tv_title_type).size() == 2));
        // The history is newest first, with totals 3 and 2 and right answers 1 and 2 for each
        // play.
        assertEquals(Arrays.asList("认识常用工具", "厨房安全小知识"), rows(history, R.id.tv_title_type));
        assertEquals(Arrays.asList("3", "2"), rows(history, R.id.tv_total));
        assertEquals(Arrays.asList("1", "2"), rows(history, R.id.tv_Answer_number));

        // the book keeps the wrong answers of the latest play; one taken out is gone
        Activity book = App.clickOpen(again, R.id.ll_wrong_topic);
        assertTrue(App.waitFor(() -> rows(book, R.id.tv_title_type).equals(Arrays.asList("认识常用工具"))));
        // The book holds two wrong questions, the second and third of the latest play.
        assertEquals("2道", rows(book, R.id.tv_number).get(0));
        Activity wrong = openRow(book, "2道");
        settle();
        assertEquals("题目：测量木板的长度用什么工具？", texts(wrong, R.id.tv_the_title).get(0));
        wrong.findViewById(R.id.ll_right_img).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting the wrong question shown moves the screen on to the next one instead of closing
        // it.
        assertEquals("题目：使用锯子时要注意哪些？", texts(wrong, R.id.tv_the_title).get(0));
        Activity book2 = App.clickOpen(again, R.id.ll_wrong_topic);
        // A newly opened book shows one wrong question left, so the deletion was stored.
        assertTrue(App.waitFor(() -> rows(book2, R.id.tv_number).equals(Arrays.asList("1道"))));
    }

    // ---- helpers ----

    /** Plays the quiz of that row (options of a question joined by ","; "" leaves one open) and hands it in. */
    private static Activity quiz(Activity courses, String title, String... picks) throws Exception {
        Activity quiz = openRow(courses, title);
        settle();
        // An empty pick is mapped to no options because "".split(",") returns one empty string,
        // which would look for an option with empty text.
        for (String p : picks) answer(quiz, p.isEmpty() ? new String[0] : p.split(","));
        // The tv_next on the last question starts the answer sheet, so App.next(quiz) is the
        // sheet's Intent.
        Activity sheet = App.open(App.next(quiz));
        Activity result = App.clickOpen(sheet, R.id.tv_submit);
        // Waiting lets the submission's request finish before the caller reads the result screen.
        settle();
        return result;
    }

    /** Picks the options with those texts on the question shown, then goes to the next one. */
    private static void answer(Activity quiz, String... options) throws InterruptedException {
        for (String o : options) {
            ((View) withText(quiz.getWindow().getDecorView(), o).getParent()).findViewById(R.id.tv_select).performClick();
            App.waitFor(() -> true);
        }
        // tv_next is clicked after every question, the last one included, which moves the play on
        // to the answer sheet.
        quiz.findViewById(R.id.tv_next).performClick();
        App.waitFor(() -> true);
    }

    /** Runs the main looper until no request to the stand-in is under way. */
    private static void settle() throws InterruptedException {
        // The second wait, with an always-true condition, gives callbacks posted by the finished
        // requests a turn before the caller reads the screen.
        App.waitFor(() -> App.running() == 0);
        App.waitFor(() -> true);
    }

    /** The texts of the shown views with that id in the rows of the activity's (first) list. */
    private static List<String> rows(Activity a, int id) {
        // findViewById returns the first view with that id, so only the first list is read when a
        // screen has several.
        return texts(a.findViewById(R.id.XRecyclerView), id);
    }

    /** Clicks the view showing that text (or the clickable row around it). */
    private static void click(Activity a, String text) {
        // Unlike the first file's helper, this lookup ignores visibility, so it can also match a
        // text that is hidden.
        View v = withText(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The click goes to the nearest view with a click listener, such as a list row around the
        // text.
        v.performClick();
    }

    /** Clicks that row and returns the activity it started, opened. */
    private static Activity openRow(Activity a, String text) throws Exception {
        click(a, text);
        // The Intent started by the click is opened as an activity and handed back for the next
        // steps.
        return App.open(App.next(a));
    }

    private static View withText(View v, String text) {
        // The search is depth-first and stops at the first exact match, so duplicate texts resolve
        // to the one earliest in layout order.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A small picture file as the picker hands it over (compressed copy). */
    private static LocalMedia picture(Activity a) throws Exception {
        File f = new File(a.getCacheDir(), "pick.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            // The Base64 bytes are decoded with flag 0, the DEFAULT mode, and written to pick.png
            // in the activity's cache dir.
            o.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0));
        }
        LocalMedia m = new LocalMedia(f.getPath(), 0, 1, "image/png");
        // The compressed path is set to the same file, so code that reads the compressed copy
        // finds the file written above.
        m.setCompressPath(f.getPath());
        return m;
    }
}
