package com.selritor.study.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.fragment.StudySearchFragment;

/**
 * Course and post search: hosts StudySearchFragment, which has its own search bar and cancel
 * button, so the shared title bar is hidden. The "imgModel" extra is handed to the fragment.
 */
public class StudySearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
    }

    /**
     * The fragment draws its own search bar, so the shared title is hidden before it is added.
     */
    @Override
    public void initViews() {
        setVisibilityTitle(false);
        String imgModel = getIntent().getStringExtra("imgModel");
        // After recreation the fragment manager restores the fragment itself; adding again would
        // stack a second search page.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, StudySearchFragment.newInstance(imgModel, "")).commit();
        }
    }

    @Override
    public void loadData() {

    }
}
