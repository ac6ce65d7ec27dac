/*
 * Loads a paged address list for a generic list view. The presenter itself is the listener, so
 * every response, whatever the page, ends in the same showResult or showError.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.BaseListView;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.net.api.BaseListApi;
import com.selritor.mvp.net.impl.SelectAddressImpl;

public class SelectAddressPresenter implements
        BaseListContract.Presenter, DataListener {
    private BaseListView mView;
    private BaseListApi mApi;

    public SelectAddressPresenter(BaseListView view) {
        this.mView = view;
        view.setPresenter(this);
        mApi = new SelectAddressImpl();
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int pageNo) {
        // getList takes the listener, then the view's parameters, then the page. Pages start at 1,
        // as RefreshData shows.
        mApi.getList(this, mView.getParams(), pageNo);
    }

    @Override
    public void onSuccess(int code, Object result) {
        mView.showResult(code, result);
    }

    @Override
    public void onError(int code, String errorDate) {
        mView.showError(code, errorDate);
    }

}
