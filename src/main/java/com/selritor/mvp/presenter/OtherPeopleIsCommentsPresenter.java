/*
 * Loads pages of comments that others left on the user. It passes the page number and the view's
 * params to OtherPeopleIsCommentsImpl and forwards each reply to showResult or showError.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.OtherPeopleIsCommentsContract;
import com.selritor.mvp.net.impl.OtherPeopleIsCommentsImpl;

/**
 * 别人对我的评论
 */

public class OtherPeopleIsCommentsPresenter implements OtherPeopleIsCommentsContract.Presenter {
    private OtherPeopleIsCommentsContract.View mView;
    private OtherPeopleIsCommentsContract.ModelApi mApi;

    public OtherPeopleIsCommentsPresenter(OtherPeopleIsCommentsContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mApi = new OtherPeopleIsCommentsImpl();
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {
        // A new DataListener per request keeps no state of its own. It relays only code and data,
        // so the page number is not passed back to the view.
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
