/*
 * Loads learning-process evaluation pages. Each page request goes to LearningProcessImpl with the
 * view's current params and a fresh DataListener that forwards the reply to showResult or
 * showError.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.LearningProcessContract;
import com.selritor.mvp.net.api.LearningProcessApi;
import com.selritor.mvp.net.impl.LearningProcessImpl;

/**
 * 学习过程评价
 */
public class LearningProcessPresenter implements LearningProcessContract.Presenter {

    private LearningProcessContract.View mView;
    private LearningProcessApi mApi;

    public LearningProcessPresenter(LearningProcessContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mApi = new LearningProcessImpl();
    }

    @Override
    public void RefreshData() {
        // A refresh reloads page 1; any other page number given to LoadMoreData is passed
        // unchanged to LoadData.
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {
        mApi.LoadData(page, mView.getParams(),
                new DataListener() {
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
