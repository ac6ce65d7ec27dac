/*
 * Loads the user's course list for the grade the view reports, one page per call, and forwards
 * each reply to the view's showResult or showError.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.MyCourseContract;
import com.selritor.mvp.net.impl.MyCourseImpl;

/**
 * 我的课程
 */
public class MyCoursePresenter implements MyCourseContract.Presenter {

    private MyCourseContract.View mView;
    private MyCourseContract.Api mApi;

    public MyCoursePresenter(MyCourseContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mApi = new MyCourseImpl();
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {

        // The listener comes first in getLists, followed by the page and the grade id taken from
        // the view at request time.
        mApi.getLists(new DataListener() {
            @Override
            public void onSuccess(int code, Object data) {
                mView.showResult(code, data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        }, page, mView.getGradeId());
    }
}
