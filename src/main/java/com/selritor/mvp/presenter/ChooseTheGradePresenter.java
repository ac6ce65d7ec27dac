/*
 * Connects a grade-choosing view to ChooseTheGradeImpl. The presenter registers itself with the
 * view and asks the API for the list using the view's school id. Acting as the API's DataListener,
 * it passes each result or error straight back to the view.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.ChooseTheGradeContract;
import com.selritor.mvp.net.api.ChooseTheGradeApi;
import com.selritor.mvp.net.impl.ChooseTheGradeImpl;

public class ChooseTheGradePresenter implements ChooseTheGradeContract.Presenter,DataListener {

    private ChooseTheGradeContract.View mView;
    private ChooseTheGradeApi mApi;

    public ChooseTheGradePresenter(ChooseTheGradeContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        this.mApi = new ChooseTheGradeImpl();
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
        // The page argument is not part of the request, so refresh and load-more both fetch by
        // school id alone.
        mApi.getList(this, mView.schoolId());
    }
}
