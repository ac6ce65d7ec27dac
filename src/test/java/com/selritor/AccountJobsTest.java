/*
 * Robolectric tests that drive the account screens through their views, the way a user would. They
 * cover agreements, log-in, registration, profile completion, password reset and change, and
 * personal details. Each test opens an activity with App helpers, fills fields with setText and
 * clicks buttons. It then checks the latest toast, the next started intent, values saved through
 * SPUtils, and records in backend.store(). The static helpers at the end seed accounts, read SMS
 * codes from the backend, build a picked picture and find the Person tab. They share the backend
 * held in a static field that is refreshed before each test.
 */
package com.selritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selritor.common.AgreementActivity;
import com.selritor.dialog.ProtocloDialog;
import com.selritor.fragment.PersonFragment;
import com.selritor.login.activity.ForgotPasswordActivity;
import com.selritor.login.activity.LoginActivity;
import com.selritor.login.activity.ModifyTheNameActivity;
import com.selritor.login.activity.PerfectInformationActivity;
import com.selritor.login.activity.RegisterActivity;
import com.selritor.login.activity.VideoViewActivity;
import com.selritor.mvp.model.RegisterModel;
import com.selritor.person.activity.ChangeThePasswordActivity;
import com.selritor.person.activity.ModifyThePhoneActivity;
import com.selritor.person.activity.ToResetYourPasswordActivity;
import com.selritor.study.grade.activity.AddClassActivity;
import com.selritor.study.grade.activity.PerfectActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Scanner;

/** J2-J7: agreements, log in, register, complete the profile, passwords, personal information. */
public class AccountJobsTest extends AppTest {
    /**
     * Static so the static helpers user and sms can reach it; it is reassigned before every test.
     */
    private static Backend backend;

    @Before
    public void keepBackend() throws Exception {
        backend = App.backend();
    }

    @Test
    public void firstStartAsksForTheAgreementsAndShowsTheirTexts() throws Exception {
        // No is_agree preference has been set here, so opening the log-in screen is expected to
        // show the agreement dialog.
        LoginActivity login = (LoginActivity) App.open(new Intent(ApplicationUtil.context, LoginActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocloDialog && dialog.isShowing());

        dialog.findViewById(R.id.tv_private).performClick();
        // The privacy link starts another activity, and its "key" extra selects which agreement
        // text that page loads.
        Intent page = App.next(login);
        assertEquals("privacyProtectionProtocol", page.getStringExtra("key"));
        WebView web = App.open(page).findViewById(R.id.webView);
        // The text reaches the WebView through loadDataWithBaseURL only after loading finishes, so
        // the test polls for it before checking for an expected phrase.
        assertTrue(App.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("不会向第三方出售"));

        // Accepting must close the dialog and store "1" under is_agree; the same flag is what
        // agreedLogin sets directly.
        dialog.findViewById(R.id.tv_right).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", SPUtils.get(login, "is_agree", "0"));
        Dialog before = ShadowDialog.getLatestDialog();
        App.open(new Intent(login, LoginActivity.class));
        // After agreeing, a second log-in screen must show no new dialog, so the latest dialog is
        // still the same object.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void logInOpensHomeOrShowsTheServersMessage() throws Exception {
        LoginActivity login = agreedLogin();
        assertEyeShows(login, R.id.ed_pwd, R.id.img_hidden);
        // A wrong password first, which must surface the server's message as a toast; the right
        // one then leads to MainActivity and sets is_login.
        logIn(login, "13800000001", "654321");
        assertToast("密码错误");
        logIn(login, "13800000001", "123456");
        assertEquals(MainActivity.class.getName(), App.next(login).getComponent().getClassName());
        assertEquals("1", SPUtils.get(login, "is_login", "0"));
        // With firstOne set and is_login already "1", the launcher screen must go straight to
        // MainActivity once its splash ends.
        SPUtils.put(login, "firstOne", "1");
        VideoViewActivity launcher = Robolectric.buildActivity(VideoViewActivity.class).setup().get();
        App.endSplash(launcher);
        assertEquals(MainActivity.class.getName(), App.next(launcher).getComponent().getClassName());
    }

    @Test
    public void logInJoinsTheFixedClassWhenTheAccountHasNone() throws Exception {
        LoginActivity login = agreedLogin();
        // An empty phone is rejected with a toast before any account is involved.
        logIn(login, "", "123456");
        assertToast("手机号不能为空");
        // The seeded account has no class; after log-in blongClass must hold "1".
        user("13900000007", "abc123", "小刚");
        logIn(login, "13900000007", "abc123");
        assertEquals(MainActivity.class.getName(), App.next(login).getComponent().getClassName());
        assertEquals("1", SPUtils.get(login, "blongClass", ""));
    }

    @Test
    public void registerWithAnSmsCodeLeadsToTheProfile() throws Exception {
        LoginActivity login = agreedLogin();
        Activity register = App.clickOpen(login, R.id.tv_register);
        assertEquals(RegisterActivity.class, register.getClass());
        // clickFor returns the same activity, so App.next can read the intent that the click
        // started.
        Intent agreement = App.next(clickFor(register, R.id.tv_registration_agreement));
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("leaderProtocol", agreement.getStringExtra("key"));
        assertEyeShows(register, R.id.ed_pwd, R.id.img_hidden);
        text(register, R.id.ed_phone, "13900000001");
        register.findViewById(R.id.tv_send_verification_code).performClick();
        assertToast("验证码发送成功");
        // wrong() always yields a code different from the real one, so this attempt must fail on
        // the code check.
        text(register, R.id.ed_verification_code, wrong(sms("13900000001")));
        text(register, R.id.ed_pwd, "abc123");
        register.findViewById(R.id.bt_next).performClick();
        assertToast("验证码错误");
        text(register, R.id.ed_verification_code, sms("13900000001"));
        // With the right code, a password of digits only must be rejected by the password rule;
        // "abc123" then passes.
        text(register, R.id.ed_pwd, "123456");
        App.waitFor(() -> true);
        register.findViewById(R.id.bt_next).performClick();
        assertToast("请设置6~16位及以上包含数字、字母和特殊符号中至少两种组合的密码");
        text(register, R.id.ed_pwd, "abc123");
        App.waitFor(() -> true);
        register.findViewById(R.id.bt_next).performClick();
        assertEquals(PerfectActivity.class.getName(), App.next(register).getComponent().getClassName());
        // The backend keeps an MD5 of the password and a user name made of a prefix plus the phone
        // number.
        JsonObject u = backend.store().first("users", "phone", "13900000001");
        assertEquals(Store.md5("abc123"), Store.str(u, "password"));
        assertEquals("wy_13900000001", Store.str(u, "userName"));
    }

    @Test
    public void completeTheProfileWithAvatarNameAndGender() throws Exception {
        // A null nickname makes log-in lead to PerfectActivity rather than MainActivity.
        user("13900000008", "abc123", null);
        LoginActivity login = agreedLogin();
        logIn(login, "13900000008", "abc123");
        PerfectActivity perfect = (PerfectActivity) App.open(App.next(login));
        // Submitting with no student name must be refused with a toast.
        perfect.findViewById(R.id.tv_jiaru).performClick();
        assertToast("请输入学生姓名");

        text(perfect, R.id.et_students_name, "小华");
        perfect.findViewById(R.id.ll_gender).performClick();
        App.waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        assertEquals("女", ((TextView) perfect.findViewById(R.id.tv_gender)).getText().toString());
        // The storage permission is granted and PictureSelector.nextResult is preset, so tapping
        // the avatar row returns picture() without a real picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PictureSelector.nextResult = Collections.singletonList(picture());
        perfect.findViewById(R.id.ll_head_portrait).performClick();
        App.waitFor(() -> true);
        // The newest dialog is taken as the upload progress, and the test waits until it closes.
        Dialog uploading = ShadowDialog.getLatestDialog();
        assertTrue(App.waitFor(() -> !uploading.isShowing()));
        perfect.findViewById(R.id.tv_jiaru).performClick();
        assertEquals(MainActivity.class.getName(), App.next(perfect).getComponent().getClassName());

        JsonObject u = backend.store().first("users", "phone", "13900000008");
        assertEquals("小华", Store.str(u, "nickName"));
        // Choosing female in the dialog is saved as sex "2".
        assertEquals("2", Store.str(u, "sex"));
        assertTrue(Store.str(u, "profile").matches("http://.*/files/images/\\d+\\.jpg"));
        assertEquals("1", Store.str(u, "blongClass"));
        assertEquals("小华", SPUtils.get(perfect, "nickName", ""));
    }

    @Test
    public void forgotPasswordResetsItAndTheOldOneFails() throws Exception {
        LoginActivity login = agreedLogin();
        Activity forgot = App.clickOpen(login, R.id.tv_forget_pwd);
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());
        text(forgot, R.id.ed_phone, "13800000001");
        forgot.findViewById(R.id.tv_send_verification_code).performClick();
        assertToast("验证码发送成功");
        text(forgot, R.id.ed_verification_code, sms("13800000001"));
        forgot.findViewById(R.id.bt_next).performClick();
        Activity reset = App.open(App.next(forgot));
        assertEquals(ToResetYourPasswordActivity.class, reset.getClass());
        assertEyeShows(reset, R.id.ed_pwd, R.id.img_hidden);
        // Both password fields on the reset screen have their own eye button, and each is checked.
        assertEyeShows(reset, R.id.ed_pwd_again, R.id.img_hidden_again);
        text(reset, R.id.ed_pwd, "new123");
        // Two different entries must be refused before anything is saved.
        text(reset, R.id.ed_pwd_again, "new124");
        reset.findViewById(R.id.bt_ok).performClick();
        assertToast("两次输入的密码不一致");
        text(reset, R.id.ed_pwd_again, "new123");
        App.waitFor(() -> true);
        reset.findViewById(R.id.bt_ok).performClick();
        // Success returns to LoginActivity; the old password must then fail and the new one must
        // succeed.
        assertEquals(LoginActivity.class.getName(), App.next(reset).getComponent().getClassName());
        assertToast("密码修改成功，请重新登录");

        login = agreedLogin();
        logIn(login, "13800000001", "123456");
        assertToast("密码错误");
        logIn(login, "13800000001", "new123");
        assertEquals(MainActivity.class.getName(), App.next(login).getComponent().getClassName());
    }

    @Test
    public void personalInformationIsEditedFromThePersonTab() throws Exception {
        MainActivity home = App.signIn();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(3);
        TextView name = personTab(home).findViewById(R.id.tv_name);
        assertTrue(App.waitFor(() -> "小明".equals(name.getText().toString())));
        text(home, R.id.ed_content, "天天向上");
        // Pressing Enter in the signature field submits it; the value later appears as "sign" in
        // the user record.
        home.findViewById(R.id.ed_content).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        App.waitFor(() -> true);
        PerfectInformationActivity info = basicInformation(home);
        assertEquals("李女士", ((TextView) info.findViewById(R.id.tv_parents_names)).getText().toString());
        assertEquals("男", ((TextView) info.findViewById(R.id.tv_gender)).getText().toString());
        // App.all finds no school row and no OK button, so in this mode the screen only edits
        // fields.
        assertTrue(App.all(info, R.id.ll_school).isEmpty() && App.all(info, R.id.bt_ok).isEmpty());

        Activity modify = App.clickOpen(info, R.id.ll_students_name);
        assertEquals(ModifyTheNameActivity.class, modify.getClass());
        text(modify, R.id.ed_name, "小红");
        modify.findViewById(R.id.ll_right_tv).performClick();
        // Robolectric does not deliver activity results by itself, so the modify screen's result
        // intent is fed back to the information screen by hand.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        info.findViewById(R.id.ll_gender).performClick();
        App.waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        JsonObject u = backend.store().get("users", 1);
        assertTrue(App.waitFor(() -> "小红".equals(Store.str(u, "nickName")) && "2".equals(Store.str(u, "sex"))));
        assertEquals("天天向上", Store.str(u, "sign"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PictureSelector.nextResult = Collections.singletonList(picture());
        info.findViewById(R.id.ll_head_portrait).performClick();
        assertTrue(App.waitFor(() -> String.valueOf(Store.str(u, "profile")).matches("http://.*/files/images/\\d+\\.jpg")));

        info.finish();
        // Pausing and resuming home is expected to reload the Person tab, which must then show the
        // changed name.
        new Instrumentation().callActivityOnPause(home);
        new Instrumentation().callActivityOnResume(home);
        assertTrue(App.waitFor(() -> "小红".equals(name.getText().toString())));
    }

    @Test
    public void quitAndJoinClassesFromPersonalInformation() throws Exception {
        MainActivity home = App.signIn();
        PerfectInformationActivity info = basicInformation(home);
        ViewGroup mine = info.findViewById(R.id.ll_classroom_me);
        // The signed-in user starts with exactly one class row.
        assertTrue(App.waitFor(() -> mine.getChildCount() == 1));
        info.findViewById(R.id.btn_return).performClick();
        // Deleting with no row selected brings up a prompt instead of leaving the class.
        assertEquals("请选择需要删除的学校班级信息", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.utils_confirm_dialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Selecting the row and then confirming removes the membership, both on screen and from
        // classMembers in the store.
        mine.getChildAt(0).performClick();
        info.findViewById(R.id.btn_return).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertToast("退出班级成功");
        assertTrue(App.waitFor(() -> mine.getChildCount() == 0));
        assertEquals(0, backend.store().where("classMembers", "userId", "1").size());

        Activity add = App.clickOpen(info, R.id.tv_jiaru);
        assertEquals(AddClassActivity.class, add.getClass());
        add.findViewById(R.id.tv_jiaru).performClick();
        assertToast("请输入邀请码");
        text(add, R.id.edit_code, "NOPE00");
        add.findViewById(R.id.tv_jiaru).performClick();
        // An unknown invite code is refused; the known one joins class "2", and the information
        // screen then lists that class's name.
        assertToast("班级码不存在");
        text(add, R.id.edit_code, "K7M2QX");
        App.waitFor(() -> true);
        add.findViewById(R.id.tv_jiaru).performClick();
        assertEquals(MainActivity.class.getName(), App.next(add).getComponent().getClassName());
        assertEquals("2", SPUtils.get(add, "blongClass", ""));
        ViewGroup now = basicInformation(home).findViewById(R.id.ll_classroom_me);
        assertTrue(App.waitFor(() -> now.getChildCount() == 1));
        assertEquals("实验小学四年级(2)班", ((TextView) now.findViewById(R.id.tv_right_content)).getText().toString());
    }

    @Test
    public void changePasswordProvesThePhoneFirst() throws Exception {
        MainActivity home = App.signIn();
        PerfectInformationActivity info = basicInformation(home);
        Activity change = App.clickOpen(info, R.id.ll_change_the_password);
        assertEquals(ChangeThePasswordActivity.class, change.getClass());
        // The phone number is filled in and the field disabled, so only the SMS code proves
        // ownership.
        assertEquals("13800000001", ((TextView) change.findViewById(R.id.ed_phone)).getText().toString());
        assertFalse(change.findViewById(R.id.ed_phone).isEnabled());
        change.findViewById(R.id.bt_next).performClick();
        assertToast("请输入验证码");
        change.findViewById(R.id.tv_send_verification_code).performClick();
        assertToast("验证码发送成功");
        String code = sms("13800000001");
        text(change, R.id.ed_verification_code, wrong(code));
        change.findViewById(R.id.bt_next).performClick();
        assertToast("验证码错误");
        text(change, R.id.ed_verification_code, code);
        App.waitFor(() -> true);
        change.findViewById(R.id.bt_next).performClick();
        Intent reset = App.next(change);
        assertEquals(ToResetYourPasswordActivity.class.getName(), reset.getComponent().getClassName());
        // The verified code travels to the reset screen inside the RegisterModel extra.
        assertEquals(code, ((RegisterModel) reset.getSerializableExtra("mRegisterModel")).getSmsCode());
    }

    @Test
    public void phoneAndAddressChangesAreSaved() throws Exception {
        MainActivity home = App.signIn();
        PerfectInformationActivity info = basicInformation(home);
        Activity phone = App.clickOpen(info, R.id.ll_phone);
        assertEquals(ModifyThePhoneActivity.class, phone.getClass());
        text(phone, R.id.ed_phone, "13800000002");
        text(phone, R.id.ed_verification_code, "123456");
        phone.findViewById(R.id.bt_next).performClick();
        // A number already taken is refused even before any SMS code is sent.
        assertToast("该手机号已注册");
        text(phone, R.id.ed_phone, "13900000003");
        phone.findViewById(R.id.tv_send_verification_code).performClick();
        assertToast("验证码发送成功");
        text(phone, R.id.ed_verification_code, sms("13900000003"));
        App.waitFor(() -> true);
        phone.findViewById(R.id.bt_next).performClick();
        // A finished activity marks success; the new phone must be in both the store and the saved
        // preferences.
        assertTrue(App.waitFor(phone::isFinishing));
        assertEquals("13900000003", Store.str(backend.store().get("users", 1), "phone"));
        assertEquals("13900000003", SPUtils.get(phone, "phone", ""));

        Activity address = App.open(App.next(clickFor(info, R.id.ll_address)));
        // The address screen opens filled from the saved region.
        assertEquals("北京市北京市东城区", App.text(address, R.id.ed_region_info));
        text(address, R.id.ed_region_info, "天津市河西区");
        text(address, R.id.ed_detail_address, "友谊路2号");
        address.findViewById(R.id.ll_right_tv).performClick();
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(address).getResultIntent());
        // The information screen joins region and detail, while the store keeps them in separate
        // fields.
        assertEquals("天津市河西区友谊路2号", ((TextView) info.findViewById(R.id.tv_address)).getText().toString());
        JsonObject u = backend.store().get("users", 1);
        assertTrue(App.waitFor(() -> "友谊路2号".equals(Store.str(u, "detailAddress"))));
        assertEquals("天津市河西区", Store.str(u, "address"));
    }

    /** The Person tab's basic information, once the tab has its data. */
    private static PerfectInformationActivity basicInformation(MainActivity home) throws Exception {
        TextView name = personTab(home).findViewById(R.id.tv_name);
        // A non-empty name shows the Person tab has loaded its data before the information row is
        // clicked.
        assertTrue(App.waitFor(() -> name.getText().length() > 0));
        return (PerfectInformationActivity) App.clickOpen(home, R.id.rel_basic_information);
    }

    private LoginActivity agreedLogin() throws Exception {
        // Setting is_agree first keeps the agreement dialog from appearing.
        SPUtils.put(ApplicationUtil.context, "is_agree", "1");
        return (LoginActivity) App.open(new Intent(ApplicationUtil.context, LoginActivity.class));
    }

    private static void logIn(LoginActivity login, String phone, String password) throws Exception {
        text(login, R.id.ed_phone, phone);
        text(login, R.id.ed_pwd, password);
        App.waitFor(() -> true);
        login.findViewById(R.id.bt_ok).performClick();
    }

    /** The password field hides its text until the first tap on its eye. */
    private static void assertEyeShows(Activity activity, int field, int eye) throws Exception {
        TextView pwd = activity.findViewById(field);
        // Hidden at first; a single tap on the eye must show the text.
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(eye).performClick();
        App.waitFor(() -> true);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    private static Activity clickFor(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return activity;
    }

    private static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void assertToast(String text) throws Exception {
        // Polls until the latest toast has this text, then asserts so a mismatch fails with both
        // texts; String.valueOf turns a missing toast into "null" instead of throwing.
        App.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(text, String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** An account in the stand-in's data: a nickname, no class. */
    private static void user(String phone, String password, String nickName) throws Exception {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        // The password is stored as MD5, matching what registration writes, so log-in can compare
        // them.
        u.addProperty("password", Store.md5(password));
        // Gson stores a null nickName as JSON null, which gives the account without a nickname
        // that the profile test relies on.
        u.addProperty("nickName", nickName);
        backend.store().add("users", u);
    }

    /** The SMS code the stand-in sent to the phone, as its test call tells it. */
    private static String sms(String phone) throws Exception {
        // Reads the first whitespace-separated token of the backend's test response as the code.
        try (InputStream in = new URL(backend.url() + "/test/sms?phone=" + phone).openStream()) {
            return new Scanner(in, "UTF-8").next();
        }
    }

    private static String wrong(String code) {
        // Returns "111111" only when the real code is "000000", so the result always differs from
        // it.
        return code.equals("000000") ? "111111" : "000000";
    }

    /** What the picture picker hands back: a cropped image file. */
    private static LocalMedia picture() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A small 8×8 PNG is written to the cache directory, and its path is handed over as
            // the crop path.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setCutPath(f.getPath());
        return picked;
    }

    /** The Person tab's view (other tabs hold views with the same ids). */
    private static View personTab(MainActivity home) {
        // Returns the view of the first PersonFragment found; with none present, the test fails
        // with an AssertionError.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Person tab");
    }
}
