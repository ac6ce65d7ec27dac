/*
 * Requests the user's personal information once per information() call. The presenter is the
 * DataListener and forwards the reply to the view's showResult or showError.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.PersonInformationContract;
import com.selritor.mvp.net.impl.PersonInformationImpl;

/**
 * 个人信息
 */
public class PersonInformationPresenter implements PersonInformationContract.Presenter,DataListener {

    private PersonInformationContract.View mView;
    private PersonInformationContract.Api mApi;

    public PersonInformationPresenter(PersonInformationContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mApi = new PersonInformationImpl();
    }

    @Override
    public void information() {
        // No parameters are read from the view; the request depends only on what
        // PersonInformationImpl sends.
        mApi.information(this);
    }

    @Override
    public void onSuccess(int code, Object data) {
        mView.showResult(code, data);
    }

    @Override
    public void onError(int code, String message) {
        mView.showError(code, message);
    }
}
