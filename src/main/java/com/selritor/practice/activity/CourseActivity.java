/*
 * Puts a CourseFragment, built from the "id" and "title" Intent extras, into the R.id.fragment
 * container, then sets the header title and the back action.
 */
package com.selritor.practice.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.practice.fragment.CourseFragment;

public class CourseActivity extends BaseActivity {
    private String id;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
    }

    @Override
    public void initViews() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // add() runs only when no fragment has been restored into the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            // newInstance takes the title first and the id second, so swapping the arguments would
            // pass the title where the id belongs.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, CourseFragment.newInstance(title, id)).commit();
        }
        setCenterTitleText("课程");
        setBack();
    }

    @Override
    public void loadData() {
    }

}
