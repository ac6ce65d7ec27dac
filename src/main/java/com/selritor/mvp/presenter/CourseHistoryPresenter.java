/*
 * Pages course history from CourseHistoryImpl for the view's project id. The presenter registers
 * itself with the view, serves as the request's DataListener, and returns the code with the data
 * or message unchanged.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.CourseHistoryContract;
import com.selritor.mvp.net.impl.CourseHistoryImpl;

public class CourseHistoryPresenter implements CourseHistoryContract.Presenter,DataListener {

    private CourseHistoryContract.View mView;
    private CourseHistoryContract.CourseHistoryApi mApi;

    public CourseHistoryPresenter(CourseHistoryContract.View mView){
        this.mView=mView;
        this.mView.setPresenter(this);
        this.mApi = new CourseHistoryImpl();
    }

    @Override
    public void onSuccess(int code, Object data) {
        mView.showResult(code, data);
    }

    @Override
    public void onError(int code, String message) {
        mView.showError(code, message);
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {
        // The project id is read from the view on every page, so changing it and then refreshing
        // starts over at page 1 with the new id.
        mApi.getLists(this, page, mView.getProjectId());
    }
}
