/*
 * Opens a page for one labor-technology category, passed in as the "SearchProjectModel" extra, by
 * hosting InvestigationToExploreFragment. initViews turns the category's id, name and image URL
 * into ClassificationParams with dept "1" and typeKey "laborTechnology". It then adds the fragment
 * to R.id.fragment and hides the activity's own title bar.
 */
package com.selritor.practice.activity;

import android.os.Bundle;
import android.view.View;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.ClassificationParams;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.study.practice.fragment.InvestigationToExploreFragment;

public class JobSharingTypeActivity extends BaseActivity implements View.OnClickListener{
    private SearchProjectModel.CateViewsBean mCateViewsBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_sharing_type);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        // The extra is required: without it, getId below fails with a NullPointerException.
        mCateViewsBean = (SearchProjectModel.CateViewsBean) getIntent().getSerializableExtra("SearchProjectModel");
        //传params给Fragment
        ClassificationParams params = new ClassificationParams();
        params.setDept("1");
        params.setTypeKey("laborTechnology");
        params.setBlockType(mCateViewsBean.getId());
        params.setTitle(mCateViewsBean.getName());//页面标题
        params.setTitleImgUrl(mCateViewsBean.getImageUrl());
        // Adding only into an empty container prevents a second fragment when the activity is
        // recreated and the fragment manager restores the first one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment,
                    InvestigationToExploreFragment.newInstance(params, "")).commit();
        }
        setVisibilityTitle(false);
    }

    @Override
    public void onClick(View v) {

    }
}
