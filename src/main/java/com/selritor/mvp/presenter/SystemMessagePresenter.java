/*
 * Pages a message list from a URL the view chooses. It ignores response tags and forwards every
 * result or error straight to the view.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.SystemMessageContract;
import com.selritor.mvp.net.impl.SystemMessageImpl;

/**
 * 系统消息列表
 */

public class SystemMessagePresenter implements
        SystemMessageContract.Presenter, DataListenerTag {

    private SystemMessageContract.View mView;
    private SystemMessageContract.ModelApi mApi;

    public SystemMessagePresenter(SystemMessageContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mApi = new SystemMessageImpl();
    }



    @Override
    public void onSuccess(String tag, int code, Object result) {
        mView.showResult(code, result);
    }

    @Override
    public void onError(String tag, int code, String errorDate) {
        mView.showError(code, errorDate);
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int pageNo) {
        // The URL is read from the view on each call, so the same presenter can page different
        // message lists. Page 1 is the refresh.
        mApi.LoadData(this, pageNo, mView.getUrl());
    }
}
