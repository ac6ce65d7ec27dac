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
        // The fragment is added only when the container holds none, so a recreated activity keeps
        // the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment,ClassCommunityDetailsFragment.newInstance("","")).commit();
        }

        setCenterTitleText("详情");
        setBack();

    }

    @Override
    public void loadData() {

    }
}
