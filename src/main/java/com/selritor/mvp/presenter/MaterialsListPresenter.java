/*
 * Pages through the materials list. The presenter hands its page number and the view's params to
 * MaterialsListImpl and relays each reply to the view through an anonymous DataListener.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.MaterialsListContract;
import com.selritor.mvp.net.impl.MaterialsListImpl;

/**
 * 资料列表
 */

public class MaterialsListPresenter implements MaterialsListContract.Presenter {
    private MaterialsListContract.View mView;
    private MaterialsListContract.ModelApi mApi;

    public MaterialsListPresenter(MaterialsListContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mApi = new MaterialsListImpl();
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {
        // Params are fetched from the view per request, so page 1 and later pages can differ if
        // the view changes them in between.
        mApi.LoadData(page, mView.getParams(), new DataListener() {
            @Override
            public void onSuccess(int code, Object data) {
                mView.showResult(code, data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        });
    }
}
