/*
 * Loads a paged ranking list of the type the view selects. A refresh is just a request for page 1,
 * and each request gets its own listener that passes the outcome to the view.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.RankingListContract;
import com.selritor.mvp.net.api.RankingListApi;
import com.selritor.mvp.net.impl.RankingListImpl;

public class RankingListPresenter implements RankingListContract.Presenter {
    private RankingListContract.View mView;
    private RankingListApi mApi;

    public RankingListPresenter(RankingListContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mApi = new RankingListImpl();
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int pageNo) {
        // getType is read per request, so switching the type and then calling RefreshData restarts
        // that type from page 1.
        mApi.LoadData(pageNo, mView.getType(), new DataListener() {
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
