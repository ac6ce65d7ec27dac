/*
 * Hosts a posting list for the class community, loaded from Url.listclasscommunity, and opens
 * PracticeIssuedActivity to publish a new post to Url.addClasscommunity. onCreate sets the layout
 * and binds the views. initViews then reuses the fragment already in R.id.fragment or adds a new
 * one. A returned result with RESULT_OK and request code 123 makes the fragment reload its list.
 */
package com.selritor.study.grade.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.common.PostingsListFragment;
import com.selritor.entity.PostingsParams;
import com.selritor.entity.PracticeIssuedParams;
import com.selritor.mvp.net.Url;
import com.selritor.study.practice.activity.PracticeIssuedActivity;

/**
 * 班级社区
 */
public class ClassCommunityActivity extends BaseActivity  {
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.img_release)
    ImageView imgRelease;

    /**
     * Set in initViews and refreshed after a successful post, so initViews must run before any
     * result arrives.
     */
    private PostingsListFragment           mPostingsListFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_community);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        // Looking in the container first lets a fragment restored after recreation be reused
        // instead of stacking a second one on top.
        mPostingsListFragment = (PostingsListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (mPostingsListFragment == null) {
            PostingsParams mPostingsParams = new PostingsParams();
            mPostingsParams.setRequestUrl(Url.listclasscommunity);
            mPostingsListFragment = PostingsListFragment.newInstance(mPostingsParams, "");
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, mPostingsListFragment).commit();
        }

        setCenterTitleText("班级社区");
        setBack();

    }

    @Override
    public void loadData() {

    }


    @OnClick(R.id.img_release)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_release:
                // The post URL travels in these params under the "PracticeIssuedParams" extra,
                // with CLASSES_ACTIVITY as the "type" extra.
                PracticeIssuedParams practiceIssuedParams=new PracticeIssuedParams();
                practiceIssuedParams.setHttpUrl(Url.addClasscommunity);
                Intent mIntent=new Intent(mContext,PracticeIssuedActivity.class);
                mIntent.putExtra("type",PracticeIssuedActivity.CLASSES_ACTIVITY);
                mIntent.putExtra("title","班级社区");
                mIntent.putExtra("PracticeIssuedParams",practiceIssuedParams);
                jumpToActivity(mContext,mIntent);
                break;
        }
    }
    /**
     * Request code compared in onActivityResult; only a result carrying 123 triggers the refresh.
     */
    private int PRACTICEISSUEDACTIVITY_CODE = 123;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return early, so the list reloads only after a successful
        // post.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (PRACTICEISSUEDACTIVITY_CODE == requestCode) {
            mPostingsListFragment.refreshData();
        }


    }


}
