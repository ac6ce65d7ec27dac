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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: the launcher's first run leads through the guide to the log-in; later runs sign in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        App.backend();
    }

    @Test
    public void firstRunShowsTheGuideThenLogIn() throws Exception {
        VideoViewActivity launcher = Robolectric.buildActivity(VideoViewActivity.class).setup().get();
        App.endSplash(launcher);
        Intent guide = App.next(launcher);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("1", SPUtils.get(launcher, "firstOne", "0"));

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        App.waitFor(() -> true);
        activity.findViewById(R.id.tv_immediate_experience).performClick();
        assertEquals(LoginActivity.class.getName(), App.next(activity).getComponent().getClassName());
    }

    @Test
    public void laterRunSignsInWithTheSavedAccount() throws Exception {
        SPUtils.put(ApplicationUtil.context, "firstOne", "1");
        SPUtils.put(ApplicationUtil.context, "phone", "13800000001");
        SPUtils.put(ApplicationUtil.context, "password", "123456");
        VideoViewActivity launcher = Robolectric.buildActivity(VideoViewActivity.class).setup().get();
        App.endSplash(launcher);
        Intent next = App.next(launcher);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(ApplicationUtil.sid);
    }
}
