/*
 * Loads one teacher review's details using the id the view supplies. A listener made for each call
 * passes the outcome to the view.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.TheTeacherEvaluationDetailContract;
import com.selritor.mvp.net.impl.TheTeacherEvaluationDetailImpl;

/**
 * 老师点评详情
 */

public class TheTeacherEvaluationDetailPresenter implements TheTeacherEvaluationDetailContract.Presenter {

    private TheTeacherEvaluationDetailContract.View mView;
    private TheTeacherEvaluationDetailContract.Api mApi;

    public TheTeacherEvaluationDetailPresenter(TheTeacherEvaluationDetailContract.View view) {
        this.mView = view;
        // setPresenter runs before mApi is assigned, so the view must not call getDetail from
        // inside it.
        mView.setPresenter(this);
        mApi = new TheTeacherEvaluationDetailImpl();
    }

    @Override
    public void getDetail() {
        // getId is read when getDetail runs, so the view must hold the id before it calls.
        mApi.getDetail(mView.getId(), new DataListener() {
            @Override
            public void onSuccess(int code, Object result) {
                mView.showResult(code, result);
            }

            @Override
            public void onError(int code, String errorDate) {
                mView.showError(code, errorDate);
            }
        });
    }
}
