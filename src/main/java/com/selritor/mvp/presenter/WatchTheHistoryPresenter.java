/*
 * Handles the watch-history screen by passing the view's current data to the API. Each call gets
 * its own anonymous DataListener that forwards the outcome to the view. Every failure goes to
 * showError. modifyRecord, deleteOne and deleteAll share one success callback with no payload,
 * while loading and deleteData pass the code and result object on to the view.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.WatchTheHistoryContract;
import com.selritor.mvp.net.impl.WatchTheHistoryImpl;

/**
 功能：历史记录的Presenter
 */

public class WatchTheHistoryPresenter implements WatchTheHistoryContract.Presenter {

    private WatchTheHistoryContract.View mView;
    private WatchTheHistoryContract.ModelApi mApi;

    public WatchTheHistoryPresenter(WatchTheHistoryContract.View view){
        mView = view;
        mView.setPresenter(this);
        mApi = new WatchTheHistoryImpl();
    }

    @Override
    public void RefreshData() {
        // A refresh is the same request as loading page 1.
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int pageIndex) {
        // The query bean is read from the view on each call, so any filters the view changed since
        // the last request are used.
        mApi.LoadData(pageIndex, mView.getMyVideoBean(), new DataListener() {
            @Override
            public void onSuccess(int code, Object minObj) {

                mView.showResult(code,minObj);
            }

            @Override
            public void onError(int errorCode, String msg) {
                mView.showError(errorCode,msg);
            }
        });
    }

    @Override
    public void modifyRecord() {
        mApi.modifyRecord(mView.getMyVideoBean(), new DataListener() {
            @Override
            public void onSuccess(int code, Object minObj) {
                // The result object is dropped; the view is only told that the change succeeded.
                mView.showModifyDeleteRecordSuccess();
            }

            @Override
            public void onError(int errorCode, String msg) {
                mView.showError(errorCode,msg);
            }
        });
    }

    @Override
    public void deleteOne() {
        mApi.deleteOne(mView.getMyVideoBean(), new DataListener() {
            @Override
            public void onSuccess(int code, Object minObj) {
                mView.showModifyDeleteRecordSuccess();
            }

            @Override
            public void onError(int errorCode, String msg) {
                mView.showError(errorCode,msg);
            }
        });
    }

    @Override
    public void deleteAll() {
        mApi.deleteAll(new DataListener() {
            @Override
            public void onSuccess(int code, Object minObj) {
                // deleteAll sends no data from the view, unlike the other delete calls.
                mView.showModifyDeleteRecordSuccess();
            }

            @Override
            public void onError(int errorCode, String msg) {
                mView.showError(errorCode,msg);
            }
        });
    }

    @Override
    public void deleteData() {
        // The IDs to delete come from the view at call time, and the server's result is passed to
        // showDeleteData.
        mApi.deleteData(mView.getIds(), new DataListener() {
            @Override
            public void onSuccess(int code, Object minObj) {
                mView.showDeleteData(code,minObj);
            }

            @Override
            public void onError(int errorCode, String msg) {
                mView.showError(errorCode,msg);
            }
        });
    }
}
