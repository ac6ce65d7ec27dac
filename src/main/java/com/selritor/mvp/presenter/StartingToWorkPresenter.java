/*
 * Fetches the question list for the collection id the view holds and hands it to the view. The
 * presenter is its own tag-aware listener.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.StartingToWorkContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.impl.StartingToWorkImpl;

public class StartingToWorkPresenter implements
        StartingToWorkContract.Presenter, DataListenerTag {
    private StartingToWorkContract.View mView;
    private StartingToWorkContract.Api mApi;

    public StartingToWorkPresenter(StartingToWorkContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mApi = new StartingToWorkImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void onSuccess(String tag, int code, Object result) {
        // tag.equals needs a non-null tag. Any tag other than the question-list URL is ignored,
        // while errors with any tag still reach showError.
        if (tag.equals(Url.questionEntityslistUrl)) {
            mView.showResult(code, result);
        }
    }

    @Override
    public void onError(String tag, int code, String errorDate) {
        mView.showError(code, errorDate);
    }

    @Override
    public void getData() {
        mApi.getCollectData(this, mView.getCollectId());
    }

}
