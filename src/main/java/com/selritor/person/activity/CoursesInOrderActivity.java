/*
 * Shows the course-order screen by setting the shared fragment layout and placing
 * CoursesInOrderFragment into it; loadData is empty.
 */
package com.selritor.person.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.person.fragment.CoursesInOrderFragment;

/**
 * 课程订单: hosts CoursesInOrderFragment.
 */
public class CoursesInOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
    }

    @Override
    public void initViews() {
        setCenterTitleText("课程订单");
        setBack();
        // After a configuration change, the fragment manager restores the fragment by itself. This
        // null check stops a second copy from being added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, CoursesInOrderFragment.newInstance("", "")).commit();
        }
    }

    @Override
    public void loadData() {

    }
}
