/*
 * Hosts the four main tabs in a ViewPager driven by a radio-button menu, exits on a second back
 * press, and offers a translucent overlay ten minutes after creation. onCreate binds the views,
 * registers the activity with ActivityManagerUtil, builds the pages and posts a one-shot timer
 * that onDestroy cancels. When the timer fires, show_select opens a prompt whose right button may
 * send the user to the overlay-permission settings on API 23 and above. Otherwise it sets the
 * static flagTab and calls the static show_Dialog, which keeps at most one overlay dialog in the
 * static field dialog.
 */
package com.selritor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.selritor.base.ActivityManagerUtil;
import com.selritor.dialog.AllDialog;
import com.selritor.dialog.CenterDialog;
import com.selritor.fragment.MaterialsFragment;
import com.selritor.fragment.PersonFragment;
import com.selritor.fragment.PracticeFragment;
import com.selritor.fragment.StudyFragment;
import com.selritor.utils.view.CustomerViewPager;

import java.util.ArrayList;

/**
 * 首页
 */
public class MainActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Page indices passed to setCurrentItem; they must match the order in which initFragments adds
     * the fragments: study, practice, materials, person.
     */
    private static final int STUDY_FRAGMENT = 0x00;
    private static final int PRACTICE_FRAGMENT = 0x01;
    private static final int MATERIALS_FRAGMENT = 0x02;
    private static final int PERSON_FRAGMENT = 0x03;
    private FragmentPagerAdapter adapter;
    private ArrayList<Fragment> fragmentsList;
    private StudyFragment mStudyFragment;
    private PracticeFragment mPracticeFragment;
    private MaterialsFragment mMaterialsFragment;
    private PersonFragment mPersonFragment;
    // 连按退出
    private long mExitTime;
    /**
     * Shared static flag; this class only ever assigns it 1, just before show_Dialog is called
     * from the prompt's right button.
     */
    public static int flagTab;
    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.rb_study)
    RadioButton rbStudy;
    @BindView(R.id.rb_practice)
    RadioButton rbPractice;
    @BindView(R.id.rb_materials)
    RadioButton rbMaterials;
    @BindView(R.id.rb_person)
    RadioButton rbPerson;
    @BindView(R.id.rg_menu)
    RadioGroup rgMenu;
    @BindView(R.id.viewpager)
    CustomerViewPager viewpager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Replaced by a new dialog on every show_select call; the button listeners dismiss whichever
     * dialog the field holds at that moment.
     */
    private CenterDialog week_dialog;

    /**
     * Kept in a field so onDestroy can remove exactly this callback from the pager's queue.
     */
    private Runnable showSelectRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        // Must run before initFragments, which uses viewpager and rgMenu.
        ButterKnife.bind(this);
        // Registers this activity on the shared stack that exit later clears with
        // popAllActivityFromStack.
        ActivityManagerUtil.getActivityManager().pushActivity2Stack(this);
        initFragments();
        //定时器设置
        showSelectRunnable = new Runnable() {
            @Override
            public void run() {
                show_select();
            }
        };
        // 1000 * 60 * 10 = 600000 ms, so the prompt appears once, ten minutes after onCreate; it
        // runs on the UI thread and is not re-posted.
        viewpager.postDelayed(showSelectRunnable, 1000 * 60 * 10);
    }

    private void initFragments() {
        // List position is page position, and getItem returns these prebuilt instances instead of
        // creating new ones.
        fragmentsList = new ArrayList<Fragment>();
        mStudyFragment = new StudyFragment();
        mPracticeFragment = new PracticeFragment();
        mMaterialsFragment = new MaterialsFragment();
        mPersonFragment = new PersonFragment();
        fragmentsList.add(mStudyFragment);
        fragmentsList.add(mPracticeFragment);
        fragmentsList.add(mMaterialsFragment);
        fragmentsList.add(mPersonFragment);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        adapter = new FragmentPagerAdapter(supportFragmentManager) {
            @Override
            public int getCount() {
                return fragmentsList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentsList.get(position);
            }
        };
        viewpager.setAdapter(adapter);
        // A limit of 5 exceeds the four pages, so every page stays attached and none is torn down
        // when tabs switch.
        viewpager.setOffscreenPageLimit(5);
        viewpager.setOnPageChangeListener(this);
        // Marks the study tab, matching the pager's starting page 0.
        rgMenu.check(R.id.rb_study);
    }

    /**
     * Jumps straight to the tapped tab's page without a scroll animation; an id not listed is
     * ignored.
     */
    @OnClick({R.id.rb_study, R.id.rb_practice, R.id.rb_materials, R.id.rb_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_study:
                viewpager.setCurrentItem(STUDY_FRAGMENT, false);
                break;
            case R.id.rb_practice:
                viewpager.setCurrentItem(PRACTICE_FRAGMENT, false);
                break;
            case R.id.rb_materials:
                viewpager.setCurrentItem(MATERIALS_FRAGMENT, false);
                break;
            case R.id.rb_person:
                viewpager.setCurrentItem(PERSON_FRAGMENT, false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press counts, so holding the key does not exit; the event
        // is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 退出应用程序 */
    public void exit() {
        // mExitTime starts at 0, so the first press always shows the toast. Example: a press at
        // t=10000 stores 10000; a press at 11500 differs by 1500, which is not over 2000, so the
        // app exits; a press at 12500 instead differs by 2500, so the toast shows again and 12500
        // is stored.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // Clears every activity on the stack, then on SDK above 7 brings up the home screen
            // and ends the process with System.exit(0).
            ActivityManagerUtil.getActivityManager().popAllActivityFromStack();
            if (Build.VERSION.SDK_INT > 7) {
                Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
                mHomeIntent.addCategory(Intent.CATEGORY_HOME);
                mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mHomeIntent);
                System.exit(0);
            } else {
                // On SDK 7 and below, restartPackage on this app's own package is used instead of
                // launching the home screen.
                ActivityManagerUtil.getActivityManager().popAllActivityFromStack();
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                am.restartPackage(getPackageName());
            }
        }
    }

    /**
     * Receives the listener set in initFragments; all three page callbacks have empty bodies.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng's onResume and onPause are paired across these two callbacks.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super so the timer cannot call show_select on a destroyed activity.
        viewpager.removeCallbacks(showSelectRunnable);
        super.onDestroy();
    }

    //提示开启护眼模式的对话框
    public void show_select() {
        // Inflated with no parent; the dialog becomes its container through setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tuichu, null);
        week_dialog = new CenterDialog(this, R.style.ActionSheetDialogStyle);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_top = view.findViewById(R.id.tv_top);
        TextView btn_right = view.findViewById(R.id.btn_right);
        TextView btn_left = view.findViewById(R.id.btn_left);
        btn_right.setText("开启");
        tv_top.setVisibility(View.VISIBLE);
        tv_title.setText("您已学习超过20分钟，请打开护眼模式？");
        week_dialog.setContentView(view);
        week_dialog.show();
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt acts only when flg is 0; for any other value the right button does
                // nothing and the prompt stays open.
                if (PersonFragment.personFragment.flg == 0) {
                    if (Build.VERSION.SDK_INT >= 23) {

                        // From API 23 drawing over other apps needs explicit user permission, so
                        // without it no overlay is shown.
                        if (!Settings.canDrawOverlays(MainActivity.this)) {
                            Toast.makeText(MainActivity.this, "请打开应用悬浮窗权限", Toast.LENGTH_LONG).show();
                            // After a 1000 ms delay, so the toast can be read, this opens the
                            // overlay-permission settings screen for this package; the prompt is
                            // left open.
                            btn_right.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //启动Activity让用户授权
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                }
                            }, 1000);
                        } else {
                            // The flag is set and the overlay shown before the prompt is
                            // dismissed.
                            flagTab = 1;
                            MainActivity.show_Dialog(MainActivity.this);
                            week_dialog.dismiss();
                        }
                    } else {
                        flagTab = 1;
                        show_Dialog(MainActivity.this);
                        week_dialog.dismiss();
                    }
                }
            }
        });

        /*
         * 左下方按钮的事件
         */
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                week_dialog.dismiss();
            }
        });
    }

    /**
     * 显示护眼模式的半透明遮罩对话框
     */
    public static AllDialog dialog;

    /**
     * Creates and shows the overlay only while the static field is null; this class never resets
     * it, so once one exists later calls show nothing new.
     */
    public static void show_Dialog(final Context context) {
        View layoutView = View.inflate(context, R.layout.dialog_all, null);
        if (dialog == null) {
            dialog = new AllDialog(context, R.style.dialog_translucent);
            dialog.setContentView(layoutView);
            dialog.show();
            ImageView iv_img = layoutView.findViewById(R.id.iv_img);
            // Alpha 90 of 255 is about 35% opacity, giving a grey tint that lets the screen show
            // through.
            iv_img.setBackgroundColor(Color.argb(90, 90, 90, 90));
        }
    }
}
