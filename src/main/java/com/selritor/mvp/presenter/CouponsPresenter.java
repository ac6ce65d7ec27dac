/*
 * Pages coupon data from CouponsImpl into its view. The presenter registers itself with the view
 * and requests each page with itself as the DataListener. It passes each code, along with the
 * result or error message, straight through.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.CouponsContract;
import com.selritor.mvp.net.api.CouponsApi;
import com.selritor.mvp.net.impl.CouponsImpl;

public class CouponsPresenter implements CouponsContract.Presenter,DataListener {
    private CouponsContract.View mView;
    private CouponsApi mApi;

    public CouponsPresenter(CouponsContract.View mView){

        this.mView=mView;
        this.mView.setPresenter(this);
        this.mApi=new CouponsImpl();
    }
    @Override
    public void onSuccess(int code, Object data) {
        mView.showResult(code,data);

    }

    @Override
    public void onError(int code, String message) {
        mView.showError(code,message);
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {
        // Unlike the grade presenter, this one forwards the page number, so refresh fetches page
        // 1.
        mApi.getList(this,page);
    }
}
