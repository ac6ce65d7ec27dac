/*
 * Fetches the paged course list from CourseImpl by project id. The presenter registers itself with
 * the view and, as the DataListener, forwards results and errors to it.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.CourseContract;
import com.selritor.mvp.net.impl.CourseImpl;

public class CoursePresenter implements CourseContract.Presenter,DataListener{


    private CourseContract.View mView;
    private CourseContract.CourseApi mApi;

    public CoursePresenter(CourseContract.View mView){

        this.mView=mView;
        this.mView.setPresenter(this);
        this.mApi=new CourseImpl();
    }

    @Override
    public void onSuccess(int code, Object data) {
        mView.showResult(code, data);
    }

    @Override
    public void onError(int code, String message) {
        mView.showError(code,message);
    }

    @Override
    public void RefreshData() {
        // Refresh reuses load-more with page 1.
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {
        mApi.getLists(this, page, mView.getProjectId());
    }
}
