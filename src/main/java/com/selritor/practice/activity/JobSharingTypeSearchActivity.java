/*
 * Hosts JobSharingTypeSearchFragment, created with two empty arguments, in R.id.fragment and hides
 * the activity's title bar.
 */
package com.selritor.practice.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.practice.fragment.JobSharingTypeSearchFragment;

public class JobSharingTypeSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_sharing_type_search);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        // The fragment is added only when the container is empty, so a fragment restored after
        // recreation is not duplicated.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment,
              JobSharingTypeSearchFragment.newInstance("", "")).commit();
        }
        setVisibilityTitle(false);
    }
}
