/*
 * Shows a course detail screen with a StandardGSYVideoPlayer, title texts and four icons, all
 * bound through ButterKnife in onCreate. initViews turns the base activity's title off and
 * loadData does nothing. Clicks on the four icons go to one handler: back finishes the screen and
 * imgZhuanfa opens the share dialog.
 */
package com.selritor.study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.utils.nicedialog.DialogShare;

/**
 * Course detail variant with a GSY player and collect, download and share icons; nothing in the
 * app opens it.
 */
public class CourseDetailsTwoActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type_class)
    TextView tvTypeClass;
    @BindView(R.id.tv_study_number)
    TextView tvStudyNumber;
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.img_xiazai)
    ImageView imgXiazai;
    @BindView(R.id.img_zhuanfa)
    ImageView imgZhuanfa;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.mStandardGSYVideoPlayer)
    StandardGSYVideoPlayer mStandardGSYVideoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details_two);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the views
        // that call creates.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        setVisibilityTitle(false);
    }

    @Override
    public void loadData() {
    }

    /**
     * imgShoucang and imgXiazai are routed here too but fall to the default branch, so tapping
     * them does nothing.
     */
    @OnClick({R.id.img_back, R.id.img_shoucang, R.id.img_xiazai, R.id.img_zhuanfa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_zhuanfa:
                // The share dialog is shown on this activity's support fragment manager.
                DialogShare.share(mContext, getSupportFragmentManager());
                break;
            default:
                break;
        }
    }
}
