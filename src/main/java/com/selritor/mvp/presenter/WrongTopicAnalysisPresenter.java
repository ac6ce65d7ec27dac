/*
 * Loads one wrong-answer analysis for the ID the view supplies, acting as its own DataListener.
 * data() sends the request, and the API's success or error callback is forwarded directly to the
 * view's showResult or showError.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.WrongTopicAnalysisContract;
import com.selritor.mvp.net.impl.WrongTopicAnalysisImpl;

/**
 * 功能：错题解析的Presenter
 */

public class WrongTopicAnalysisPresenter implements WrongTopicAnalysisContract.Presenter, DataListener {
    private WrongTopicAnalysisContract.View mView;
    private WrongTopicAnalysisContract.Api mApi;

    public WrongTopicAnalysisPresenter(WrongTopicAnalysisContract.View view) {
        mView = view;
        // Registering with the view lets the view call data() once the presenter exists.
        mView.setPresenter(this);
        mApi = new WrongTopicAnalysisImpl();
    }


    @Override
    public void onSuccess(int code, Object minObj) {
        mView.showResult(code, minObj);
    }

    @Override
    public void onError(int errorCode, String msg) {
        mView.showError(errorCode, msg);
    }

    @Override
    public void data() {
        mApi.getData(this,mView.getId());
    }
}
