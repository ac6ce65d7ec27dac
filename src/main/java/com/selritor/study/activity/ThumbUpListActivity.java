package com.selritor.study.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.fragment.ThumbUpListFragment;

/**
 * 点赞列表: hosts ThumbUpListFragment for the topic in the "bbsTopicId" extra.
 */
public class ThumbUpListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
    }

    @Override
    public void initViews() {
        setCenterTitleText("点赞列表");
        setBack();
        // The fragment reads its first argument as the topic id.
        String bbsTopicId = getIntent().getStringExtra("bbsTopicId");
        // After recreation the fragment is restored by the fragment manager; adding it again would
        // show the list twice.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, ThumbUpListFragment.newInstance(bbsTopicId, "")).commit();
        }
    }

    @Override
    public void loadData() {

    }
}
