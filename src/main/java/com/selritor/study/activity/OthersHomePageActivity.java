/*
 * Shows another user's home page, with its own header views bound by Butter Knife in place of the
 * base title bar, which is hidden. The page body is an OthersHomePageFragment placed in the
 * container view. Only the back image and the praise row react to taps: one closes the screen and
 * the other opens the thumbs-up list.
 */
package com.selritor.study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.fragment.OthersHomePageFragment;
import com.selritor.utils.view.CircleImageView;

// 他人主页
public class OthersHomePageActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.mCircleImageView)
    CircleImageView mCircleImageView;
    @BindView(R.id.tv_other_name)
    TextView tvOtherName;
    @BindView(R.id.tv_post_number)
    TextView tvPostNumber;
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.tv_praise_number)
    TextView tvPraiseNumber;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.fragment)
    FrameLayout fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_home_page);
        // Binding must come after setContentView, because the views are looked up from the
        // window's decor view and the required lookups throw if they are not there yet.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

        // The null check keeps a fragment restored after recreation from being joined by a second
        // new one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, OthersHomePageFragment.newInstance("", "")).commit();
        }

        // 隐藏自带的标题栏
        setVisibilityTitle(false);
    }

    @Override
    public void loadData() {

    }

    /**
     * Only these two ids are wired; llPost is bound but has no click handling here, so tapping the
     * post row does nothing in this activity.
     */
    @OnClick({R.id.img_back, R.id.ll_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();

                break;
            case R.id.ll_praise:
                // 跳转点赞列表
                jumpToActivity(mContext, ThumbUpListActivity.class);

                break;
        }
    }
}
