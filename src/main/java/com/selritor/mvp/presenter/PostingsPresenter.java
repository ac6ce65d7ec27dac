/*
 * Drives the Q&A postings screen through two requests: paged loading through LoadData and deletion
 * of a post through delete. Each uses its own DataListener, so a list reply goes to showResult and
 * a delete reply to showDeleteResult, while both share showError for failures.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.PostingsContract;
import com.selritor.mvp.net.impl.PostingsImpl;

/**
 * 问题答疑
 */
public class PostingsPresenter implements PostingsContract.Presenter {

    private PostingsContract.View mView;
    private PostingsContract.ModelApi mApi;

    public PostingsPresenter(PostingsContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mApi = new PostingsImpl();
    }


    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {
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

    @Override
    public void delete() {
        // The id to delete is taken from the view when delete is called. A success only reports to
        // showDeleteResult and does not reload the list here.
        mApi.delete(mView.getDeleteId(), new DataListener() {
            @Override
            public void onSuccess(int code, Object data) {
                mView.showDeleteResult(code, data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        });
    }
}
