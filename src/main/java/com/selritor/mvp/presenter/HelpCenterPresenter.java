/*
 * Connects the help-center view to its list request. The presenter registers itself with the view,
 * then passes itself as the DataListener to every page request, so each reply reaches the view
 * through onSuccess or onError.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.HelpConterContract;
import com.selritor.mvp.net.api.HelpConterApi;
import com.selritor.mvp.net.impl.HelpContereImpl;

/**
 * 帮助中心
 */
public class HelpCenterPresenter implements HelpConterContract.Presenter, DataListener {

    private HelpConterContract.View mView;
    private HelpConterApi mApi;


    public HelpCenterPresenter(HelpConterContract.View mView) {
        this.mView = mView;
        // The view receives its presenter before mApi is assigned, so it should not request data
        // from inside setPresenter.
        mView.setPresenter(this);
        mApi = new HelpContereImpl();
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
        mApi.getList(this, page);
    }
}
