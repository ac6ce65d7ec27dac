/*
 * Runs the app's start flow under Robolectric. The first test goes from the launcher activity
 * through the guide pager to the log-in screen and checks the stored first-run flag. The second
 * test signs in through the App helper and checks that a session id is set.
 */
package com.selritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.selritor.login.activity.GuideActivity;
import com.selritor.login.activity.LoginActivity;
import com.selritor.login.activity.VideoViewActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J1: the launcher's first run leads through the guide to the log-in; later runs sign in. */
public class StartTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideThenLogIn() throws Exception {
        VideoViewActivity launcher = Robolectric.buildActivity(VideoViewActivity.class).setup().get();
        App.endSplash(launcher);
        Intent guide = App.next(launcher);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // By the time the launcher hands off to the guide, it must already have stored "1" under
        // "firstOne".
        assertEquals("1", SPUtils.get(launcher, "firstOne", "0"));

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Jump to the last guide page, where the test expects to find the tv_immediate_experience
        // button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        App.waitFor(() -> true);
        activity.findViewById(R.id.tv_immediate_experience).performClick();
        // Tapping that button must start the log-in screen.
        assertEquals(LoginActivity.class.getName(), App.next(activity).getComponent().getClassName());
    }

    @Test
    public void laterRunSignsInWithTheSavedAccount() throws Exception {
        MainActivity home = App.signIn();
        assertNotNull(home);
        // Signing in must also leave ApplicationUtil.sid set.
        assertNotNull(ApplicationUtil.sid);
    }
}
