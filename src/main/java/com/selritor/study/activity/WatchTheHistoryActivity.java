/*
 * Hosts a single WatchTheHistoryFragment in the R.id.fragment container and hides the base title
 * bar. onCreate only sets the layout; initViews adds the fragment unless one is already there.
 */
package com.selritor.study.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.fragment.WatchTheHistoryFragment;

public class WatchTheHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_the_history);
    }

    @Override
    public void initViews() {
        // Adds the fragment only when R.id.fragment holds none, so a restored one is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // Both factory arguments are empty strings.
            WatchTheHistoryFragment watchTheHistoryFragment = WatchTheHistoryFragment.newInstance("", "");
            fragmentTransaction.add(R.id.fragment,watchTheHistoryFragment).commit();
        }
        // Runs even when a restored fragment was kept, so the title bar is hidden in both cases.
        setVisibilityTitle(false);


    }

    @Override
    public void loadData() {

    }
}
