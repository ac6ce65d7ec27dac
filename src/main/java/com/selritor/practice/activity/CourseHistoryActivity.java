/*
 * Hosts a CourseHistoryFragment for the "id" Intent extra in R.id.fragment and sets the header
 * title and the back action.
 */
package com.selritor.practice.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.practice.fragment.CourseHistoryFragment;

public class CourseHistoryActivity extends BaseActivity {

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_history);
    }

    @Override
    public void initViews() {
        id = getIntent().getStringExtra("id");
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            // The first argument is an empty string; only the id varies from one launch to
            // another.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, CourseHistoryFragment.newInstance("", id)).commit();
        }
        setCenterTitleText("课程历史");
        setBack();
    }

    @Override
    public void loadData() {

    }


}
