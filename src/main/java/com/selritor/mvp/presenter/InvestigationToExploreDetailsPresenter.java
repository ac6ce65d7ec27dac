/*
 * Drives a topic-detail screen. It fetches the reply list and the detail record, posts a comment
 * and sends a praise, each through its own anonymous DataListener, so each reply lands in a
 * matching view method (showResult, showDetails, showCommentSuccess, showPraise). All failures
 * share showError. Every request reads its inputs from the view at call time (bbs id, comment
 * params, praise id), so the view must hold them before a call.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.InvestigationToExploreDetailsContract;
import com.selritor.mvp.net.api.InvestigationToExploreDetailsApi;
import com.selritor.mvp.net.impl.InvestigationToExploreDetailsImpl;

/**
 * 课题研究详情
 */
public class InvestigationToExploreDetailsPresenter implements InvestigationToExploreDetailsContract.Presenter {

    private InvestigationToExploreDetailsContract.View mView;
    private InvestigationToExploreDetailsApi mApi;

    public InvestigationToExploreDetailsPresenter(InvestigationToExploreDetailsContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mApi = new InvestigationToExploreDetailsImpl();
    }


    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {

        // The list is keyed by the view's bbs id, the same id getDetails uses, so both follow
        // whichever post the view currently shows.
        mApi.getList(new DataListener() {
            @Override
            public void onSuccess(int code, Object data) {
                mView.showResult(code, data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        }, page, mView.getBbsId());
    }

    @Override
    public void getDetails() {
        mApi.getDetails(new DataListener() {
            @Override
            public void onSuccess(int code, Object data) {
                mView.showDetails(code, data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        }, mView.getBbsId());
    }

    @Override
    public void comment() {
        // Comment parameters are sent as the view assembles them. A success only triggers
        // showCommentSuccess and does not reload the list here.
        mApi.comment(new DataListener() {
            @Override
            public void onSuccess(int code, Object data) {
                mView.showCommentSuccess(code, data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        }, mView.getCommentParams());
    }

    @Override
    public void praise() {
        mApi.praise(new DataListener() {
            @Override
            public void onSuccess(int code, Object data) {
                mView.showPraise(code, data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        }, mView.getPraiseId());
    }

    @Override
    public void commentList() {

    }
}
