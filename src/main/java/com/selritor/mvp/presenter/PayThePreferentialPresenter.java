/*
 * Fetches payment-discount options for the amount and type the view supplies. The presenter itself
 * is the DataListener, so replies come back through its onSuccess and onError.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.PayThePreferentialContract;
import com.selritor.mvp.net.api.PayThePreferentialApi;
import com.selritor.mvp.net.impl.PayThePreferentialImpl;

/**
 * 支付优惠
 */
public class PayThePreferentialPresenter implements PayThePreferentialContract.Presenter, DataListener {

    private PayThePreferentialContract.View mView;
    private PayThePreferentialApi mApi;


    public PayThePreferentialPresenter(PayThePreferentialContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mApi = new PayThePreferentialImpl();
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

        // Amount and type are read from the view on each call, so a RefreshData after the amount
        // changes requests page 1 for the new values.
        mApi.getList(this, page, mView.getAmout(), mView.getType());
    }
}
