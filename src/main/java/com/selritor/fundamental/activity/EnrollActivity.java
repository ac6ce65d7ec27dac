/*
 * Screen for signing up for a course, either alone or as a team, for the course id passed in the
 * launching intent. One isPerson flag tracks the chosen mode. The person row sets it to true. The
 * team row sets it to false, shows the container and adds an EnrollStudentFragment tagged "team".
 * closeFragment and closeFragmentAndFinish look up that tag to remove the fragment and restore
 * person mode. Submit acts only in person mode: it posts a JSON body to the join endpoint and
 * closes the screen when the server replies. The back key either finishes or closes the team
 * fragment, depending on the flag.
 */
package com.selritor.fundamental.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.bean.PushEnrollBean;
import com.selritor.fundamental.fragment.EnrollStudentFragment;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.RomUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.UtilsStyle;

import java.util.ArrayList;

public class EnrollActivity extends BaseActivity {

    private int courseId;//课程id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll);
        ButterKnife.bind(this);
        this.rl_title.setVisibility(View.GONE);
        UtilsStyle.StatusBarLightMode(EnrollActivity.this, RomUtils.getLightStatusBarAvailableRomType());
        // Defaults to 0 when the intent has no courseId extra; personSubmit sends it as a string,
        // so 0 is sent as "0".
        courseId = getIntent().getIntExtra("courseId", 0);
    }

    private ImageView back;//返回

    private RelativeLayout personContent;
    private RelativeLayout teamContent;//布局
    private ImageView personSelect;
    private ImageView teamSelect;//个人团队

    private ImageView submitEnroll;//提交

    private FrameLayout teamFragment;//fragment

    @Override
    public void initViews() {
        back = (ImageView) findViewById(R.id.return_iv);
        personContent = (RelativeLayout) findViewById(R.id.person_content);
        teamContent = (RelativeLayout) findViewById(R.id.team_content);
        submitEnroll = (ImageView) findViewById(R.id.submitEnroll);
        personSelect = (ImageView) findViewById(R.id.person_select);
        teamSelect = (ImageView) findViewById(R.id.team_select);
        teamFragment = (FrameLayout) findViewById(R.id.teamFragment);

        // Listeners are attached only after the lookups above because every lambda dereferences
        // these view fields.
        initListener();
    }

    @Override
    public void loadData() {
    }

    /**
     * True for individual signup and false while the team fragment is shown; submit, the back key
     * and the team row all branch on it.
     */
    private boolean isPerson = true;

    private void initListener() {
        //返回
        back.setOnClickListener(view -> {
            finish();
        });

        //提交
        submitEnroll.setOnClickListener(view -> {
            // In team mode this click has no effect here.
            if (isPerson) {//个人提交
                personSubmit();
            }
        });

        //选择报名类型
        //个人
        personContent.setOnClickListener(view -> {
            isPerson = true;
            teamFragment.setVisibility(View.GONE);
            personSelect.setImageResource(R.mipmap.select);
            teamSelect.setImageResource(R.mipmap.select_not);


        });
        //团队
        teamContent.setOnClickListener(view -> {
            // Stops repeated taps in team mode from adding a second fragment under the same "team"
            // tag.
            if (!isPerson) {
                return;
            }
            teamFragment.setVisibility(View.VISIBLE);
            personSelect.setImageResource(R.mipmap.select_not);
            teamSelect.setImageResource(R.mipmap.select);
            isPerson = false;
            showTeamEnroll();
        });
    }

    /**
     * 个人报名
     */
    private void personSubmit() {
        // The dialog is dismissed in both the success and the error callback below, each inside
        // runOnUiThread.
        LoadDialog.show(EnrollActivity.this);
        Gson gson = new Gson();
        PushEnrollBean enrollBean = new PushEnrollBean();
        enrollBean.courseId = courseId + "";
        // The body is built from type "0", an empty team name and an empty user list; for course
        // id 12 it carries courseId "12".
        enrollBean.type = "0";
        enrollBean.teamName = "";
        enrollBean.userIdList = new ArrayList<>();
        String json = gson.toJson(enrollBean);
        MyHttpUtil.getInstance()
                .url(Url.joinCourse)
                .postJson(json, new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // Only the exact message "success" counts as enrolled and sets
                                // result code 101 for the caller; any other message is shown as a
                                // toast, and the screen closes either way.
                                if ("success".equals(normalModel.getMessage())) {
                                    ToastUtil.showLong(EnrollActivity.this, "报名成功");
                                    setResult(101);
                                } else {
                                    ToastUtil.showLong(EnrollActivity.this, normalModel.getMessage() + "");
                                }
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On error only the dialog is closed and the screen stays open.
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }
                });
    }


    /**
     * 填团队
     */
    private void showTeamEnroll() {
        // A new fragment is added each time team mode is entered; closeFragment later finds it by
        // the "team" tag.
        EnrollStudentFragment fragment = new EnrollStudentFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.teamFragment, fragment, "team")
                .commit();
        // With the person row and back arrow disabled, the user can only leave team mode through
        // the back key, closeFragment or closeFragmentAndFinish, which re-enable both.
        personContent.setClickable(false);
        back.setClickable(false);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key in both modes so the default handling never runs: person mode
        // finishes and team mode returns to person mode.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPerson) {
                finish();
            } else {
                closeFragment();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出团队
     */
    public void closeFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Everything below runs only when a fragment tagged "team" is attached; otherwise isPerson
        // and the views stay as they are.
        Fragment team = fragmentManager.findFragmentByTag("team");
        if (team != null) {
            isPerson = true;
            teamFragment.setVisibility(View.GONE);
            personContent.setClickable(true);
            back.setClickable(true);
            personSelect.setImageResource(R.mipmap.select);
            teamSelect.setImageResource(R.mipmap.select_not);
            fragmentTransaction
                    .remove(team);
            fragmentTransaction.commit();
        }
    }

    /**
     * Does the same reset as closeFragment, but commits with commitAllowingStateLoss, which does
     * not throw after the activity state is saved, and then finishes; without a "team" fragment it
     * neither resets nor finishes.
     */
    public void closeFragmentAndFinish() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment team = fragmentManager.findFragmentByTag("team");
        if (team != null) {
            isPerson = true;
            teamFragment.setVisibility(View.GONE);
            personContent.setClickable(true);
            back.setClickable(true);
            personSelect.setImageResource(R.mipmap.select);
            teamSelect.setImageResource(R.mipmap.select_not);
            fragmentTransaction
                    .remove(team);
            fragmentTransaction.commitAllowingStateLoss();
            finish();
        }
    }
}
