/*
 * Pages the likes of one forum topic. Each load pairs the page number with the topic id from the
 * view and returns the outcome through its own listener.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.ThumbUpContract;
import com.selritor.mvp.net.impl.ThumbUpImpl;

public class ThumbUpPresenter implements
        ThumbUpContract.Presenter {

    private ThumbUpContract.View mView;
    private ThumbUpContract.ModelApi mApi;

    public ThumbUpPresenter(ThumbUpContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mApi = new ThumbUpImpl();
    }

    // 基类刷新方法
    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    // 加载更多 基类方法
    @Override
    public void LoadMoreData(int pageNo) {
        // The topic id is read again for each page, so RefreshData after a topic change starts the
        // new topic at page 1.
        mApi.LoadData(pageNo, mView.getBbsTopicId(), new DataListener() {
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
