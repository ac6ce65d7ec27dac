/*
 * Loads the topic-submission list, filtered by the view's activity type and grade. The presenter
 * acts as its own DataListenerTag, so replies arrive in onSuccess and onError tagged with their
 * url.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.JobSubmissionContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.JobSubmissionApi;
import com.selritor.mvp.net.impl.JobSubmissionImpl;

/**
 * 课题提交
 */
public class JobSubmissionPresenter implements JobSubmissionContract.Presenter,DataListenerTag {

    private JobSubmissionContract.View mView;
    private JobSubmissionApi mApi;

    public JobSubmissionPresenter(JobSubmissionContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mApi = new JobSubmissionImpl();
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {
        // Page 1 comes from RefreshData; the activity type and grade are read from the view on
        // every page.
        mApi.getList(this, page, mView.getActivityType(), mView.getgrade());
    }



    @Override
    public void gradesList() {

    }

    @Override
    public void onSuccess(String url, int code, Object data) {

        // Replies tagged with Url.gradeListUrl go to showGrades; every other url, including the
        // list, goes to showResult.
        if (url.equals(Url.gradeListUrl)) {
            mView.showGrades(code, data);
        } else {
            mView.showResult(code, data);
        }

    }

    @Override
    public void onError(String url, int code, String message) {

        mView.showError(code, message);
    }
}
