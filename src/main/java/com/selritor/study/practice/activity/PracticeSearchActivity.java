package com.selritor.study.practice.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.practice.fragment.PracticeSearchFragment;

/**
 * Hosts PracticeSearchFragment, passing on the "type" extra from the launching intent.
 */
public class PracticeSearchActivity extends BaseActivity {

    /**
     * These are public and not final, so any class can reassign them.
     */
    public static String PRACTICE_ACTIVITY = "PracticeActivity";
    public static String INVESTIGATIONTOEXPLORE_FRAGMENT = "InvestigationToExploreFragment";

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_search);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        type = getIntent().getStringExtra("type");
        // The fragment is added only when the container holds none yet, so a restored fragment
        // is reused. A missing "type" extra passes null through.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, PracticeSearchFragment.newInstance(type,""))
                    .commit();
        }
        setVisibilityTitle(false);
    }
}
