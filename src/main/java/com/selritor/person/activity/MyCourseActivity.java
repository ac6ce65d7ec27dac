package com.selritor.person.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.person.fragment.MyCourseFragment;

/**
 * 我的课程
 */
public class MyCourseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
    }

    @Override
    public void initViews() {
        setVisibilityTitle(false);
        // The fragment is added only when R.id.fragment holds none, so a restored one is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, MyCourseFragment.newInstance("", "")).commit();
        }
    }

    @Override
    public void loadData() {

    }

}
