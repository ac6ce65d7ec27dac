/*
 * Loads two lists through the same ClassificationImpl.getClassification request, each with its own
 * parameters and its own anonymous DataListener. Classification data goes to showClassification
 * and block list data goes to showBlockList, while a failure from either reaches showError.
 * Refresh and load-more do nothing here.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.ClassificationContract;
import com.selritor.mvp.net.impl.ClassificationImpl;

public class ClassificationPresenter implements ClassificationContract.Presenter{

    private ClassificationContract.View mView;
    private ClassificationContract.ModelApi mApi;
    public ClassificationPresenter(ClassificationContract.View mView) {
        this.mView = mView;
        this.mApi = new ClassificationImpl();
    }

    @Override
    public void RefreshData() {

    }

    @Override
    public void LoadMoreData(int page) {

    }

    @Override
    public void getClassification() {
        // The request parameters come from the view's getParams_2, and a separate listener keeps
        // this result apart from the block list.
        mApi.getClassification(mView.getParams_2(), new DataListener() {
            @Override
            public void onSuccess(int code, Object data) {
                mView.showClassification(code, data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        });
    }

    @Override
    public void getBlockList() {
        // This is the same endpoint call, but with getSubjectsParams, and its listener routes the
        // result to showBlockList.
        mApi.getClassification(mView.getSubjectsParams(), new DataListener() {
            @Override
            public void onSuccess(int code, Object data) {
                mView.showBlockList(code, data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        });
    }

}
