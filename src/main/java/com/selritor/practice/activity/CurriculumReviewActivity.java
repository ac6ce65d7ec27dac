/*
 * Offers two category entries, each opening CourseActivity with a category id and a fixed title.
 * initViews reads a model from the Intent and asks StudyPresenter for the project list;
 * showProjectList replaces model with the result on the UI thread. onViewClicked reads the
 * category ids from whichever model is current, and every other StudyContract.View callback is
 * empty.
 */
package com.selritor.practice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.StudyContract;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.presenter.StudyPresenter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;

/**
 * 课程复习
 */
public class CurriculumReviewActivity extends BaseActivity implements StudyContract.View {
    @BindView(R.id.ll_labor_technology)
    LinearLayout llLaborTechnology;
    @BindView(R.id.ll_information_technology)
    LinearLayout llInformationTechnology;
    private StudyContract.Presenter mPresenter;
    /**
     * Starts as the "model" serializable extra (null if that extra is absent) and is overwritten
     * when showProjectList delivers the presenter's result.
     */
    private SearchProjectModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum_review);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        setCenterTitleText("专题分享");
        setBack();
        model = (SearchProjectModel) getIntent().getSerializableExtra("model");
        // The presenter is given this view and answers through showProjectList; setPresenter is
        // not used to hand it over.
        mPresenter = new StudyPresenter(this);
        mPresenter.getProject();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setPresenter(BaseListContract.Presenter presenter) {

    }

    @Override
    public void showBanner(int type, Object obj) {

    }

    @Override
    public void showShareUrl(int type, Object obj) {

    }

    @Override
    public void showError(int type, String error) {

    }

    @Override
    public void showResult(int type, Object obj) {

    }

    @Override
    public void showProjectList(int type, final Object obj) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                Logger.e("obj=" + obj);
                // The cast requires obj to be a SearchProjectModel; any other type throws
                // ClassCastException.
                model = (SearchProjectModel) obj;
            }
        });
    }

    @Override
    public void showMessageNum(int type, Object object) {

    }

    @OnClick({R.id.ll_labor_technology, R.id.ll_information_technology})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Labor technology reads category index 1 and information technology reads index 0, so
            // getCateViews must hold at least two entries.
            case R.id.ll_labor_technology:
                intent = new Intent(mContext, CourseActivity.class);
                intent.putExtra("id", model.getCateViews().get(1).getId());
                intent.putExtra("title", "劳动技术");
                jumpToActivity(mContext, intent);
                break;
            case R.id.ll_information_technology:
                intent = new Intent(mContext, CourseActivity.class);
                intent.putExtra("id", model.getCateViews().get(0).getId());
                intent.putExtra("title", "信息技术");
                jumpToActivity(mContext, intent);
                break;
        }
    }

}
