package com.selritor.study.grade.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.grade.fragment.ClassCommunityDetailsFragment;

/**
 * Hosts the class community details fragment, created with two empty arguments.
 */
public class ClassCommunityDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_community_details);
    }

    @Override
    public void initViews() {
        // The fragment is added on every initViews call with no saved-state check, so a recreated
        // activity can hold two copies.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment,ClassCommunityDetailsFragment.newInstance("","")).commit();

        setCenterTitleText("详情");
        setBack();

    }

    @Override
    public void loadData() {

    }
}
