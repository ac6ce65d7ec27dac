/*
 * Puts a JobSharingFragment_1, created with two empty strings, into the R.id.fragment container
 * and sets the back action and the header title.
 */
package com.selritor.practice.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.practice.fragment.JobSharingFragment_1;

public class JobSharingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_sharing);
    }

    @Override
    public void initViews() {
        // add() runs only when no fragment has been restored into the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            // commit() schedules the transaction, so the fragment is not yet attached when
            // initViews returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, JobSharingFragment_1.newInstance("", "")).commit();
        }
        setBack();
        setCenterTitleText("实践分享");
    }

    @Override
    public void loadData() {

    }

}
