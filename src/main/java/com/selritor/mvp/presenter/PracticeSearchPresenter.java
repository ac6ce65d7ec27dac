/*
 * Pages a practice search for the view. Each load sends the page number, the view's keyword and
 * its URL to the model. The presenter itself is the DataListener and forwards every success or
 * error to the view unchanged.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.PracticeSearchContract;
import com.selritor.mvp.net.impl.PracticeSearchImpl;

public class PracticeSearchPresenter implements PracticeSearchContract.Presenter, DataListener {
    private PracticeSearchContract.View mView;
    private PracticeSearchContract.Api mApi;

    public PracticeSearchPresenter(PracticeSearchContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mApi = new PracticeSearchImpl();
    }

    @Override
    public void onSuccess(int code, Object result) {
        mView.showResult(code, result);
    }

    @Override
    public void onError(int code, String errorDate) {
        mView.showError(code, errorDate);
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int pageNo) {
        // The keyword and URL are read again from the view on every page, so a changed keyword
        // applies from the next request onward.
        mApi.LoadData(pageNo, this, mView.getKeyWold(), mView.getUrl());
    }
}
