/*
 * Lists paged courses for orders and cancels an order through CoursesInOrderImpl. Rather than
 * implementing DataListener itself, it gives each request its own anonymous listener, so list
 * replies and cancel replies go to different view methods.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.CoursesInOrderContract;
import com.selritor.mvp.net.impl.CoursesInOrderImpl;

public class CoursesInOrderPresenter implements CoursesInOrderContract.Presenter {

    private CoursesInOrderContract.View mView;
    private CoursesInOrderContract.Api mApi;

    public CoursesInOrderPresenter(CoursesInOrderContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        this.mApi = new CoursesInOrderImpl();
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {
        // List replies pass the code and data to showResult, and failures pass the code and
        // message to showError.
        mApi.getLists(page, new DataListener() {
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
    public void cancelOrder() {
        // The order number comes from the view; success and failure both call showOrderNoResult
        // with only the code, so the view tells them apart by that code and the error message is
        // dropped.
        mApi.cancelOrder(mView.getOrderNo(), new DataListener() {
            @Override
            public void onSuccess(int code, Object data) {
                mView.showOrderNoResult(code);
            }

            @Override
            public void onError(int code, String message) {
                mView.showOrderNoResult(code);
            }
        });
    }

}
