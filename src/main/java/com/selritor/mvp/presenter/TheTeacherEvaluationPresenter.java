/*
 * Pages the teacher review list. A refresh loads page 1, further pages use the same model call,
 * and the presenter itself is the listener that hands every result or error to the view.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.TheTeacherEvaluationContract;
import com.selritor.mvp.net.api.TheTeacherEvaluationApi;
import com.selritor.mvp.net.impl.TheTeacherEvaluationImpl;

/**
 * 老师点评列表
 */

public class TheTeacherEvaluationPresenter implements TheTeacherEvaluationContract.Presenter, DataListener {

    private TheTeacherEvaluationContract.View mView;
    private TheTeacherEvaluationApi mApi;

    public TheTeacherEvaluationPresenter(TheTeacherEvaluationContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        mApi = new TheTeacherEvaluationImpl();
    }

    @Override
    public void onSuccess(int code, Object result) {
        mView.showResult(code, result);
    }

    @Override
    public void onError(int code, String errorDate) {
        mView.showError(code, errorDate);
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int pageNo) {
        // Only the page number is sent, so nothing from the view shapes the request.
        mApi.getLists(this, pageNo);
    }
}
