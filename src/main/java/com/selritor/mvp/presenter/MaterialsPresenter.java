/*
 * Loads material pages from MaterialsImpl using the view's params and forwards results to
 * showResult and failures to showError; RefreshData is simply LoadMoreData(1).
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.MaterialsContract;
import com.selritor.mvp.net.impl.MaterialsImpl;

public class MaterialsPresenter implements MaterialsContract.Presenter {
    /**
     * Both fields are set once in the constructor and reused for every request.
     */
    private MaterialsContract.View mView;
    private MaterialsContract.ModelApi mApi;

    public MaterialsPresenter(MaterialsContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mApi = new MaterialsImpl();
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {
        // Each call creates its own listener, which holds no page state. The view must track which
        // page a reply belongs to, since only code and data are passed on.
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
