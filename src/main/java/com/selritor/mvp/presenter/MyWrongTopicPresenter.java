/*
 * Lists wrong answers for the project id the view supplies. The presenter is its own DataListener,
 * so every page request reports back through its onSuccess and onError.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.MyWrongTopicContract;
import com.selritor.mvp.net.impl.MyWrongTopicImpl;

/**
 * 我的错题
 */
public class MyWrongTopicPresenter implements MyWrongTopicContract.Presenter,DataListener {

    private MyWrongTopicContract.View mView;
    private MyWrongTopicContract.Api mApi;

    public MyWrongTopicPresenter(MyWrongTopicContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mApi = new MyWrongTopicImpl();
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
        // Because one listener serves all pages, showResult cannot tell page 1 from later pages;
        // the view must remember what it asked for.
        mApi.getLists(this, page, mView.getProjectId());

    }
}
