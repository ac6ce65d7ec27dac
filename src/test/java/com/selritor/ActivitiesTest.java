/*
 * Builds a table that maps each activity's full class name to an Intent carrying the extras that
 * screen reads, then walks every activity the package manager lists for the app, opening each one
 * through Robolectric with its Intent. Each screen is set up, given time for replies to arrive,
 * and torn down. A failure becomes a line of text rather than an exception, so one broken screen
 * does not hide the others, and one assertion at the end reports them all. Every open call must
 * run before the loop, which looks screens up by name. A listed activity with no table entry
 * counts as a failure, while table entries the manifest lacks are never launched.
 */
package com.selritor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.selritor.base.address.AreaActivity;
import com.selritor.base.address.CityActivity;
import com.selritor.base.address.ProvinceActivity;
import com.selritor.common.AgreementActivity;
import com.selritor.common.PDFActivity;
import com.selritor.entity.ClassificationParams;
import com.selritor.entity.PlayVideoParams;
import com.selritor.entity.PracticeIssuedParams;
import com.selritor.entity.ToIndividualPostsParams;
import com.selritor.fundamental.CurriculumActivity;
import com.selritor.fundamental.activity.ClassroomDetailsActivity;
import com.selritor.fundamental.activity.ClassroomSubmitActivity;
import com.selritor.fundamental.activity.DatabaseActivity;
import com.selritor.fundamental.activity.EnrollActivity;
import com.selritor.fundamental.activity.PlayVideoActivity;
import com.selritor.fundamental.activity.RemarkActivity;
import com.selritor.fundamental.activity.SelectFileActivity;
import com.selritor.fundamental.activity.SpecialDetailsActivity;
import com.selritor.fundamental.activity.SpecialShapeActivity;
import com.selritor.fundamental.activity.UploadingActivity;
import com.selritor.fundamental.activity.WorkDetailsActivity;
import com.selritor.login.activity.FamilyAddressActivity;
import com.selritor.login.activity.ForgotPasswordActivity;
import com.selritor.login.activity.GuideActivity;
import com.selritor.login.activity.LoginActivity;
import com.selritor.login.activity.ModifyTheNameActivity;
import com.selritor.login.activity.PerfectInformationActivity;
import com.selritor.login.activity.RegisterActivity;
import com.selritor.login.activity.RegistrationAgreementActivity;
import com.selritor.login.activity.UpdataInfoEdittextActivity;
import com.selritor.login.activity.VideoViewActivity;
import com.selritor.mvp.model.CourseBuyInfo;
import com.selritor.mvp.model.JobSubmissionModelo;
import com.selritor.mvp.model.MakeSureTheOrderModel;
import com.selritor.mvp.model.OrderMessageModel;
import com.selritor.mvp.model.PersonInformationModel;
import com.selritor.mvp.model.RegisterModel;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.model.SelectAddressBean;
import com.selritor.mvp.model.StartingToWorkSelectModel;
import com.selritor.mvp.model.WorkDetailStudentListBean;
import com.selritor.mvp.model.WrongTopicAnalysisModel;
import com.selritor.person.activity.ChangeThePasswordActivity;
import com.selritor.person.activity.CoursesInOrderActivity;
import com.selritor.person.activity.HelpActivity;
import com.selritor.person.activity.IndividualPostsActivity;
import com.selritor.person.activity.ModifyThePhoneActivity;
import com.selritor.person.activity.MyCollectionActivity;
import com.selritor.person.activity.MyCourseActivity;
import com.selritor.person.activity.OfflineCachingActivity;
import com.selritor.person.activity.ProtectionAgreementActivity;
import com.selritor.person.activity.SettingActivity;
import com.selritor.person.activity.ShoppingCartActivity;
import com.selritor.person.activity.ToResetYourPasswordActivity;
import com.selritor.practice.activity.AnswerEndActivity;
import com.selritor.practice.activity.CourseActivity;
import com.selritor.practice.activity.CourseHistoryActivity;
import com.selritor.practice.activity.CurriculumReviewActivity;
import com.selritor.practice.activity.JobSharingActivity;
import com.selritor.practice.activity.JobSharingThemeActivity;
import com.selritor.practice.activity.JobSharingTypeActivity;
import com.selritor.practice.activity.JobSharingTypeSearchActivity;
import com.selritor.practice.activity.JobSubmissionActivity;
import com.selritor.practice.activity.JobSubmissionDetailsActivity;
import com.selritor.practice.activity.LearningProcessActivity;
import com.selritor.practice.activity.MyWrongTopicActivity;
import com.selritor.practice.activity.MyWrongTopicDetailsActivity;
import com.selritor.practice.activity.StartingToWorkActivity;
import com.selritor.practice.activity.StudentsJobSubmissionActivity;
import com.selritor.practice.activity.TheLastSheetActivity;
import com.selritor.practice.activity.WrongTopicAnalysisActivity;
import com.selritor.practice.activity.WrongTopicThisActivity;
import com.selritor.study.activity.CacheManagementActivity;
import com.selritor.study.activity.CertificateActivity;
import com.selritor.study.activity.CourseDetailsActivity;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.study.activity.CourseDetailsTwoActivity;
import com.selritor.study.activity.HomeworkDetailActivity;
import com.selritor.study.activity.MakeSureTheOrderActivity;
import com.selritor.study.activity.OrderMessageActivity;
import com.selritor.study.activity.OtherPeopleIsPostsDetailsActivity;
import com.selritor.study.activity.OthersHomePageActivity;
import com.selritor.study.activity.PayThePreferentialActivity;
import com.selritor.study.activity.PaymentOrderActivity;
import com.selritor.study.activity.PaymentOrderTwoActivity;
import com.selritor.study.activity.PlayLocalVideoActivity;
import com.selritor.study.activity.ProcessCommentActivity;
import com.selritor.study.activity.ProcessNormalActivity;
import com.selritor.study.activity.RadarActivity;
import com.selritor.study.activity.SelectCodeActivity;
import com.selritor.study.activity.SelfAssessmentActivity;
import com.selritor.study.activity.StudentSubmitWorkDialogActivity;
import com.selritor.study.activity.StudentsWorkDetailActivity;
import com.selritor.study.activity.StudySearchActivity;
import com.selritor.study.activity.TeacherStudentSubmitWorkDialogActivity;
import com.selritor.study.activity.TheTeacherEvaluationActivity;
import com.selritor.study.activity.ThumbUpListActivity;
import com.selritor.study.activity.WatchAssessmentActivity;
import com.selritor.study.activity.WatchTheHistoryActivity;
import com.selritor.study.activity.WorkDetailActivity;
import com.selritor.study.adapter.process.Comment;
import com.selritor.study.grade.activity.AddClassActivity;
import com.selritor.study.grade.activity.AddresseditActivity;
import com.selritor.study.grade.activity.BanjigonggaoActivity;
import com.selritor.study.grade.activity.ClassCommunityActivity;
import com.selritor.study.grade.activity.ClassCommunityDetailsActivity;
import com.selritor.study.grade.activity.Class_InfoActivity;
import com.selritor.study.grade.activity.Fabu_zhutiAcitivity;
import com.selritor.study.grade.activity.CommentActivity;
import com.selritor.study.grade.activity.GoumaiKejianActivity;
import com.selritor.study.grade.activity.MessageInfoActivity;
import com.selritor.study.grade.activity.MessageListActivity;
import com.selritor.study.grade.activity.Msg_InfoActivity;
import com.selritor.study.grade.activity.MyOrderActivity;
import com.selritor.study.grade.activity.MyOrderNewActivity;
import com.selritor.study.grade.activity.MyWebViewActivity;
import com.selritor.study.grade.activity.MyclasscommunityActivity;
import com.selritor.study.grade.activity.MycourseListActivity;
import com.selritor.study.grade.activity.PerfectActivity;
import com.selritor.study.grade.activity.StuffBuyActivity;
import com.selritor.study.grade.activity.StuffBuyNewActivity;
import com.selritor.study.grade.activity.StuffInfoActivity;
import com.selritor.study.grade.activity.StuffShoppingActivity;
import com.selritor.study.grade.activity.VipOpenActivity;
import com.selritor.study.grade.activity.WebViewActivity;
import com.selritor.study.grade.activity.XuexibigoumaiActivity;
import com.selritor.study.labor.activity.CourseListActivity;
import com.selritor.study.labor.activity.LaborTechnologyActivity;
import com.selritor.study.practice.activity.ClasesSelectThemActivity;
import com.selritor.study.practice.activity.InvestigationToExploreDetailsActivity;
import com.selritor.study.practice.activity.PracticeActivity;
import com.selritor.study.practice.activity.PracticeIssuedActivity;
import com.selritor.study.practice.activity.PracticeIssuedThemeActivity;
import com.selritor.study.practice.activity.PracticeSearchActivity;
import com.selritor.teacher.activity.TeacherCourseDetailsActivity;
import com.selritor.teacher.activity.TeacherCourseListActivity;
import com.selritor.teacher.activity.TeacherWorkDetailActivity;
import com.selritor.wxapi.WXEntryActivity;
import com.selritor.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every activity of the manifest opens, signed in, with the extras its caller
 * passes (jobs.md appendix C; screens nothing starts get the extras they read).
 */
public class ActivitiesTest extends AppTest {
    /**
     * Keyed by the fully qualified class name, the same form the package manager reports, so the
     * loop can look screens up directly. A second open of the same class replaces the earlier
     * Intent. The loop follows the manifest's order, not this map's.
     */
    private final Map<String, Intent> table = new LinkedHashMap<>();

    @Test
    public void everyManifestActivityOpens() throws Exception {
        // Signing in first saves the account, plays the launcher through its splash and opens the
        // home screen, so later screens find a signed-in user.
        App.signIn();
        // The server address comes from the property that App.backend() sets when it first starts
        // the server, so that must already have run; every file link below points at this server's
        // files path.
        String files = System.getProperty("selritor.server") + "/files/";
        // These shared fixtures are written in Gson's lenient form, with unquoted keys and
        // single-quoted strings, which fromJson accepts. Fields the text does not name keep
        // whatever value Gson's construction leaves them.
        SelectAddressBean province = json(SelectAddressBean.class, "{province:'北京市',province_id:'110000'}");
        SelectAddressBean city = json(SelectAddressBean.class, "{province:'北京市',province_id:'110000',city:'北京市',city_id:'110100'}");
        SearchProjectModel project = json(SearchProjectModel.class, "{cateViews:[{id:'11',name:'科学探究'},{id:'12',name:'劳动技术'}]}");
        RegisterModel account = json(RegisterModel.class, "{phone:'13800000001',nickName:'小明',parentName:'李女士',sex:'1',detailAddress:'和平里街道1号',prName:'北京市',ciName:'北京市',arName:'东城区'}");
        PersonInformationModel person = json(PersonInformationModel.class, "{partyView:{id:'1',nickName:'小明',parentName:'李女士',phone:'13800000001',sex:'1',profile:'" + files + "avatar1.png',belongSchool:'实验小学',blongClass:'1'}}");
        ToIndividualPostsParams posts = json(ToIndividualPostsParams.class, "{userId:'1',nickName:'小明',headUrl:'" + files + "avatar1.png'}");
        ClassificationParams theme = json(ClassificationParams.class, "{dept:'1',typeKey:'laborTechnology'}");
        // The posting screen is given the app's own Url constant, so it posts to the same address
        // the app uses.
        PracticeIssuedParams issue = json(PracticeIssuedParams.class, "{httpUrl:'" + com.selritor.mvp.net.Url.addJobSharing + "'}");
        PlayVideoParams video = json(PlayVideoParams.class, "{videoUrl:'" + files + "video1.mp4',videoThumbnailUrl:'test',localVideo:true}");
        MakeSureTheOrderModel cart = json(MakeSureTheOrderModel.class, "{cartItemViews:[{id:'1',name:'植物的一生',listPrice:9.9,videoQty:2}]}");

        // These calls only fill the table; nothing is launched until the loop. Extras follow the
        // class as alternating key and value arguments.
        open(VideoViewActivity.class);
        open(MainActivity.class);
        open(AreaActivity.class, "SelectAddressBean_S", city);
        open(CityActivity.class, "GET_WHAT", 3, "SelectAddressBean_S", province);
        open(ProvinceActivity.class, "GET_WHAT", 3);
        open(AgreementActivity.class, "title", "注册用户协议", "key", "leaderProtocol");
        open(PDFActivity.class, "pdfUrl", files + "doc1.pdf");
        open(CurriculumActivity.class);
        // The Java type of each value decides which Bundle putter open uses. For example, 1 goes
        // through putInt and true through putBoolean, so a screen that reads the key with a getter
        // of another type would not see it.
        open(ClassroomDetailsActivity.class, "topicId", 1, "courseId", 1, "joined", true);
        open(ClassroomSubmitActivity.class, "courseTaskItemId", 1);
        // This value is JSON text, so open stores it with putString rather than as an object.
        open(DatabaseActivity.class, "databaseBean", "{\"materialName\":\"资料\",\"materialDesc\":\"说明\",\"type\":1}");
        open(EnrollActivity.class, "courseId", 1);
        open(PlayVideoActivity.class, "videoUrl", files + "video1.mp4");
        open(RemarkActivity.class, "courseId", 1);
        open(SelectFileActivity.class);
        open(SpecialDetailsActivity.class, "id", 1, "title", "专题");
        // The parsed model is not a String, number or string list, so it reaches open's
        // Serializable fallback. If its class were not Serializable, the cast there would throw
        // while the table is being built, failing the whole test before any screen opens.
        open(SpecialShapeActivity.class, "model", project);
        open(UploadingActivity.class, "id", 1);
        open(WorkDetailsActivity.class, "courseTaskItemId", 1, "content", "作业内容", "title", "作业", "workType", 1, "type", -1, "flag", -1);
        open(FamilyAddressActivity.class, "type", PerfectInformationActivity.TYPE_PF, "mRegisterModel", account);
        open(ForgotPasswordActivity.class);
        open(GuideActivity.class);
        open(LoginActivity.class, "key", 1);
        open(ModifyTheNameActivity.class, "name", "小明", "type", "2");
        open(PerfectInformationActivity.class, "mRegisterModel", account, "model", person, "type", PerfectInformationActivity.TYPE_PF);
        open(RegisterActivity.class);
        open(RegistrationAgreementActivity.class);
        open(UpdataInfoEdittextActivity.class, "model", account, "name", "address");
        open(ChangeThePasswordActivity.class, "phone", "13800000001");
        open(CoursesInOrderActivity.class);
        open(HelpActivity.class);
        open(IndividualPostsActivity.class, "ToIndividualPostsParams", posts);
        open(ModifyThePhoneActivity.class);
        open(MyCollectionActivity.class);
        open(MyCourseActivity.class);
        open(OfflineCachingActivity.class);
        open(ProtectionAgreementActivity.class);
        open(SettingActivity.class);
        open(ShoppingCartActivity.class);
        open(ToResetYourPasswordActivity.class, "mRegisterModel", json(RegisterModel.class, "{phone:'13800000001',smsCode:'123456'}"));
        open(AnswerEndActivity.class, "id", "1");
        open(CourseActivity.class, "id", "12", "title", "劳动技术");
        open(CourseHistoryActivity.class, "id", "12");
        open(CurriculumReviewActivity.class, "model", project);
        open(JobSharingActivity.class);
        open(JobSharingThemeActivity.class, "ClassificationParams", theme);
        // This passes the first element of the fixture's category list, the entry with id '11',
        // not the whole model.
        open(JobSharingTypeActivity.class, "SearchProjectModel", project.getCateViews().get(0));
        open(JobSharingTypeSearchActivity.class);
        open(JobSubmissionActivity.class, "model", project);
        open(JobSubmissionDetailsActivity.class, "type", "3", "id", "1", "title", "作业");
        open(LearningProcessActivity.class);
        open(MyWrongTopicActivity.class, "id", "12");
        open(MyWrongTopicDetailsActivity.class, "type", MyWrongTopicDetailsActivity.COURSE_FRAGMENT, "title", "练习", "id", "1");
        open(StartingToWorkActivity.class, "title", "练习", "collectId", "1");
        open(StudentsJobSubmissionActivity.class, "model", json(JobSubmissionModelo.QuestionTaskViewsBean.class, "{id:'1',content:'作业',cateName:'劳动技术',surplusTime:3600}"),
                "type", StudentsJobSubmissionActivity.TYPE_PENDING);
        // The list holds models rather than strings, so open's ArrayList check on element 0 fails
        // and the whole list is stored through putSerializable, since ArrayList itself is
        // Serializable.
        open(TheLastSheetActivity.class, "type", TheLastSheetActivity.THE_ANSWER_TOCOMPLETE, "model", new ArrayList<>(Arrays.asList(json(StartingToWorkSelectModel.class, "{id:'1',questionId:'1',questionPlayId:'1'}"))), "length", 60);
        open(WrongTopicAnalysisActivity.class, "type", WrongTopicAnalysisActivity.MY_WRONG_TOPIC_ADAPTER, "id", "1");
        open(WrongTopicThisActivity.class, "model", json(WrongTopicAnalysisModel.class, "{questionEntityView:[{id:'1',collectTitle:'练习',title:'题目'}]}"));
        open(CacheManagementActivity.class);
        open(CertificateActivity.class, "nowDate", "2024-05-01");
        open(CourseDetailsActivity.class, "id", "1");
        open(CourseDetailsActivityNew.class, "id", "1", "param1", files + "cover1.png");
        open(CourseDetailsTwoActivity.class);
        open(HomeworkDetailActivity.class, "content", "作业内容", "task", "作业", "username", "小明", "courseAchievementId", "1");
        // The amount here is a double and goes through putDouble, while PayThePreferential and
        // PaymentOrder below get the same key "amout" as a String. Each value has to match the
        // getter its own screen uses.
        open(MakeSureTheOrderActivity.class, "id", "1", "ids", "1", "amout", 9.9, "bizType", "1", "type", MakeSureTheOrderActivity.SHOPPING_CART_FRAGMENT);
        open(OrderMessageActivity.class);
        open(OtherPeopleIsPostsDetailsActivity.class);
        open(OthersHomePageActivity.class);
        open(PayThePreferentialActivity.class, "amout", "9.9", "type", MakeSureTheOrderActivity.DIKOU);
        open(PaymentOrderActivity.class, "entityid", json(OrderMessageModel.OrderLogViewsBean.class, "{id:'1',entityId:'2',title:'小小木工坊',amout:9.9}"),
                "type", 1, "typeKey", MakeSureTheOrderActivity.ORDER_MESSAGE_ADAPTER, "bizType", "1", "idTopMoney", "9.9", "amout", "9.90");
        open(PaymentOrderTwoActivity.class, "type", 1, "id", "1", "ids", "1", "amout", 9.9, "model", cart);
        open(PlayLocalVideoActivity.class, "PlayVideoParams", video);
        open(ProcessCommentActivity.class, "commentTitle", "讨论", "commentList", new ArrayList<>(Arrays.asList(json(Comment.class, "{nickName:'小明',content:'很好',createTime:'2024-05-01 10:00'}"))));
        open(ProcessNormalActivity.class, "processId", 101, "inFatherPosition", 0, "title", "活动过程");
        // The f suffix makes these Float values, so putFloat stores them. Without the suffix they
        // would be Double and go through putDouble.
        open(RadarActivity.class, "studentScore", 80f, "teacherScore", 90f);
        open(SelectCodeActivity.class, "type", SelectCodeActivity.PERSON_FRAGMENT);
        open(SelfAssessmentActivity.class, "courseId", 1);
        open(StudentSubmitWorkDialogActivity.class, "param1", "1");
        open(StudentsWorkDetailActivity.class, "param1", json(WorkDetailStudentListBean.ListBean.class, "{nickName:'小明',headImage:'" + files + "avatar1.png'}"));
        open(StudySearchActivity.class, "imgModel", "");
        open(TeacherStudentSubmitWorkDialogActivity.class, "param1", "1");
        open(TheTeacherEvaluationActivity.class);
        open(ThumbUpListActivity.class, "bbsTopicId", "5");
        open(WatchAssessmentActivity.class, "courseId", 1);
        open(WatchTheHistoryActivity.class);
        open(WorkDetailActivity.class, "param1", "1", "param2", true);
        open(AddClassActivity.class);
        open(AddresseditActivity.class, "flg", 1, "materialBagId", "1");
        open(BanjigonggaoActivity.class, "classId", "1");
        open(ClassCommunityActivity.class);
        open(ClassCommunityDetailsActivity.class);
        open(Class_InfoActivity.class, "topicId", "5");
        open(Fabu_zhutiAcitivity.class, "classId", "1");
        open(CommentActivity.class, "orderId", 1, "materialBagId", "1");
        open(GoumaiKejianActivity.class, "entityid", json(CourseBuyInfo.class, "{courseId:'1',courseName:'趣味电路',courseImgUrl:'" + files + "cover1.png',courseVideoSize:2,price:29.0}"));
        open(MessageInfoActivity.class, "id", "1");
        open(MessageListActivity.class);
        // A list whose first element is a String goes through putStringArrayList rather than as a
        // Serializable.
        open(Msg_InfoActivity.class, "data", new ArrayList<>(Arrays.asList(files + "cover1.png", files + "cover2.png")), "position", 1);
        open(MyOrderActivity.class);
        open(MyOrderNewActivity.class);
        open(MyWebViewActivity.class, "content_url", files + "doc1.pdf");
        open(MyclasscommunityActivity.class);
        open(MycourseListActivity.class);
        open(PerfectActivity.class);
        open(StuffBuyActivity.class, "materialBagId", "1", "price", "49.0", "content", "电路实验包");
        open(StuffBuyNewActivity.class, "orderId", 1);
        open(StuffInfoActivity.class, "materialBagId", "1");
        open(StuffShoppingActivity.class);
        open(VipOpenActivity.class, "vipPrice", "9.9");
        open(WebViewActivity.class, "title_name", "网页", "content_url", files + "doc1.pdf");
        open(XuexibigoumaiActivity.class);
        // The long numeric id stays a String, so it is stored with putString and not converted to
        // a number.
        open(CourseListActivity.class, "sendViewType", 22, "typeId", "100000782000008", "typeTitle", "劳动教育");
        open(LaborTechnologyActivity.class, "id", "31", "imgModel", "1");
        open(ClasesSelectThemActivity.class);
        open(InvestigationToExploreDetailsActivity.class, "id", "1");
        open(PracticeActivity.class, "type", PracticeSearchActivity.PRACTICE_ACTIVITY);
        open(PracticeIssuedActivity.class, "type", PracticeIssuedActivity.JOB_SHARING_ACTIVITY, "title", "主题贴", "PracticeIssuedParams", issue);
        open(PracticeIssuedThemeActivity.class);
        open(PracticeSearchActivity.class, "type", PracticeSearchActivity.PRACTICE_ACTIVITY);
        open(TeacherCourseDetailsActivity.class, "id", "101", "param1", files + "cover1.png");
        open(TeacherCourseListActivity.class);
        open(TeacherWorkDetailActivity.class, "param1", "1", "param2", true);
        open(WXEntryActivity.class);
        open(WXPayEntryActivity.class);

        // GET_ACTIVITIES makes PackageInfo fill its activities array from the manifest. Without
        // that flag the array would be null and the loop would throw.
        Application app = RuntimeEnvironment.getApplication();
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // A missing entry is recorded rather than skipped, so a new activity added to the
            // manifest without a table line fails the test.
            Intent intent = table.get(info.name);
            // Short name for the report: "com.selritor.MainActivity" gives "MainActivity". A name
            // without a dot yields -1 + 1 = 0, which keeps the whole name.
            String name = info.name.substring(info.name.lastIndexOf('.') + 1);
            if (intent == null) {
                failures.add(name + ": not in the table");
                continue;
            }
            // Class.forName and buildActivity sit outside the try, so an error here ends the test
            // at once instead of being recorded.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent);
            try {
                // setup drives the activity through create, start, post-create, resume and
                // becoming visible.
                screen.setup();
                // The screen stays alive while replies to its requests arrive, so their callbacks
                // run against a live screen and any exceptions they throw are caught below.
                settle();
                // Teardown sits inside the try, so a crash in pause, stop or destroy also counts
                // against this screen. The idle afterwards runs work those calls posted, before
                // the next screen is built.
                screen.pause().stop().destroy();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable t) {
                // The report keeps one line per screen, and the full stack trace goes to the test
                // output.
                failures.add(name + ": " + firstLine(t));
                t.printStackTrace();
                // screen.get() returns the activity that buildActivity created even when setup
                // threw partway, so its window can still be reached. The attached check matters
                // because the window manager throws when asked to remove a view it never added.
                View window = screen.get().getWindow().getDecorView();
                if (window.isAttachedToWindow()) {
                    screen.get().getWindowManager().removeViewImmediate(window); // a broken screen lays out no more
                }
            }
        }
        // The message counts the failures and lists them one per line. JUnit shows it only when
        // the list is not empty.
        assertTrue(failures.size() + " screens failed to open:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Adds the activity with its extras (name, value pairs) to the table. */
    @SuppressWarnings("unchecked")
    private void open(Class<? extends Activity> type, Object... extras) {
        // An explicit Intent naming the class, as a caller inside the app would build it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        Bundle b = new Bundle();
        // Arguments are read in key and value pairs. An odd count makes extras[i + 1] throw
        // ArrayIndexOutOfBoundsException, and a key that is not a String fails the cast.
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object v = extras[i + 1];
            // The first matching branch wins. The string-list check reads element 0, so an empty
            // ArrayList would throw IndexOutOfBoundsException here. A list of other objects, and
            // any other value, falls through to putSerializable, whose cast throws
            // ClassCastException for a type that is not Serializable.
            if (v instanceof String) b.putString(key, (String) v);
            else if (v instanceof Integer) b.putInt(key, (Integer) v);
            else if (v instanceof Boolean) b.putBoolean(key, (Boolean) v);
            else if (v instanceof Double) b.putDouble(key, (Double) v);
            else if (v instanceof Float) b.putFloat(key, (Float) v);
            else if (v instanceof ArrayList && ((ArrayList<?>) v).get(0) instanceof String) b.putStringArrayList(key, (ArrayList<String>) v);
            else b.putSerializable(key, (Serializable) v);
        }
        // putExtras copies the Bundle's entries into the Intent, and put replaces any earlier
        // Intent for the same class.
        table.put(type.getName(), intent.putExtras(b));
    }

    /**
     * A new Gson for each call; the class argument fixes both the parse target and the return
     * type.
     */
    private static <T> T json(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }

    /** Half a second of the main looper, for network replies and fragments to arrive. */
    private static void settle() throws InterruptedException {
        // The deadline uses wall-clock time. With no request in flight, waitFor's 25 ms sleeps end
        // it after about 20 passes. While requests are still running it keeps waiting until they
        // finish or 200 passes have gone by, roughly five seconds. Its false result after 400
        // passes is ignored here.
        long end = System.currentTimeMillis() + 500;
        App.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The exception's first line and the app's line it came from. */
    private static String firstLine(Throwable t) {
        // This stays empty when no frame qualifies, for example an exception raised wholly inside
        // the framework.
        String at = "";
        // Frames run from where the exception was thrown outward, so the first app frame is the
        // innermost app line involved. Only this exact class is excluded, so frames in the App
        // helper or in this class's nested classes still qualify.
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().startsWith("com.selritor") && !e.getClassName().equals(ActivitiesTest.class.getName())) {
                at = " at " + e.getFileName() + ":" + e.getLineNumber();
                break;
            }
        }
        // Only the first line of a multi-line message is kept. An exception thrown in app code at
        // Foo.java:42 becomes its class and message followed by " at Foo.java:42".
        return t.toString().split("\n")[0] + at;
    }
}
