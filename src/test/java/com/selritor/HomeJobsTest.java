/*
 * Drives the signed-in app under Robolectric through its home screen and app-wide screens, against
 * the test backend. Each test takes the backend from App.backend() with its data put back, may
 * edit the store, signs in through App.signIn(), then clicks, swipes or presses back and polls the
 * screens with App.waitFor until the backend's replies show. Assertions read both the screens and
 * the backend store, so a test checks what the app sent as well as what it shows. The private
 * helpers below find fragments, read visible texts and send clicks, swipes and back presses. Their
 * click idles the main looper so that ButterKnife accepts the next click.
 */
package com.selritor;

import static com.selritor.App.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.always.library.pullrecyclerview.PullRecyclerView;
import com.google.gson.JsonObject;
import com.selritor.common.AgreementActivity;
import com.selritor.common.PDFActivity;
import com.selritor.dialog.AllDialog;
import com.selritor.dialog.CenterDialog;
import com.selritor.fragment.MaterialsFragment;
import com.selritor.fragment.PersonFragment;
import com.selritor.fragment.StudyFragment;
import com.selritor.login.activity.LoginActivity;
import com.selritor.person.activity.SettingActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.SPUtils;
import com.selritor.utils.StorageUtils;
import com.selritor.utils.view.CustomerViewPager;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Home and app-wide jobs: the four tabs, settings (J8), messages (J42), eye care (J43), pages, session and exit (J44). */
public class HomeJobsTest extends AppTest {
    private Backend server;

    @Before
    public void server() throws Exception {
        // Must run before signIn: the first call points the app's server address at the backend,
        // and later calls put its data back to the data file's.
        server = App.backend();
    }

    @Test
    public void tabsSwitchByTheirButtons() throws Exception {
        // Coins are set before signing in, so the Person tab's first user request already sees 25.
        server.store().get("users", 1).addProperty("coins", 25);
        MainActivity home = App.signIn();
        CustomerViewPager pager = home.findViewById(R.id.viewpager);
        RadioGroup tabs = home.findViewById(R.id.rg_menu);
        View study = fragment(home, StudyFragment.class).getView();
        RecyclerView courses = study.findViewById(R.id.XRecyclerView);
        // The scroll sits inside the condition so it repeats on each poll, and the course rows
        // come into view even if the list fills after the first pass.
        assertTrue(App.waitFor(() -> {
            courses.scrollBy(0, 500); // below the banner and the shortcuts
            return texts(study, R.id.tv_name).contains("信息技术");
        }));

        click(home.findViewById(R.id.rb_person));
        // Tab indices as asserted here: practice 1, materials 2, person 3.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(R.id.rb_person, tabs.getCheckedRadioButtonId());
        View person = fragment(home, PersonFragment.class).getView();
        // The person fields fill from a request, so they are polled; text returns null for a
        // hidden view, which is why the constant stands on the left.
        assertTrue(App.waitFor(() -> "当前剩余：25币".equals(text(person, R.id.tv_learning_c))));
        assertEquals("小明", text(person, R.id.tv_name));
        assertEquals("每天进步一点点", text(person, R.id.ed_content));

        click(home.findViewById(R.id.rb_practice));
        assertEquals(1, pager.getCurrentItem());
        click(home.findViewById(R.id.rb_materials));
        assertEquals(2, pager.getCurrentItem());
        View materials = fragment(home, MaterialsFragment.class).getView();
        assertTrue(App.waitFor(() -> texts(materials, R.id.tv_name).contains("阳台种植包"))); // the newest first
    }

    @Test
    public void anEmptyCourseIndexShowsAnEmptyStudyTab() throws Exception {
        // Emptying coursewares makes the course index reply empty, which must show the study tab's
        // empty view.
        server.store().all("coursewares").clear();
        View study = fragment(App.signIn(), StudyFragment.class).getView();
        assertTrue(App.waitFor(() -> study.findViewById(R.id.empty_view_ll).getVisibility() == View.VISIBLE));
    }

    @Test
    public void messagesShowUnreadAndReadingMarksThem() throws Exception {
        MainActivity home = App.signIn();
        // The data file's three unread messages make the badge read 3; after one is read it reads
        // 2.
        assertTrue(App.waitFor(() -> "3".equals(text(home, R.id.tv_message_num))));

        Activity list = App.clickOpen(home, R.id.ll_message);
        assertTrue(App.waitFor(() -> texts(list, R.id.tv_title).size() == 3));
        assertEquals("[劳动教育周, 新课上线, 欢迎加入]", texts(list, R.id.tv_title).toString());
        assertEquals("[未读, 未读, 未读]", texts(list, R.id.tv_see).toString());

        // Row 0 is the newest message, id 3, as the extra asserted next shows.
        App.all(list, R.id.ll_item).get(0).performClick();
        Intent next = App.next(list);
        assertEquals("3", next.getStringExtra("id"));
        Activity info = App.open(next);
        assertTrue(App.waitFor(() -> "劳动教育周".equals(text(info, R.id.tv_title))));
        assertTrue(text(info, R.id.tv_content).startsWith("本周为劳动教育周"));
        // Opening the detail marks the message read on the server; this is polled because the
        // request is asynchronous.
        assertTrue(App.waitFor(() -> "1".equals(server.store().get("sysMessages", 3).get("isSee").getAsString())));
        info.finish();
        // Handing a result back to the list makes it reload, so the first row loses its unread
        // mark while the others keep theirs.
        shadowOf(list).receiveResult(next, Activity.RESULT_CANCELED, null);
        assertTrue(App.waitFor(() -> texts(list, R.id.tv_see).toString().equals("[, 未读, 未读]")));

        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        // Pausing and resuming home makes it fetch the unread count again: 3 minus the one read
        // gives 2.
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnResume(home);
        assertTrue(App.waitFor(() -> "2".equals(text(home, R.id.tv_message_num))));
    }

    @Test
    public void messagesComePageByPageWithoutRepeats() throws Exception {
        // 22 added to the data file's 3 messages gives 25; with 20 a page, loadMore must bring
        // exactly the remaining 5 and not the first page again.
        for (int i = 0; i < 22; i++) { // 25 messages: pages of 20 and 5
            JsonObject m = new JsonObject();
            m.addProperty("userId", 1);
            m.addProperty("title", "通知" + i);
            server.store().add("sysMessages", m);
        }
        Activity list = App.clickOpen(App.signIn(), R.id.ll_message);
        PullRecyclerView rows = list.findViewById(R.id.pull_recyclerview);
        assertTrue(App.waitFor(() -> rows.getRecyclerView().getAdapter().getItemCount() == 20));
        assertTrue(rows.loadMore());
        // Moves the main looper's clock forward 1.5 s so that the delayed work queued by loadMore
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(App.waitFor(() -> rows.getRecyclerView().getAdapter().getItemCount() > 20));
        assertEquals(25, rows.getRecyclerView().getAdapter().getItemCount()); // the first page not again
    }

    @Test
    public void settingsCheckTheVersionShareAndOpenPages() throws Exception {
        MainActivity home = App.signIn();
        click(home.findViewById(R.id.rb_person));
        Activity settings = App.clickOpen(home, R.id.rel_settings);
        // The update mark shows because the server offers a newer version; the version test
        // further down lowers it and expects no mark.
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.img_updata).getVisibility() == View.VISIBLE));

        click(settings.findViewById(R.id.rel_version));
        // With an update pending, the version row opens the download page in a browser, served by
        // the backend at /articles/3.
        Intent browser = App.next(settings);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url() + "/articles/3", browser.getDataString());

        click(settings.findViewById(R.id.rel_share));
        // The share panel opens as a dialog. Tapping WeChat ends in the cancel toast here, while
        // the platform keeps the last share parameters, whose URL is then checked.
        App.waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.share_platforms_wechat).performClick();
        assertTrue(App.waitFor(() -> "取消分享".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(server.url() + "/articles/3", ShareSDK.getPlatform(Wechat.NAME).getLastShareParams().getUrl());

        // The About and agreement rows open pages told apart by their key extra.
        click(settings.findViewById(R.id.rel_me));
        Intent about = App.next(settings);
        assertEquals("abountM", about.getStringExtra("key"));
        click(settings.findViewById(R.id.rel_agreement));
        assertEquals("privacyProtectionProtocol", App.next(settings).getStringExtra("key"));

        Activity help = App.clickOpen(settings, R.id.rel_help);
        assertTrue(App.waitFor(() -> texts(help, R.id.tv_title).contains("忘记密码怎么办？")));
        // The row index among the titles picks the matching clickable row, since both lists come
        // from the same visible rows in the same order.
        int row = texts(help, R.id.tv_title).indexOf("忘记密码怎么办？");
        App.all(help, R.id.ll_item).get(row).performClick();
        Activity answer = App.open(App.next(help));
        assertTrue(answer instanceof AgreementActivity);
        assertEquals("help_pwd", answer.getIntent().getStringExtra("key"));
    }

    @Test
    public void settingsClearTheCacheChooseTheFolderAndLogOut() throws Exception {
        MainActivity home = App.signIn();
        // A 2048-byte file in the cache makes the size read 2KB; after clearing, the file is gone
        // and the size reads 0B.
        File junk = new File(home.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        click(home.findViewById(R.id.rb_person));
        SettingActivity settings = (SettingActivity) App.clickOpen(home, R.id.rel_settings);
        TextView size = settings.findViewById(R.id.tv_cache_size);
        assertEquals("2KB", size.getText().toString());

        click(settings.findViewById(R.id.rel_clear_cache));
        // Clearing asks for confirmation in a popup window, not a dialog, so its OK view is found
        // through the application's latest popup.
        shadowOf(settings.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();
        assertEquals("0B", size.getText().toString());
        assertFalse(junk.exists());

        // The permissions are granted first so that the folder row shows its storage dialog
        // instead of asking for them.
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        click(settings.findViewById(R.id.rel_cache_path));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_built_in_storage_space).performClick();
        assertEquals("机身存储", text(settings, R.id.tv_cache_path));
        // The download folder ends with the package name and the signed-in phone, so each account
        // has its own folder.
        assertTrue(StorageUtils.getCurrentUserDownloadFolder(settings).endsWith("/com.selritor/13800000001/"));

        click(settings.findViewById(R.id.tv_exit));
        // Idling lets the exit dialog show before its OK is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_exit).performClick();
        assertEquals(LoginActivity.class.getName(), App.next(settings).getComponent().getClassName());
        // Logging out finishes both open screens, leaves the saved phone and password empty (the
        // "x" default would come back if a key were missing) and drops the session id.
        assertTrue(home.isFinishing() && settings.isFinishing());
        assertEquals("", SPUtils.get(settings, "phone", "x"));
        assertEquals("", SPUtils.get(settings, "password", "x"));
        assertNull(ApplicationUtil.sid);
    }

    @Test
    public void eyeCarePromptAfterTenMinutesAndTheSwitches() throws Exception {
        // MainActivity.dialog and flagTab are static, so a dialog left by an earlier test would
        // change this run; both are reset before signing in.
        MainActivity.dialog = null;
        MainActivity.flagTab = 0;
        MainActivity home = App.signIn();
        // Nine minutes of looper time bring no prompt; the tenth minute brings it.
        ShadowLooper.idleMainLooper(9, TimeUnit.MINUTES);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CenterDialog);
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof CenterDialog);

        // without the overlay permission: the system's settings page for it
        click(prompt.findViewById(R.id.btn_right));
        assertEquals("请打开应用悬浮窗权限", ShadowToast.getTextOfLatestToast());
        // The overlay settings page is started a second after the toast, so the looper runs one
        // second before it is looked for.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, App.next(home).getAction());

        // With the overlay permission granted, the same button closes the prompt and shows the
        // overlay dialog held in MainActivity.dialog.
        ShadowSettings.setCanDrawOverlays(true);
        click(prompt.findViewById(R.id.btn_right));
        assertFalse(prompt.isShowing());
        assertTrue(MainActivity.dialog.isShowing());

        click(home.findViewById(R.id.rb_person));
        SettingActivity settings = (SettingActivity) App.clickOpen(home, R.id.rel_settings);
        // flg 1 shows the eye-care switch as on; turning it off removes the overlay and puts
        // flagTab back to 0.
        assertEquals(1, settings.flg);
        click(settings.findViewById(R.id.iv_kaiguan));
        assertNull(MainActivity.dialog);
        assertEquals(0, MainActivity.flagTab);

        PersonFragment person = fragment(home, PersonFragment.class);
        // The person tab's switch toggles its own AllDialog: the first click shows it and sets flg
        // to 1, and the second click hides it.
        click(home.findViewById(R.id.iv_kaiguan));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AllDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, person.flg);
        click(home.findViewById(R.id.iv_kaiguan));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void userGuideWebPageAndImageViewer() throws Exception {
        MainActivity home = App.signIn();
        View banner = home.findViewById(R.id.banner);
        ViewPager pictures = App.find(banner, ViewPager.class);
        // The banner holds five pictures; the test waits for the adapter before swiping.
        assertTrue(App.waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 5));
        // The swipe moves to the second picture, which links to /articles/1; shown finds the page
        // now displayed so the click lands on it.
        swipeLeft(pictures);
        click(shown(pictures));
        Intent page = App.next(home);
        assertEquals(server.url() + "/articles/1", page.getStringExtra("content_url"));
        Activity web = App.open(page);
        assertEquals(page.getStringExtra("content_url"), shadowOf((WebView) web.findViewById(R.id.wb_view)).getLastLoadedUrl());
        // The page is also fetched directly to check that the backend serves the expected text at
        // that URL.
        assertTrue(get(page.getStringExtra("content_url")).contains("每天完成一项家务劳动"));

        click(home.findViewById(R.id.rb_person));
        Activity guide = App.clickOpen(home, R.id.rel_user_guide);
        assertTrue(guide instanceof PDFActivity);
        String pdf = server.url() + "/files/user-guide.pdf";
        assertEquals(pdf, guide.getIntent().getStringExtra("pdfUrl"));
        // The PDF is shown through a web viewer that takes the file URL as its file parameter.
        assertTrue(shadowOf((WebView) guide.findViewById(R.id.mWebView)).getLastLoadedUrl().endsWith("?file=" + pdf));
        assertTrue(get(pdf).startsWith("%PDF"));

        click(home.findViewById(R.id.rb_practice));
        Activity forum = App.clickOpen(home, R.id.ll_job_share);
        // Forum pictures load asynchronously, so the test waits until the first post's image grid
        // has a child to click.
        assertTrue(App.waitFor(() -> !App.all(forum, R.id.mMultiImageView).isEmpty()
                && ((ViewGroup) App.all(forum, R.id.mMultiImageView).get(0)).getChildCount() > 0));
        click(((ViewGroup) App.all(forum, R.id.mMultiImageView).get(0)).getChildAt(0));
        Intent viewer = App.next(forum);
        List<String> images = viewer.getStringArrayListExtra("data");
        assertTrue(images.get(0).startsWith(server.url() + "/files/"));
        Activity photos = App.open(viewer);
        ViewPager pages = photos.findViewById(R.id.viewpager);
        // The viewer opens on its first page, with one page for each image.
        assertEquals(images.size(), pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void sessionExpiryLeadsBackToLogInFromAnyScreen() throws Exception {
        MainActivity home = App.signIn();
        get(server.url() + "/test/expire?phone=13800000001");
        click(home.findViewById(R.id.rb_person)); // the tab asks for the user: old API, statusCode 84512
        // On the old API's expiry answer, the app opens log-in with key 1 and clears the stored
        // password.
        Intent login = App.next(home);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("key", 0));
        assertEquals("", SPUtils.get(home, "password", "x"));
        App.open(login);
        // The expiry toast appears once the log-in screen opened with key 1 has started.
        assertEquals("该帐号已在其他设备登录！", ShadowToast.getTextOfLatestToast());

        // Drains every intent home has started, so the next App.next sees only what the message
        // screen starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the other open screens were sent to the log-in too
        }
        Activity messages = App.clickOpen(home, R.id.ll_message); // new API: message.status 84512
        assertEquals(LoginActivity.class.getName(), App.next(messages).getComponent().getClassName());
    }

    @Test
    public void noNewerVersionShowsNoMarkAndTheRowStaysSilent() throws Exception {
        // With the server's android versionCode set to 17, no update is offered.
        server.store().first("glAppVersions", "key", "android").addProperty("versionCode", 17);
        MainActivity home = App.signIn();
        click(home.findViewById(R.id.rb_person));
        Activity settings = App.clickOpen(home, R.id.rel_settings);
        // The version check shows a loading dialog, and its closing marks that the reply has
        // arrived.
        assertTrue(App.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing())); // the reply has come
        assertEquals(View.GONE, settings.findViewById(R.id.img_updata).getVisibility());
        click(settings.findViewById(R.id.rel_version));
        // Without an update, the version row starts nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void twoBacksLeaveTheAppFromHomeAndFromLogIn() throws Exception {
        MainActivity home = App.signIn();
        // System.exit would end the test JVM. This manager turns it into a SecurityException that
        // carries the status, and allows every other permission check so that the test and the
        // later restore still run.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            // Pass 0 tests home and pass 1 the log-in screen; each needs two back presses.
            for (int i = 0; i < 2; i++) {
                Activity screen = i == 0 ? home : App.open(new Intent(home, LoginActivity.class));
                back(screen);
                assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
                // The first back press only shows the press-again toast and leaves the screen
                // open.
                assertFalse(screen.isFinishing());
                SecurityException exited = null;
                try {
                    back(screen);
                } catch (SecurityException e) {
                    exited = e;
                }
                // The second back press calls System.exit(0), caught above; by then the screen is
                // finishing and an intent with the home category has been started.
                assertEquals("exit 0", exited.getMessage());
                assertTrue(screen.isFinishing());
                assertTrue(App.next(screen).hasCategory(Intent.CATEGORY_HOME));
            }
        } finally {
            // Restored even when an assertion fails, so later tests run with the JVM's earlier
            // manager.
            System.setSecurityManager(before);
        }
    }

    /** The page a pager shows now (pages lie side by side, a pager's width apart). */
    private static View shown(ViewPager pager) {
        // Children are not kept in page order, so the page is matched by position: with a width of
        // 360 and current item 1, it is the child whose left edge is at 360.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks, then lets the main looper run (ButterKnife takes no second click before that). */
    private static void click(View v) {
        // Idling runs the work the click posted before the caller clicks again.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(Activity activity) {
        // onKeyDown is called directly, so only the activity's own back handling is exercised.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Drags the pager from right to left, as a finger does. */
    private static void swipeLeft(View pager) {
        // Down at 90% of the width, eight moves 10 ms apart each 10% further left, then up at 10%
        // at 90 ms: a fast drag across 80% of the width, which the test expects to turn exactly
        // one page.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        int w = pager.getWidth();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        // One second of looper time lets the pager finish settling on the new page.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static <T extends Fragment> T fragment(MainActivity home, Class<T> type) {
        // Only fragments added directly to home are searched; the result is null if none has the
        // type.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // Null for a hidden view or one that is not a TextView, so callers put the expected string
        // on the left.
        View v = root.findViewById(id);
        return v instanceof TextView && v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    private static String get(String url) throws Exception {
        // Reads the whole body as UTF-8; an error status makes getInputStream throw, which fails
        // the test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
