/*
 * Hosts JobSubmissionFragment with the activity's title bar hidden, handing it the
 * SearchProjectModel received as the "model" extra.
 */
package com.selritor.practice.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.practice.fragment.JobSubmissionFragment;

public class JobSubmissionActivity extends BaseActivity {
    private SearchProjectModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_submission);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        setVisibilityTitle(false);
        // If the extra is absent, model is null and is passed to the fragment as it is.
        model = (SearchProjectModel) getIntent().getSerializableExtra("model");
        // Adding only into an empty container keeps a single fragment across activity recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment,
              JobSubmissionFragment.newInstance("", "", model)).commit();
        }
    }
}
