package com.selritor.practice.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.practice.fragment.JobSharingFragment_1;

/**
 * Hosts JobSharingFragment_1 with both arguments empty.
 */
public class JobSharingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_sharing);
    }

    @Override
    public void initViews() {
        // add() runs on every initViews call, so recreation can stack a second fragment over a
        // restored one.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, JobSharingFragment_1.newInstance("", "")).commit();
        setBack();
        setCenterTitleText("实践分享");
    }

    @Override
    public void loadData() {

    }

}
