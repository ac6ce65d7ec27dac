/*
 * Hosts a LaborTechnologyFragment built from the "id" and "imgModel" intent extras. onCreate only
 * sets the layout, and initViews hides the title, reads the extras and adds the fragment to the
 * R.id.fragment container.
 */
package com.selritor.study.labor.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.labor.fragment.LaborTechnologyFragment;

public class LaborTechnologyActivity extends BaseActivity {

    /**
     * Passed unchanged to LaborTechnologyFragment.newInstance; each is null when the intent lacks
     * it.
     */
    private String id, imgModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labor_technology);
    }

    @Override
    public void initViews() {
        setVisibilityTitle(false);
        id = getIntent().getStringExtra("id");
        imgModel = getIntent().getStringExtra("imgModel");

        // This adds a new fragment only when the container holds none, so on recreation the
        // restored one is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, LaborTechnologyFragment.newInstance(id, imgModel)).commit();
        }
    }

    @Override
    public void loadData() {

    }


}
